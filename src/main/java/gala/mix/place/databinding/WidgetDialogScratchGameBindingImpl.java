/*
 * Concrete binding for the scratch-game dialog. It maps ten views into the base class fields and
 * tracks two dirty bits: 0x1 for a new AppColor and 0x2 for a full invalidation. executeBindings
 * turns those bits into colors on the button, icon, scratch text and three text views, plus a
 * one-time rounded button bottom. setAppColor and invalidateAll only flip bits and request a
 * rebind, and the view updates happen in the later pass, which clears the bits under the same
 * lock.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class WidgetDialogScratchGameBindingImpl extends WidgetDialogScratchGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only vContent and vMainBox are found by id. Slots 1 to 7 are found by tag because they
        // carry color expressions, and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_content, 8);
        sViewsWithIds.put(R.id.v_mainBox, 9);
    }

    public WidgetDialogScratchGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover every view handed to the private constructor, and each index must match
        // the cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WidgetDialogScratchGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[4]
            , (gala.mix.place.widget.theme.IconImageView) bindings[5]
            , (com.cooltechworks.views.ScratchTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the lookup tags on the seven bound views and the root once mapping is done.
        // setRootTag then records this binding on the root view.
        this.btn.setTag(null);
        this.ivButton.setTag(null);
        this.scratchTextView.setTag(null);
        this.tvButton.setTag(null);
        this.tvInfo.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Starts with only the setup bit and schedules a first pass, so rounding is applied even
        // without a color set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the all-ones start value collapses to 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means a rebind is still due. There are no nested bindings.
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
            // Unknown ids report false. A non-AppColor value under id 1 throws ClassCastException
            // at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        // The field is written before the flag is set, so the pass that reads the flags also sees
        // the new value.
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
            // Copies and clears the flags under the lock, so a set arriving during the pass
            // schedules a fresh pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int appColorCircleA = 0;
        int appColorTextSub = 0;
        int appColorAlwaysDarkGray = 0;
        int appColorScratch = 0;
        int appColorWhite = 0;

        // Either bit in 0x3 triggers the color reads. If appColor is null, all five colors stay 0,
        // meaning fully transparent as ARGB.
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
        // Maps the color roles onto views: white serves both the button icon and the button text,
        // textSub serves the scratch text and the info line, and the message uses the scratch
        // color.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btn.setBackgroundColor(appColorCircleA);
            this.ivButton.setImageColor(appColorWhite);
            this.scratchTextView.setTextColor(appColorTextSub);
            this.tvButton.setTextColor(appColorWhite);
            this.tvInfo.setTextColor(appColorTextSub);
            this.tvMessage.setTextColor(appColorScratch);
            this.tvTitle.setTextColor(appColorAlwaysDarkGray);
        }
        // Rounding depends on the setup bit alone. The first pass after construction plus
        // setAppColor sees 0x3 and does both, while a later setAppColor sees 0x1 and only
        // recolors.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btn.setRoundBottom(true);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
