/*
 * Applies an AppColor palette to one adjoe offer row. The constructor locates eight views and
 * hands them to AdapterAdjoeBinding. setAppColor stores the palette and sets dirty bit 0x1.
 * executeBindings reads the adjoe, white and sub colors and writes them into the views. The
 * setter, invalidateAll, hasPendingBindings and the binding pass share the dirty flags, touching
 * them only under synchronized(this).
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterAdjoeBindingImpl extends AdapterAdjoeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every located view is a tagged binding target, so no id map is needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public AdapterAdjoeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, and each cast below uses one exactly once. For example,
        // slot 5 is the CoinView and slot 1 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterAdjoeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (gala.mix.place.widget.CoinView) bindings[5]
            , (gala.mix.place.widget.theme.IconImageView) bindings[7]
            , (gala.mix.place.widget.theme.IconImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.btnMenuRoot.setTag(null);
        this.coinView.setTag(null);
        this.ivArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.tvOfferType1.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleSub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit remains, and the 0x3 mask in executeBindings still
                // catches it.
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

    @Override
    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized(this) {
            // Without this bit the 0x3 test in executeBindings would find nothing after a palette
            // change, and the colors would not update.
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
        synchronized(this) {
            // Reading and clearing in one lock means a palette set mid-pass leaves bit 0x1 set for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorAdjoe = 0;
        int appColorWhite = 0;
        int appColorSub = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null palette leaves all three colors at 0, and those zeros are still written
                // below.
                if (appColor != null) {
                    // read appColor.adjoe
                    appColorAdjoe = appColor.getAdjoe();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.coinView.setTextColor(appColorWhite);
            this.ivArrow.setImageColor(appColorSub);
            // The adjoe color goes only to the icon's round color. White covers the coin, title,
            // time and offer type texts; sub covers the arrow and sub title.
            this.ivIcon.setRoundColor(appColorAdjoe);
            this.tvOfferType1.setTextColor(appColorWhite);
            this.tvTime.setTextColor(appColorWhite);
            this.tvTitle.setTextColor(appColorWhite);
            this.tvTitleSub.setTextColor(appColorSub);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
