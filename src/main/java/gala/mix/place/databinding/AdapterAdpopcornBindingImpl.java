/*
 * Applies an AppColor palette to one adpopcorn offer row. The constructor locates seven views and
 * hands them to AdapterAdpopcornBinding. setAppColor stores the palette, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the white, adpopcorn and sub colors and writes
 * them into the coin, icon, arrow and texts. These methods share the dirty flags and access them
 * only under synchronized(this).
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterAdpopcornBindingImpl extends AdapterAdpopcornBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public AdapterAdpopcornBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, and each cast below uses one once. For example, slot 4 is
        // the CoinView and slot 6 is the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterAdpopcornBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Replaces the all-ones start value with bit 0x2 alone, so the first pass still
                // runs.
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
        // Only id 1 is recognized. The false result tells the caller that any other variable was
        // ignored.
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
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 before the rebind request, so callbacks registered on
        // this binding also see the palette change.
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
            // Copying and clearing under one lock keeps a palette set during the pass from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorWhite = 0;
        int appColorAdpopcorn = 0;
        int appColorSub = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        // Mask 0x3 catches 0x1 after setAppColor and 0x2 after invalidateAll; either gives a
        // nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null palette every color stays 0, and the zeros are still applied below.
                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.adpopcorn
                    appColorAdpopcorn = appColor.getAdpopcorn();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Here sub reaches only the arrow, because this row has no sub title view as
            // AdapterAdjoeBindingImpl does.
            this.coinView.setTextColor(appColorWhite);
            this.ivArrow.setImageColor(appColorSub);
            this.ivIcon.setRoundColor(appColorAdpopcorn);
            this.tvOfferType1.setTextColor(appColorWhite);
            this.tvTime.setTextColor(appColorWhite);
            this.tvTitle.setTextColor(appColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
