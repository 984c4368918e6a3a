/*
 * Applies theme colors from an AppColor to the account deletion dialog. setAppColor stores the
 * value, raises dirty bit 0x1 and schedules a rebind, while invalidateAll raises bit 0x2.
 * executeBindings swaps the flags out under the lock, reads four colors once and paints the
 * buttons and texts. mDirtyFlags and mAppColor are the state shared between the setter and the
 * rebind.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class WidgetDialogAccountDeletionBindingImpl extends WidgetDialogAccountDeletionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only v_content is found by id, in slot 11. Slots 0 to 10 hold the root and the views the
        // layout binds, hence the 12 slots requested below.
        sViewsWithIds.put(R.id.v_content, 11);
    }
    /**
     * These four text views are kept only here, not on the parent, because only executeBindings in
     * this class sets their color.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    public WidgetDialogAccountDeletionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WidgetDialogAccountDeletionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[4]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[9]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[2]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tag each bound view carried while being mapped. v_content is left alone
        // because it was located by id.
        this.btnNo1.setTag(null);
        this.btnNo2.setTag(null);
        this.btnYes1.setTag(null);
        this.btnYes2.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvMessage1.setTag(null);
        this.tvMessage2.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because the rebind it schedules reads all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops a pending 0x1. Nothing is lost, since
                // the 0x3 mask in executeBindings treats either bit the same way.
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
        // 1 is the appColor id. Other ids return false and leave the binding unchanged.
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
            // The lock keeps this update from racing the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable matches for appColor.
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
        synchronized(this) {
            // Taking and clearing the flags under one lock means a setAppColor that arrives during
            // the paint sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int colorDGraycolorRedcolorWhiteappColorRedcolorCircleA = 0;
        int appColorCircleA = 0;
        int colorRed = 0;
        int colorWhite = 0;

        // 0x3 covers both the appColor bit and the full refresh bit. After construction the flags
        // are 0x2, and 0x2 & 0x3 = 2, so the colors are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no AppColor every color stays 0, which as ARGB is fully transparent, so
                // every view below is painted transparent.
                if (appColor != null) {
                    // read appColor.circleA
                    appColorCircleA = appColor.getCircleA();
                    // read appColor.red
                    colorRed = appColor.getRed();
                    // read appColor.white
                    colorWhite = appColor.getWhite();
                    // read appColor.alwaysDarkGray
                    colorDGraycolorRedcolorWhiteappColorRedcolorCircleA = appColor.getAlwaysDarkGray();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // alwaysDarkGray is used for btnNo1's background and both messages, red for btnNo2,
            // circleA for both yes buttons and white for the four inner texts.
            this.btnNo1.setBackgroundColor(colorDGraycolorRedcolorWhiteappColorRedcolorCircleA);
            this.btnNo2.setBackgroundColor(colorRed);
            this.btnYes1.setBackgroundColor(appColorCircleA);
            this.btnYes2.setBackgroundColor(appColorCircleA);
            this.mboundView10.setTextColor(colorWhite);
            this.mboundView3.setTextColor(colorWhite);
            this.mboundView5.setTextColor(colorWhite);
            this.mboundView8.setTextColor(colorWhite);
            this.tvMessage1.setTextColor(colorDGraycolorRedcolorWhiteappColorRedcolorCircleA);
            this.tvMessage2.setTextColor(colorDGraycolorRedcolorWhiteappColorRedcolorCircleA);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
        flag mapping end*/
}
