/*
 * Concrete binding for widget_dialog_gdpr that colors its buttons and texts from AppColor. The
 * constructor maps the view tree into a 13-slot array, passes the public views to the base class,
 * keeps four more text views privately and calls invalidateAll. setAppColor sets dirty bit 0x1 and
 * requests a rebind, and executeBindings takes and clears the bits under the lock, reads three
 * colors and applies them. The no buttons get alwaysDarkGray backgrounds and the yes buttons
 * circleA. The four private text views get white text, and both messages get alwaysDarkGray text.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class WidgetDialogGdprBindingImpl extends WidgetDialogGdprBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the content container (slot 11) and the info link (slot 12) are found by id; slots
        // 0 to 10 are the views located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_content, 11);
        sViewsWithIds.put(R.id.tv_info_link, 12);
    }
    /**
     * Bound text views with no public field; only executeBindings uses them, to set their text
     * color.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    public WidgetDialogGdprBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WidgetDialogGdprBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons sit in slots 4, 9, 2 and 7, the messages in slots 1 and 6, and the root in
        // slot 0. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[4]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[9]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[2]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            );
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
        // Links the root view to this binding.
        setRootTag(root);
        // Schedules the first pass, so colors are applied even if setAppColor is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings treats
                // as a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of appColor
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        }
        else {
            // Any other id returns false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized(this) {
            // OR preserves a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 1, the same id that setVariable accepts for appColor.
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
            // Copying and clearing together under the lock means bits set by a concurrent
            // setAppColor survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three stay 0 for a null appColor, so every colored view then gets ARGB 0, which is
        // transparent.
        int androidxDatabindingViewDataBindingSafeUnboxAppColorCircleA = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAppColorWhite = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        // For example, setAppColor alone leaves 0x1, and 0x1 & 0x3 = 1, so all three colors are
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (appColor != null) {
                    // read appColor.circleA
                    androidxDatabindingViewDataBindingSafeUnboxAppColorCircleA = appColor.getCircleA();
                    // read appColor.white
                    androidxDatabindingViewDataBindingSafeUnboxAppColorWhite = appColor.getWhite();
                    // read appColor.alwaysDarkGray
                    androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both no buttons share one background and both yes buttons share another, so each
            // pair always matches.
            this.btnNo1.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray);
            this.btnNo2.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray);
            this.btnYes1.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxAppColorCircleA);
            this.btnYes2.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxAppColorCircleA);
            this.mboundView10.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.mboundView3.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.mboundView5.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.mboundView8.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.tvMessage1.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray);
            this.tvMessage2.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
