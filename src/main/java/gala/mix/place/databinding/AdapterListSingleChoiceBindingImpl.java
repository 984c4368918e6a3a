/*
 * Colors the single-choice row title with the textSub value of the bound AppColor. setAppColor and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings swaps the flags for zero and writes the color when either bit was set. The two
 * views come from the array mapBindings fills, with no id lookup table because sViewsWithIds is
 * null.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterListSingleChoiceBindingImpl extends AdapterListSingleChoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private long mDirtyFlags = -1L;

    public AdapterListSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterListSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root linear layout and slot 1 the title; mapBindings was asked for 2 slots
        // to cover both.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.tvTitle.setTag(null);
        this.vSingleRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The property-change notice goes out first; the rebind then picks up bit 0x1 because 0x1
        // & 0x3 = 1.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorTextSub = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null appColor leaves the color at 0, and 0 is still written to the title.
                if (appColor != null) {
                    // read appColor.textSub
                    appColorTextSub = appColor.getTextSub();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvTitle.setTextColor(appColorTextSub);
        }
    }
}
