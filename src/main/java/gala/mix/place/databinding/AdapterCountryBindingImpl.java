/*
 * Connects a country row's root RelativeLayout and title TextView to an AppColor value, and paints
 * the title with that value's off color. The constructor finds both views, clears their tags and
 * schedules a first bind. setAppColor and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits under the object lock and writes the color, so
 * both sides share mDirtyFlags and mAppColor.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.model.AppColor;

public class AdapterCountryBindingImpl extends AdapterCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    
    public AdapterCountryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array. Index 0 is the root layout and index 1 is the
        // title, and both are found by tag because no includes or id-only views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The tags mapBindings used to find these views are cleared, so they stay off the views
        // after binding.
        this.btnCountryRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The 0x2 bit alone is enough, because
                // executeBindings tests 0x3 and so refreshes everything. Called from the
                // constructor, it replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the appColor variable
        if (1 == variableId) {
            // A non-AppColor argument fails with ClassCastException here. Null is accepted and
            // later yields color 0.
            setAppColor((AppColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppColor(@Nullable AppColor appColor) {
        this.mAppColor = appColor;
        synchronized(this) {
            // OR keeps a pending 0x2 bit. After the constructor the flags are 0x2, so this call
            // makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setAppColor that arrives mid-bind sets a
        // fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorOff = 0;
        AppColor appColor = mAppColor;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no AppColor, appColorOff stays 0 and the title's text color becomes 0,
                // which is fully transparent.
                if (appColor != null) {
                    // read appColor.off
                    appColorOff = appColor.getOff();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvTitle.setTextColor(appColorOff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
