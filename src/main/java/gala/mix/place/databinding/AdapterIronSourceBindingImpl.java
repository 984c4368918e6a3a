/*
 * Implements the IronSource row binding. It reads the seven views from the inflated layout,
 * records color changes as bits in mDirtyFlags, and on rebind copies AppColor values onto the
 * views. setAppColor and invalidateAll mark bits under the instance lock and request a rebind.
 * executeBindings takes the bits, clears them, and applies the white, sub and ironSource colors.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterIronSourceBindingImpl extends AdapterIronSourceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts and no views found only by id. Every view the
        // binding needs carries a binding tag, so mapBindings finds all seven by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AdapterIronSourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterIronSourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (gala.mix.place.widget.CoinView) bindings[4]
            , (gala.mix.place.widget.theme.IconImageView) bindings[6]
            , (gala.mix.place.widget.theme.IconImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags used only to locate the views are cleared once the array is built. setRootTag then
        // links the root to this binding so that bind can find it.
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
        // Only variable id 1 is accepted. Other ids return false without touching the state.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside the lock means that a setAppColor arriving during
        // binding sets new bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorWhite = 0;
        int appColorSub = 0;
        int appColorIronSource = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        // This block runs when either bit of 0x3 is set: appColor changed (0x1) or everything was
        // invalidated (0x2). The starting value of all ones also passes. With a null appColor, all
        // three colors stay 0, which is transparent.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                    // read appColor.ironSource
                    appColorIronSource = appColor.getIronSource();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // coinView, tvOfferType1, tvTime and tvTitle take the white color, ivArrow's image
            // takes sub, and ivIcon's round color takes ironSource. btnMenuRoot is never
            // recolored.
            this.coinView.setTextColor(appColorWhite);
            this.ivArrow.setImageColor(appColorSub);
            this.ivIcon.setRoundColor(appColorIronSource);
            this.tvOfferType1.setTextColor(appColorWhite);
            this.tvTime.setTextColor(appColorWhite);
            this.tvTitle.setTextColor(appColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
