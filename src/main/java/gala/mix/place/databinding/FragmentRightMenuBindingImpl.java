/*
 * Connects the right-menu layout's views to an AppColor palette and uses only its banner color, as
 * the background of the banner box. The constructor maps seven slots from the inflated tree and
 * passes them to the superclass. setAppColor and invalidateAll set bits in mDirtyFlags under the
 * lock and request a rebind. executeBindings consumes those bits and repaints the banner.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class FragmentRightMenuBindingImpl extends FragmentRightMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 6 are found by id. Slot 0 is the root, vContentRoot, and slot 1 is vBannerBox,
     * the only view whose background the binding writes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.v_indicator_box, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tutorialView_coinHistory, 6);
    }

    /**
     * Seven slots cover indexes 0 to 6, the highest being the tutorial view in slot 6.
     */
    public FragmentRightMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, so root slot 0 goes fifth as vContentRoot
     * and slot 1 goes fourth as vBannerBox.
     */
    private FragmentRightMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (gala.mix.place.widget.TitleBar) bindings[2]
            , (gala.mix.place.widget.TutorialView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.vBannerBox.setTag(null);
        this.vContentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the invalidate-all bit 0x2. The 0x3 mask in executeBindings
     * still repaints the banner.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies property id 1, the same id that setVariable accepts, before
     * scheduling the rebind.
     */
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
        return false;
    }

    /**
     * Example: with appColor null, appColorBanner stays 0, and the banner box gets a fully
     * transparent ColorDrawable in place of any background the layout gave it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int appColorBanner = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                if (appColor != null) {
                    // read appColor.banner
                    appColorBanner = appColor.getBanner();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Converters wraps the color int in a ColorDrawable, because setBackground takes a
            // Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vBannerBox, androidx.databinding.adapters.Converters.convertColorToDrawable(appColorBanner));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
