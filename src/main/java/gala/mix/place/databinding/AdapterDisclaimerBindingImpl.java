/*
 * Binds the disclaimer layout: a LinearLayout root with one TextView whose text color comes from
 * AppColor's sub color. The constructor maps both views, clears their tags and triggers a first
 * bind. setAppColor or invalidateAll mark mDirtyFlags and request a rebind. executeBindings
 * consumes the flags under the object lock and writes the color only when bit 0x1 or 0x2 is set.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.model.AppColor;

public class AdapterDisclaimerBindingImpl extends AdapterDisclaimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterDisclaimerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 gives slot 0 for the root and slot 1 for the disclaimer text. No view is
        // found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // The root is stored here because the base class exposes only the text view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDisclaimer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1 bit, but nothing is lost, because 0x2 alone
                // makes executeBindings rewrite the color from the current mAppColor.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left means a change has not yet been applied by executeBindings.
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
            // An argument of another type throws ClassCastException. Null passes through to
            // setAppColor.
            setAppColor((AppColor) variable);
        }
        else {
            // False reports that this layout has no variable with the given id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppColor(@Nullable AppColor appColor) {
        this.mAppColor = appColor;
        synchronized(this) {
            // For example, a fresh binding holds 0x2 after the constructor, and this call raises
            // it to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step lets a concurrent setter leave its
            // own bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorSub = 0;
        AppColor appColor = mAppColor;

        if ((dirtyFlags & 0x3L) != 0) {



                // If appColor is null, appColorSub remains 0 and the disclaimer text becomes
                // transparent.
                if (appColor != null) {
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvDisclaimer.setTextColor(appColorSub);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
