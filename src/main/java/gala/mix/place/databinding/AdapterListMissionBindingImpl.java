/*
 * Connects a mission list row's eleven views and paints them from an AppColor. The white value
 * goes to the coin text, the icon's round color, both offer labels and the title. The sub value
 * goes to the arrow and the subtitle, and the button value goes to both offer backgrounds. The
 * constructor collects the views, clears their binding tags and calls invalidateAll, so the first
 * pass applies colors even when none was set. setAppColor and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under a lock
 * and writes all nine colors if either bit was set.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class AdapterListMissionBindingImpl extends AdapterListMissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The item container has only an ID, so it is found by ID and placed in slot 10, after the
        // ten tagged views in slots 0 to 9.
        sViewsWithIds.put(R.id.v_item, 10);
    }

    public AdapterListMissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: indexes 0 to 9 hold views found by binding tag, and index 10 holds the
        // container found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterListMissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The row root at slot 0 also serves as btnMenuRoot, so unlike the menu and rewards rows
        // no separate root field is kept.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (gala.mix.place.widget.CoinView) bindings[4]
            , (gala.mix.place.widget.theme.IconImageView) bindings[9]
            , (gala.mix.place.widget.theme.IconImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (gala.mix.place.widget.theme.ThemeRelativeLayout) bindings[5]
            , (gala.mix.place.widget.theme.ThemeRelativeLayout) bindings[7]
            );
        this.btnMenuRoot.setTag(null);
        this.coinView.setTag(null);
        this.ivArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.tvOfferType1.setTag(null);
        this.tvOfferType2.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleSub.setTag(null);
        this.vOfferType1.setTag(null);
        this.vOfferType2.setTag(null);
        // Records this binding on the root view so a later bind on that view reuses this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags rather than OR-ing them is harmless, because bit 1 alone
                // passes the 0x3 test and every colored view is rewritten.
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
        // Only variable id 1 is handled, and other ids return false without side effects. A value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 1 is the variable id of appColor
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
        // Property listeners hear of the change immediately, but the views change only when the
        // requested rebind runs executeBindings.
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
            // Taking and clearing the flags together means a setAppColor made during this pass
            // sets a new bit and triggers another pass instead of being erased.
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int androidXUCAppColorGetButton = 0;
        int androidXUCAppColorGetWhite = 0;
        int androidXUCAppColorGetSub = 0;

        // Example: after setAppColor the flags are 0x1 (0x3 if invalidateAll also ran), so the
        // button, white and sub values are read. With appColor null all three stay 0 and are still
        // written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read AppColor.getButton()
                    androidXUCAppColorGetButton = appColor.getButton();
                    // read AppColor.getWhite()
                    androidXUCAppColorGetWhite = appColor.getWhite();
                    // read AppColor.getSub()
                    androidXUCAppColorGetSub = appColor.getSub();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // vItem is the one view that gets no color.
            this.coinView.setTextColor(androidXUCAppColorGetWhite);
            this.ivArrow.setImageColor(androidXUCAppColorGetSub);
            this.ivIcon.setRoundColor(androidXUCAppColorGetWhite);
            this.tvOfferType1.setTextColor(androidXUCAppColorGetWhite);
            this.tvOfferType2.setTextColor(androidXUCAppColorGetWhite);
            this.tvTitle.setTextColor(androidXUCAppColorGetWhite);
            this.tvTitleSub.setTextColor(androidXUCAppColorGetSub);
            this.vOfferType1.setBackgroundColor(androidXUCAppColorGetButton);
            this.vOfferType2.setBackgroundColor(androidXUCAppColorGetButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
