/*
 * Colors a menu list row from an AppColor model: the arrow icon and subtitle take its sub value,
 * and the leading icon and title take its white value. The constructor collects the row's views
 * into an array, passes five of them to the superclass, clears their binding tags and calls
 * invalidateAll, so the first pass runs even before any color is set. setAppColor and
 * invalidateAll only raise bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits in one step and writes all four colors if either bit was set.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class AdapterListMenuBindingImpl extends AdapterListMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The menu root container has an ID but no binding expression, so it is found by ID and
        // stored in slot 5. Slots 0 to 4 hold the tagged views.
        sViewsWithIds.put(R.id.btn_menu_root, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterListMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array mapBindings fills: five tagged views plus the one view found
        // by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterListMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (gala.mix.place.widget.theme.IconImageView) bindings[4]
            , (gala.mix.place.widget.theme.IconImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding index tags these views carried in the layout once they have been
        // mapped.
        this.ivArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSub.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance instead of mapping the views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending appColor bit is replaced.
                // Bit 1 alone still passes the 0x3 test in executeBindings, so every bound view is
                // repainted.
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
        // Only variable id 1 is handled. Any other id changes nothing and returns false. A value
        // that is not an AppColor throws ClassCastException at the cast.
        boolean variableSet = true;
        // 1 is the variable id of appColor
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 1 are told at once, while the views themselves change only when
        // the scheduled rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and no field change
        // can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock. A setAppColor that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int androidXUCAppColorGetSub = 0;
        int androidXUCAppColorGetWhite = 0;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero. If
        // appColor is still null, both colors stay 0 and that 0 is still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read AppColor.getWhite()
                    androidXUCAppColorGetWhite = appColor.getWhite();
                    // read AppColor.getSub()
                    androidXUCAppColorGetSub = appColor.getSub();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivArrow.setImageColor(androidXUCAppColorGetSub);
            this.ivIcon.setImageColor(androidXUCAppColorGetWhite);
            this.tvSub.setTextColor(androidXUCAppColorGetSub);
            this.tvTitle.setTextColor(androidXUCAppColorGetWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
