/*
 * Recolors the adapter_maf row from the bound AppColor: the texts and the coin view use white, the
 * arrow uses sub, and the icon ring uses maf. setAppColor and invalidateAll mark bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears those
 * bits, reads the three colors once and writes all six colored views. mapBindings fills seven
 * slots from the inflated root, and the private constructor passes them to the superclass by
 * index.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterMafBindingImpl extends AdapterMafBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private long mDirtyFlags = -1L;

    public AdapterMafBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterMafBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices do not follow field order: the root is slot 0, ivIcon 1, tvTitle 2, tvTime 3,
        // coinView 4, tvOfferType1 5 and ivArrow 6; each cast must match the view in its slot.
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
        synchronized (this) {
            // 0x2 alone suffices, since executeBindings tests 0x3 and 0x2 & 0x3 = 2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Runs after the flag is set, so the queued pass sees bit 0x1.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorWhite = 0;
        int appColorMaf = 0;
        int appColorSub = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null appColor leaves all three colors at 0, and 0 is still written to every
                // view below.
                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.maf
                    appColorMaf = appColor.getMaf();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.coinView.setTextColor(appColorWhite);
            this.ivArrow.setImageColor(appColorSub);
            // The icon ring takes maf here, not white as in the product row binding's icon.
            this.ivIcon.setRoundColor(appColorMaf);
            this.tvOfferType1.setTextColor(appColorWhite);
            this.tvTime.setTextColor(appColorWhite);
            this.tvTitle.setTextColor(appColorWhite);
        }
    }
}
