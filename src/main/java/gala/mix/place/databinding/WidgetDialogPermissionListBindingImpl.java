/*
 * Applies an AppColor to the permission-list dialog's message text, positive button and button
 * label through a dirty-flag rebind cycle. The public constructor gathers the views into an
 * eleven-slot array with mapBindings, passes them to the base class and calls invalidateAll.
 * setAppColor sets bit 0x1 and invalidateAll sets bit 0x2, and each then requests a rebind.
 * executeBindings takes and clears the bits under the object's lock, then writes three colors. A
 * full refresh (0x2) also rounds the button's bottom.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

public class WidgetDialogPermissionListBindingImpl extends WidgetDialogPermissionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Array slots for the views located by id. Slots 0 to 3 are not here; the private
        // constructor uses them for the root, the message, the positive button and its label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.v_content, 5);
        sViewsWithIds.put(R.id.v_contentTextBox, 6);
        sViewsWithIds.put(R.id.v_recyclerView, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.v_line_bottom, 9);
        sViewsWithIds.put(R.id.v_space_bottom, 10);
    }

    public WidgetDialogPermissionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an 11-slot array, matching the highest slot, 10, that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WidgetDialogPermissionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ThemeImageView) bindings[4]
            , (ThemeRelativeLayoutButton) bindings[2]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (View) bindings[9]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (View) bindings[10]
            );
        // Removes the tags that mapBindings used to find these four views.
        this.btnPositive.setTag(null);
        this.tvMessage.setTag(null);
        this.tvPositive.setTag(null);
        this.vRoot.setTag(null);
        // Attaches this binding to the root view so the library can look it up from there.
        setRootTag(root);
        // Sets bit 0x2, so the first pass applies colors and the rounded bottom even if no
        // AppColor has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2. Nothing pending is lost, because 0x2 satisfies
                // the 0x3 color check as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set; executeBindings resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles only variable id 1. Any other id returns false with no change, and a
        // non-AppColor value for id 1 throws ClassCastException.
        boolean variableSet = true;
        // 1 is the binding variable id of appColor
        if (1 == variableId) {
            setAppColor((AppColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppColor(@Nullable AppColor appColor) {
        // The field is assigned before bit 0x1 is set, so the next executeBindings sees the new
        // colors. Then listeners of property 1 are notified and a pass is requested.
        this.mAppColor = appColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // The read and reset share one lock, so a setAppColor during the color writes leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null mAppColor all three stay 0, which is a fully transparent color.
        int appColorCircleA = 0;
        AppColor appColor = mAppColor;
        int appColorWhite = 0;
        int appColorAlwaysDarkGray = 0;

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
        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so all three colors are
        // applied. 0x2 also passes the check below, so the bottom is rounded.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnPositive.setBackgroundColor(appColorCircleA);
            this.tvMessage.setTextColor(appColorAlwaysDarkGray);
            this.tvPositive.setTextColor(appColorWhite);
        }
        // Only a full refresh reaches this, because the value is constant and only needs to be set
        // once per full pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPositive.setRoundBottom(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end
    */
}
