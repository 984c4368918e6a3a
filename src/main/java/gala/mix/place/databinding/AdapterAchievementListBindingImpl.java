/*
 * Applies an AppColor palette to the views of one achievement list row. The constructor locates
 * eleven views and hands nine to AdapterAchievementListBinding. setAppColor stores the palette and
 * marks it dirty. executeBindings later reads the white, sub and alwaysDarkGray colors and writes
 * them into text, icon and stroke colors. mDirtyFlags is the state these steps share, and it is
 * only read or changed inside synchronized(this).
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class AdapterAchievementListBindingImpl extends AdapterAchievementListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 to 10 hold views that are found by id but get no color in executeBindings. Slots
        // 0 to 6 hold the tagged views that do.
        sViewsWithIds.put(R.id.v_img, 7);
        sViewsWithIds.put(R.id.v_img_bg, 8);
        sViewsWithIds.put(R.id.iv_img, 9);
        sViewsWithIds.put(R.id.v_text, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final gala.mix.place.widget.theme.IconImageView mboundView6;

    public AdapterAchievementListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the length of the bindings array, indexes 0 to 10. It must exceed every slot
        // used in sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterAchievementListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.CoinView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (gala.mix.place.widget.theme.ThemeRelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.coinView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (gala.mix.place.widget.theme.IconImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleSub.setTag(null);
        this.vBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones start value with bit 0x2 alone. Bit 0x1 is set
                // later by setAppColor.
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
            // Without bit 0x1 the mask test in executeBindings would find nothing after a palette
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
            // Flags are copied and cleared in one locked step. A setAppColor call that lands
            // during this pass then sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorWhite = 0;
        int appColorSub = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;
        int appColorAlwaysDarkGray = 0;

        // Mask 0x3 covers the palette bit and the invalidate bit. For example, 0x1 after
        // setAppColor and 0x2 after invalidateAll both give a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null palette the three colors stay 0, and the block below still writes
                // those zeros into every view.
                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                    // read appColor.alwaysDarkGray
                    appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.coinView.setTextColor(appColorAlwaysDarkGray);
            this.mboundView6.setImageColor(appColorSub);
            this.tvDate.setTextColor(appColorSub);
            this.tvTitle.setTextColor(appColorWhite);
            this.tvTitleSub.setTextColor(appColorSub);
            this.vBox.setStrokeColor(appColorSub);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
