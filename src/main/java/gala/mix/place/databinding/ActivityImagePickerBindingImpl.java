/*
 * Concrete binding for activity_image_picker, and the only one shown that paints views from
 * AppColor. setAppColor stores the value, sets dirty bit 0x1, notifies property id 1 and requests
 * a rebind. executeBindings takes and clears the mask under lock. If bit 0x1 or 0x2 was set, it
 * reads white and always-dark-gray from the color and applies them to the button stroke and
 * background and the invite text color.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class ActivityImagePickerBindingImpl extends ActivityImagePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views found by id use slots 3 to 8. Slots 1 and 2 (the button and the invite text)
        // and slot 0 (the root) are filled by mapBindings from the views' own tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.iv_background, 4);
        sViewsWithIds.put(R.id.iv_arrow_left, 5);
        sViewsWithIds.put(R.id.iv_arrow_right, 6);
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.pedometerView, 8);
    }

    public ActivityImagePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 entries, which is the highest slot (8) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityImagePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the base constructor's parameters, not slot order. For
        // example, slot 1 goes to btnButton and slot 5 to ivArrowLeft.
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (gala.mix.place.widget.PedometerView) bindings[8]
            , (gala.mix.place.widget.TitleBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Only the three views matched by tag have their tags cleared. Views found by id keep
        // theirs.
        this.btnButton.setTag(null);
        this.tvInvite.setTag(null);
        this.vSub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it. Setting it alone makes the next pass repaint
                // all three views.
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
        // variable id 1: appColor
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
        // The bit is set under the lock, so a concurrent pass that clears the mask cannot lose it.
        // A later pass always sees this change.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property id 1 are told that appColor changed. This happens
        // before the rebind is scheduled.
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
            // The mask is copied and reset in one locked step. A setter that runs during the pass
            // sets a fresh bit and schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep 0 when appColor is null, so the views are painted with color 0 rather
        // than skipped.
        int appColorAlwaysDarkGray = 0;
        int appColorWhite = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        // The mask 0x3 tests both bits. For example, after invalidateAll the mask is 0x2, and 0x2
        // & 0x3 = 2 is nonzero, so the views are painted even if appColor was never set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (appColor != null) {
                    // read appColor::getAlwaysDarkGray
                    appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                    // read appColor::getWhite
                    appColorWhite = appColor.getWhite();
                }
        }
        // This test repeats the one above, so the views are written exactly when the colors were
        // read, or were left at 0 for a null color.
        if ((dirtyFlags & 0x3L) != 0) {
            // White is used for the stroke and always-dark-gray for the fill, on the same button.
            this.btnButton.setStrokeColor(appColorWhite);
            this.btnButton.setBackgroundColor(appColorAlwaysDarkGray);
            this.tvInvite.setTextColor(appColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
