/*
 * Concrete binding for widget_dialog_lottery_video that colors four text views from AppColor. The
 * constructor maps the view tree into a 10-slot array, hands the views to the base class and calls
 * invalidateAll. setAppColor sets dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits under the lock, reads white, textSub and alwaysDarkGray, and applies them.
 * tvMain and tvTime get white, tvProduct gets textSub, and tvTitle gets alwaysDarkGray.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class WidgetDialogLotteryVideoBindingImpl extends WidgetDialogLotteryVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids cover slots 5 to 9; slots 0 to 4, the root and the four text views, are located by
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_dimmed, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.v_content, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.btn_ad, 9);
    }

    public WidgetDialogLotteryVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, for indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WidgetDialogLotteryVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views occupy slots 1 to 4: title in 1, product in 2, main in 3 and time in 4.
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[9]
            , (gala.mix.place.widget.theme.ThemeImageView) bindings[6]
            , (gala.mix.place.widget.theme.IconImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.tvMain.setTag(null);
        this.tvProduct.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Ensures a first pass, so the text colors are set even without a call to setAppColor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which still matches the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until a rebind clears the mask, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of appColor
        if (1 == variableId) {
            setAppColor((gala.mix.place.model.AppColor) variable);
        }
        else {
            // Any other id returns false, so the caller can tell the variable isn't used here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized(this) {
            // OR keeps a pending full refresh from invalidateAll.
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
            // Taking and clearing in one locked step keeps the bit from a concurrent setAppColor
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults stay 0 when appColor is null, so all four texts then get ARGB 0, which is
        // transparent.
        int androidxDatabindingViewDataBindingSafeUnboxAppColorWhite = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAppColorTextSub = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        // 0x3 joins appColor (0x1) and a full refresh (0x2). After invalidateAll, 0x2 & 0x3 = 0x2,
        // so the colors are read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (appColor != null) {
                    // read appColor.white
                    androidxDatabindingViewDataBindingSafeUnboxAppColorWhite = appColor.getWhite();
                    // read appColor.textSub
                    androidxDatabindingViewDataBindingSafeUnboxAppColorTextSub = appColor.getTextSub();
                    // read appColor.alwaysDarkGray
                    androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only text colors change here; the dimmed layer, the image and the buttons are left
            // alone.
            this.tvMain.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.tvProduct.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorTextSub);
            this.tvTime.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorWhite);
            this.tvTitle.setTextColor(androidxDatabindingViewDataBindingSafeUnboxAppColorAlwaysDarkGray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
