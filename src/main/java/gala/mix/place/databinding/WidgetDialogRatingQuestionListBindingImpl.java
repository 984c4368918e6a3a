/*
 * Concrete binding for the rating-question dialog. The constructor maps the inflated views into
 * the base class fields and then keeps two dirty bits: one for a new AppColor and one for a full
 * invalidation. When the framework calls executeBindings, it applies the theme colors and the
 * rounded button bottom. setAppColor and invalidateAll only set bits and request a rebind, and the
 * views change later in executeBindings, which clears the bits under the same lock.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class WidgetDialogRatingQuestionListBindingImpl extends WidgetDialogRatingQuestionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs the ids of views that have no binding expression with their slots in the bindings
     * array. Slots 1 to 3 are found by tag instead, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.v_content, 5);
        sViewsWithIds.put(R.id.v_contentTextBox, 6);
        sViewsWithIds.put(R.id.v_recyclerView, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.v_line_bottom, 9);
        sViewsWithIds.put(R.id.v_space_bottom, 10);
    }

    public WidgetDialogRatingQuestionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots, one for each view passed to the private constructor, so these
        // indices and those in sViewsWithIds must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WidgetDialogRatingQuestionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeImageView) bindings[4]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[10]
            );
        // Clears the lookup tags on the bound views once they are mapped. setRootTag then records
        // this binding on the root view.
        this.btnPositive.setTag(null);
        this.tvMessage.setTag(null);
        this.tvPositive.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Sets the setup bit and schedules the first pass, so the button gets its rounded bottom
        // even if no AppColor is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping the all-ones start value so that only 0x2
                // remains. A later setAppColor adds 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. There are no child bindings
            // to check.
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
            // Other ids are ignored and reported as not set. A value under id 1 that is not an
            // AppColor fails the cast with ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        // The field is written before the flag, so executeBindings, which reads mAppColor after
        // taking the flags, sees the new value.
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
            // Copies and clears the flags under the lock. A setAppColor arriving during the pass
            // then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int appColorCircleA = 0;
        int appColorAlwaysDarkGray = 0;
        int appColorWhite = 0;

        // Mask 0x3 matches either a new AppColor or a full invalidation. With a null AppColor the
        // three colors stay 0, which as an ARGB int is fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read appColor.circleA
                    appColorCircleA = appColor.getCircleA();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.alwaysDarkGray
                    appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnPositive.setBackgroundColor(appColorCircleA);
            this.tvMessage.setTextColor(appColorAlwaysDarkGray);
            this.tvPositive.setTextColor(appColorWhite);
        }
        // Only the setup bit applies rounding. After construction the flags are 0x2, and
        // setAppColor makes them 0x3, so one pass sets both colors and rounding. A later
        // setAppColor alone gives 0x1, which recolors without touching rounding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPositive.setRoundBottom(true);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields exist to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
