/*
 * Applies one AppColor theme to a product list row, coloring the coin view, title, icon ring and
 * sub icon. setAppColor and invalidateAll set bits in mDirtyFlags under the object lock and ask
 * the data binding runtime for a rebind. executeBindings later takes and clears those bits and
 * writes the colors to the views. All six views come from one array that mapBindings fills from
 * the inflated root: five go to the superclass constructor and ivSubIcon is kept here.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gala.mix.place.R;

public class AdapterListProductBindingImpl extends AdapterListProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 is filled by looking up R.id.v_item, and that view reaches the superclass as its
        // LinearLayout argument.
        sViewsWithIds.put(R.id.v_item, 5);
    }
    // views
    @NonNull
    private final gala.mix.place.widget.theme.IconImageView ivSubIcon;
    // variables
    private long mDirtyFlags = -1L;

    public AdapterListProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterListProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (gala.mix.place.widget.CoinView) bindings[3]
                , (gala.mix.place.widget.theme.IconImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
        );
        this.btnMenuRoot.setTag(null);
        this.coinView.setTag(null);
        this.ivIcon.setTag(null);
        this.ivSubIcon = (gala.mix.place.widget.theme.IconImageView) bindings[4];
        this.ivSubIcon.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 is enough: executeBindings tests the mask 0x3, and 0x2 & 0x3 = 2 is
            // non-zero.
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
        // Only id 1 is accepted; any other id returns false and leaves the binding unchanged.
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
        int appColorSub = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null appColor both colors stay 0 and are still written to the views
                // below.
                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.coinView.setTextColor(appColorWhite);
            this.ivIcon.setRoundColor(appColorWhite);
            this.ivSubIcon.setImageColor(appColorSub);
            this.tvTitle.setTextColor(appColorWhite);
        }
    }
}
