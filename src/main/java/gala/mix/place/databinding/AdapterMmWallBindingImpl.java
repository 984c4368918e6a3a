/*
 * Applies one AppColor palette to the seven views of an adapter row: a root LinearLayout, a
 * CoinView, two IconImageViews and three text views. The constructor locates the views through
 * mapBindings, clears their binding tags and marks everything dirty. setAppColor stores the
 * palette in mAppColor and sets bit 0x1 of mDirtyFlags. executeBindings then takes and clears
 * those bits under the object lock and pushes the white, sub and mmWall colors into the views.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterMmWallBindingImpl extends AdapterMmWallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings walks root and fills a 7-slot array; with sViewsWithIds null, every slot is
     * found by binding tag rather than by id.
     */
    public AdapterMmWallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterMmWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: 0 is the root menu layout, 1 ivIcon, 2 tvTitle,
        // 3 tvTime, 4 coinView, 5 tvOfferType1, 6 ivArrow; a wrong index casts the wrong view or
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (gala.mix.place.widget.CoinView) bindings[4]
            , (gala.mix.place.widget.theme.IconImageView) bindings[6]
            , (gala.mix.place.widget.theme.IconImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnMenuRoot.setTag(null);
        this.coinView.setTag(null);
        this.ivArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.tvOfferType1.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by the full-refresh
                // bit, which still passes the 0x3 test in executeBindings.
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
        // Id 1 is the only variable this binding accepts; any other id returns false so the caller
        // knows it was ignored, and a non-AppColor value under id 1 throws at the cast.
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
        // No observable fields are watched (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int AppColorWhite = 0;
        int appColorSub = 0;
        int appColorMmWall = 0;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this runs even
        // while appColor is null and every color stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (appColor != null) {
                    // read appColor.white
                    AppColorWhite = appColor.getWhite();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                    // read appColor.mmWall
                    appColorMmWall = appColor.getMmWall();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.coinView.setTextColor(AppColorWhite);
            this.ivArrow.setImageColor(appColorSub);
            this.ivIcon.setRoundColor(appColorMmWall);
            this.tvOfferType1.setTextColor(AppColorWhite);
            this.tvTime.setTextColor(AppColorWhite);
            this.tvTitle.setTextColor(AppColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
