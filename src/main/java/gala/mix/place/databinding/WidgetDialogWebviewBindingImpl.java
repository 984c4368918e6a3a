/*
 * Finds the dialog's views by slot, then pushes AppColor values into them. Two bits in mDirtyFlags
 * record what must be redrawn: 0x1 when setAppColor runs and 0x2 when everything is invalidated.
 * Setters set bits under a lock and call requestRebind; executeBindings later takes and clears the
 * bits and applies the work they select. The invalidateAll call in the constructor ensures one
 * full pass, which also rounds the positive button's bottom.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * Data binding
 */
public class WidgetDialogWebviewBindingImpl extends WidgetDialogWebviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 4 to 10 of the 11-slot array that mapBindings fills. Slots 0 to 3
     * (root, title, positive button and its text) are found without this map. The constructor
     * below reads each slot by its number, so the two must stay in step.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_dimmed, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.v_popup_bg, 6);
        sViewsWithIds.put(R.id.v_content, 7);
        sViewsWithIds.put(R.id.dialog_webview, 8);
        sViewsWithIds.put(R.id.v_line_top, 9);
        sViewsWithIds.put(R.id.v_line_bottom, 10);
    }

    public WidgetDialogWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 11, one slot for each view passed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WidgetDialogWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ThemeImageView) bindings[5]
            , (ThemeRelativeLayoutButton) bindings[2]
            , (WebView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (View) bindings[10]
            , (View) bindings[9]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[0]
            );
        // Clears the tags of the four views that are found by slot rather than by id. setRootTag
        // then tags the root so that later bind calls on it return this binding.
        this.btnPositive.setTag(null);
        this.tvBtnText.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        this.setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings applies the colors and setRoundBottom.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x2 on its own already selects every branch in
                // executeBindings, so a pending 0x1 bit loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a pass is still owed; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is appColor, the same id that is given to notifyPropertyChanged. Any other
        // id returns false and changes nothing. A value for id 1 that is not an AppColor throws
        // ClassCastException.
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
            // Bit 0x1 marks only the color-dependent views, so the pass that follows skips
            // setRoundBottom.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed (the superclass was given a count of 0), so
        // no outside change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // new bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorCircleA = 0;
        AppColor appColor = mAppColor;
        int appColorAlwaysDarkGray = 0;
        int appColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // If appColor is null, all three colors stay 0, which Android reads as fully
                // transparent. The button background and both texts then disappear instead of
                // keeping their old colors.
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
            this.tvBtnText.setTextColor(appColorWhite);
            this.tvTitle.setTextColor(appColorAlwaysDarkGray);
        }
        // Example: after construction the flags are 0x2, so both branches run. A later setAppColor
        // leaves 0x1; 0x1 & 0x3 is nonzero, so the colors refresh, but 0x1 & 0x2 is 0, so
        // setRoundBottom is not repeated.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPositive.setRoundBottom(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
