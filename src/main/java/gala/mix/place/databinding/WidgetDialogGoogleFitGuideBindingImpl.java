/*
 * Generated data-binding class that captures a dialog layout's views and colours them from one
 * AppColor variable. The constructor maps the inflated tree into an 11-slot array: bound views
 * take slots 0–5 and id-only views take slots 6–10 per sViewsWithIds. It hands these to the
 * superclass, resets the bound views' tags and schedules a full bind. setAppColor sets dirty bit
 * 0x1 and requests a rebind, and executeBindings later snapshots and clears the bits under the
 * lock before applying colours. Bit 0x2, set only by invalidateAll, is the sole trigger for the
 * rounded-bottom setting.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gala.mix.place.R;

public class WidgetDialogGoogleFitGuideBindingImpl extends WidgetDialogGoogleFitGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's slot in the bindings array, placed after the slots 0–5 used by
        // views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.v_content, 7);
        sViewsWithIds.put(R.id.v_contentTextBox, 8);
        sViewsWithIds.put(R.id.v_line_bottom, 9);
        sViewsWithIds.put(R.id.v_space_bottom, 10);
    }

    public WidgetDialogGoogleFitGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count, indexes 0 through 10, matching the highest index 10 used
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WidgetDialogGoogleFitGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeImageView) bindings[6]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[10]
            );
        // Views that data binding tagged for mapping have their tags reset to null once they are
        // captured in fields.
        this.btnPositive.setTag(null);
        this.tvGuide01.setTag(null);
        this.tvGuide02.setTag(null);
        this.tvGuide03.setTag(null);
        this.tvPositive.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Queues the first bind, so colours and the rounded bottom are applied even if setAppColor
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is replaced, but 0x2 still
                // passes both 0x3 checks and all colours are reapplied.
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
        // Id 1 is the only variable handled; any other id returns false so the caller knows it was
        // not set here.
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
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setAppColor arriving mid-bind sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        // These stay 0 when appColor is null, and a colour int of 0 is fully transparent.
        int appColorAlwaysDarkGray = 0;
        int appColorWhite = 0;
        int appColorCircleA = 0;

        // Either a colour change or a full invalidation reads the colours; for example, after
        // setAppColor the flags are 0x1, and 0x1 & 0x3 = 0x1, so this runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read appColor.alwaysDarkGray
                    appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.circleA
                    appColorCircleA = appColor.getCircleA();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnPositive.setBackgroundColor(appColorCircleA);
            this.tvGuide01.setTextColor(appColorAlwaysDarkGray);
            this.tvGuide02.setTextColor(appColorAlwaysDarkGray);
            this.tvGuide03.setTextColor(appColorAlwaysDarkGray);
            this.tvPositive.setTextColor(appColorWhite);
        }
        // Runs only after invalidateAll: with flags 0x1 from setAppColor alone, 0x1 & 0x2 = 0, so
        // the rounding is not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPositive.setRoundBottom(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
