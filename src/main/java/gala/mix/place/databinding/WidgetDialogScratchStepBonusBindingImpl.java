/*
 * Concrete binding for the scratch step-bonus dialog. It maps nine views into the base class
 * fields and keeps two dirty bits: 0x1 for a new AppColor and 0x2 for a full invalidation. Each
 * executeBindings pass uses those bits to color the button, icon, scratch text, title and info
 * text, and to round the button bottom once. setAppColor and invalidateAll only set bits and ask
 * for a rebind, and executeBindings clears the bits under the same lock before touching any view.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class WidgetDialogScratchStepBonusBindingImpl extends WidgetDialogScratchStepBonusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two content containers are found by id. Slots 1 to 6 are found by tag because
        // they carry color expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.v_content, 7);
        sViewsWithIds.put(R.id.v_mainBox, 8);
    }

    public WidgetDialogScratchStepBonusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots match the nine views passed to the private constructor, so each index here
        // must agree with its cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WidgetDialogScratchStepBonusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[3]
            , (gala.mix.place.widget.theme.IconImageView) bindings[4]
            , (com.cooltechworks.views.ScratchTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the lookup tags on the six bound views and the root after mapping. setRootTag
        // then records this binding on the root view.
        this.btn.setTag(null);
        this.ivButton.setTag(null);
        this.scratchTextView.setTag(null);
        this.tvButton.setTag(null);
        this.tvInfo.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Begins with only the setup bit and schedules a first pass, so the button is rounded even
        // if AppColor is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value becomes just 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings is still owed. There are no child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of appColor
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        }
        else {
            // Other ids return false. A value under id 1 that is not an AppColor throws
            // ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        // The field is written before the flag, so the pass that picks up the flag also reads the
        // new value.
        this.mAppColor = AppColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags inside the lock, so a setAppColor arriving during the
            // pass sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int appColorCircleA = 0;
        int appColorTextSub = 0;
        int appColorAlwaysDarkGray = 0;
        int appColorScratch = 0;
        int appColorWhite = 0;

        // Either bit in 0x3 starts the color reads. A null appColor leaves all five colors at 0,
        // which is fully transparent as ARGB.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read appColor.circleA
                    appColorCircleA = appColor.getCircleA();
                    // read appColor.textSub
                    appColorTextSub = appColor.getTextSub();
                    // read appColor.alwaysDarkGray
                    appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                    // read appColor.scratch
                    appColorScratch = appColor.getScratch();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Here the ScratchTextView takes the scratch color and the info line takes textSub,
            // while white serves both the button icon and the button label.
            this.btn.setBackgroundColor(appColorCircleA);
            this.ivButton.setImageColor(appColorWhite);
            this.scratchTextView.setTextColor(appColorScratch);
            this.tvButton.setTextColor(appColorWhite);
            this.tvInfo.setTextColor(appColorTextSub);
            this.tvTitle.setTextColor(appColorAlwaysDarkGray);
        }
        // Rounding follows only the setup bit. The first pass after construction and setAppColor
        // sees 0x3 and does both, while a later setAppColor gives 0x1 and only recolors.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btn.setRoundBottom(true);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
