/*
 * Paints the myrewards detail layout with three colors from an AppColor value: circleA, white and
 * line. The constructor maps twelve view slots, passes eleven of them to the superclass and keeps
 * one extra view locally, then schedules a first pass. setAppColor sets bit 0x1 and requests a
 * rebind; executeBindings takes and clears the flags under the lock and applies all three colors
 * together. mDirtyFlags is the only state shared between these steps.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import gala.mix.place.R;

public class FragmentMyrewardsDetailBindingImpl extends FragmentMyrewardsDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding tags take slots 8 to 11; tagged views fill slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.iv_barcode, 9);
        sViewsWithIds.put(R.id.v_detail_content, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    /**
     * A tagged view with no public field in the parent class, kept here only so executeBindings
     * can give it the line color.
     */
    @NonNull
    private final android.view.View mboundView5;

    public FragmentMyrewardsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slots 0 to 11. Raising an index in the maps or casts beyond 11 requires a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMyrewardsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order does not follow the parameter order; for example, slot 0 is the root
        // LinearLayout (vDetailRoot) and slot 7 is btnNext.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[3]
            , (gala.mix.place.widget.theme.IconImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.btnNext.setTag(null);
        this.btnOpenLink.setTag(null);
        // Assigned after super because the superclass constructor has no parameter for slot 5.
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCode.setTag(null);
        this.tvOpenLink.setTag(null);
        this.tvTitle.setTag(null);
        this.vDetailRoot.setTag(null);
        this.vNextBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending 0x1 bit is dropped, but 0x2 still passes the 0x3 mask, so the next
                // pass rereads every color.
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
        // Id 1 is the only accepted variable; other ids return false without effect.
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1 before the rebind is requested.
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
            // Snapshot and clear under the lock; a concurrent setAppColor then lands in the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int appColorCircleA = 0;
        int appColorWhite = 0;
        int appColorLine = 0;

        // Flags 0x1 (appColor set) or 0x2 (invalidateAll) both trigger reading the colors.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null appColor leaves all three colors at 0, so every target view is painted
                // transparent.
                if (appColor != null) {
                    // read appColor.circleA
                    appColorCircleA = appColor.getCircleA();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.line
                    appColorLine = appColor.getLine();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnNext.setTextColor(appColorWhite);
            // circleA is used in two places: as btnOpenLink's background color here and as
            // vNextBox's background below.
            this.btnOpenLink.setBackgroundColor(appColorCircleA);
            this.mboundView5.setBackgroundColor(appColorLine);
            this.tvCode.setTextColor(appColorWhite);
            this.tvOpenLink.setTextColor(appColorWhite);
            this.tvTitle.setTextColor(appColorWhite);
            // vNextBox receives its color through a drawable converted from the int, while the
            // other views take the int directly.
            ViewBindingAdapter.setBackground(this.vNextBox, Converters.convertColorToDrawable(appColorCircleA));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
