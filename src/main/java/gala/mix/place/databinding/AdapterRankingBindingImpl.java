/*
 * Gives AdapterRankingBinding its concrete views and paints them with an AppColor palette. The
 * constructor maps eleven slots: eight by binding tag and three (v_num, v_face, v_coin) by id. It
 * keeps two unnamed text views privately and marks the binding dirty. setAppColor or setVariable
 * records a new palette and requests a rebind. executeBindings then applies white to six text
 * views, sub to tvCountry and noImage to the circle of ivFace.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class AdapterRankingBindingImpl extends AdapterRankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but carry no binding expressions, so mapBindings places them in
        // slots 8, 9 and 10 by id instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_num, 8);
        sViewsWithIds.put(R.id.v_face, 9);
        sViewsWithIds.put(R.id.v_coin, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView7;

    public AdapterRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: indices 0 to 7 come from tags and 8 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 tvNum, 3 ivFace, 4 tvTitle, 5 tvCountry, 6 tvCoin; slots 2 and 7
        // have no base-class field.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (gala.mix.place.widget.theme.IconImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Binding tags are cleared only on views found by tag; the id-found views in slots 8 to 10
        // are left as they are.
        this.btnRankingRoot.setTag(null);
        this.ivFace.setTag(null);
        // Slots 2 and 7 still receive text colors, so they are held in private fields for
        // executeBindings to reach.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCoin.setTag(null);
        this.tvCountry.setTag(null);
        this.tvNum.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 folds any pending 0x1 bit into one full refresh.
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
            // Reading and clearing in one locked block means a setAppColor that lands after the
            // snapshot sets its bit afresh and is applied on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int AppColorWhite = 0;
        int appColorSub = 0;
        int appColorNoImage = 0;

        // With appColor null, all three colors stay 0 and are still applied, since the flag test
        // alone decides whether the views are updated.
        if ((dirtyFlags & 0x3L) != 0) {
                if (appColor != null) {
                    // read appColor.white
                    AppColorWhite = appColor.getWhite();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                    // read appColor.noImage
                    appColorNoImage = appColor.getNoImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivFace.setCircleColor(appColorNoImage);
            this.mboundView2.setTextColor(AppColorWhite);
            this.mboundView7.setTextColor(AppColorWhite);
            this.tvCoin.setTextColor(AppColorWhite);
            // tvCountry is the only view here that takes the sub color instead of white.
            this.tvCountry.setTextColor(appColorSub);
            this.tvNum.setTextColor(AppColorWhite);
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
