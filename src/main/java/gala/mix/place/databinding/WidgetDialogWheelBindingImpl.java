/*
 * Finds the wheel dialog's views by slot and applies AppColor values to the positive button and
 * its invite text. mDirtyFlags works as two bits: 0x1 is set by setAppColor and 0x2 by
 * invalidateAll. Each setter sets its bit under a lock and calls requestRebind, and
 * executeBindings consumes the bits later. The constructor invalidates everything, so the first
 * pass colors the views and rounds the button's bottom.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import kankan.wheel.widget.WheelView;

/**
 * Data binding
 */
public class WidgetDialogWheelBindingImpl extends WidgetDialogWheelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots 3 to 9 of the 10-slot array. Slots 0 to 2 (root, positive button,
     * tvInvite) are found without the map. The constructor reads slots by number, so the numbers
     * here and there must agree.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_dimmed, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.v_popup_bg, 5);
        sViewsWithIds.put(R.id.v_content, 6);
        sViewsWithIds.put(R.id.wheel_left, 7);
        sViewsWithIds.put(R.id.wheel_center, 8);
        sViewsWithIds.put(R.id.wheel_right, 9);
    }

    public WidgetDialogWheelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 10 slots, matching the ten views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WidgetDialogWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // wheelCenter comes from slot 8 and wheelLeft from slot 7, because the superclass takes
        // its arguments in the order center, left, right while the slots follow the ids. Swapping
        // the two casts would still compile but would exchange the wheels.
        super(bindingComponent, root, 0
            , (ThemeImageView) bindings[4]
            , (ThemeRelativeLayoutButton) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[0]
            , (WheelView) bindings[8]
            , (WheelView) bindings[7]
            , (WheelView) bindings[9]
            );
        // Clears the tags of the views found by slot, then tags the root so that later bind calls
        // on it return this binding.
        this.btnPositive.setTag(null);
        this.tvInvite.setTag(null);
        this.vRoot.setTag(null);
        this.setRootTag(root);
        // Leaves bit 0x2 set, which forces one full pass, setRoundBottom included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; that bit alone selects every branch, so dropping a pending
                // 0x1 loses nothing.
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
        // Id 1 is appColor. Other ids return false with no effect, and a value of the wrong type
        // for id 1 throws ClassCastException.
        if (1 == variableId) {
            setAppColor((AppColor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppColor(@Nullable AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass recolors the views but does not call
            // setRoundBottom again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields, so only setAppColor and
        // invalidateAll can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together under the lock; bits set during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorCircleA = 0;
        AppColor appColor = mAppColor;
        int appColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null appColor leaves both colors at 0, fully transparent in Android, so the
                // button background and tvInvite's text go invisible.
                if (appColor != null) {
                    // read appColor.circleA
                    appColorCircleA = appColor.getCircleA();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnPositive.setBackgroundColor(appColorCircleA);
            this.tvInvite.setTextColor(appColorWhite);
        }
        // Example: after setAppColor the flags are 0x1. 0x1 & 0x3 is nonzero, so colors apply,
        // while 0x1 & 0x2 is 0, so the rounding set at construction is left alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPositive.setRoundBottom(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
