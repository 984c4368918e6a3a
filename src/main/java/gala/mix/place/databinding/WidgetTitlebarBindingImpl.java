/*
 * Applies an AppColor to the title bar. White tints the back and right icons, the right text, the
 * coin view and the title; off fills the right-text image background; sub colors the info text.
 * The constructor maps twelve view slots, clears the tags on the eight tagged views and schedules
 * a first bind. setAppColor sets dirty bit 1 and requests a rebind. executeBindings takes and
 * clears the flags under the object lock and runs all seven color setters together whenever bit 1
 * or 2 is set.
 */
package gala.mix.place.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.IconImageButton;
import gala.mix.place.widget.theme.ThemeImageView;

public class WidgetTitlebarBindingImpl extends WidgetTitlebarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Slots 8 to 11 hold views found by id (vTitleBarSub, vRight, vRightText, vProgressFill);
        // slots 0 to 7 are the tagged views, with slot 0 as the root vTitleBar.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.v_titleBarSub, 8);
        sViewsWithIds.put(R.id.v_right, 9);
        sViewsWithIds.put(R.id.v_right_text, 10);
        sViewsWithIds.put(R.id.v_progress_fill, 11);
    }

    public WidgetTitlebarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot index plus one; a new view needs a new slot here, in
        // sViewsWithIds and in the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private WidgetTitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example btnRightImg comes from slot 6 and
        // tvTitle from slot 2, so changing either side without the other assigns the wrong views.
        super(bindingComponent, root, 0, (IconImageButton) bindings[1], (IconImageButton) bindings[6], (TextView) bindings[4], (CoinView) bindings[7], (ThemeImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[11], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (RelativeLayout) bindings[0], (RelativeLayout) bindings[8]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1L;
        this.btnBack.setTag((Object) null);
        this.btnRightImg.setTag((Object) null);
        this.btnRightText.setTag((Object) null);
        this.coinView.setTag((Object) null);
        this.ivRightText.setTag((Object) null);
        this.tvRightTextInfo.setTag((Object) null);
        this.tvTitle.setTag((Object) null);
        this.vTitleBar.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 != variableId) {
            return false;
        }
        setAppColor((AppColor) variable);
        return true;
    }

    @Override // gala.mix.place.databinding.WidgetTitlebarBinding
    public void setAppColor(@Nullable AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized (this) {
            // OR keeps a pending full-rebind bit (2) while adding the color bit.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        int colorOff;
        int colorWhite;
        int colorSub;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppColor appColor = this.mAppColor;
        // With no relevant dirty bit, or with a null color, all three colors stay 0; after a
        // change to a null AppColor those zeros are written, making icons and text transparent.
        if ((dirtyFlags & 3) == 0 || appColor == null) {
            colorOff = 0;
            colorWhite = 0;
            colorSub = 0;
        } else {
            colorOff = appColor.getOff();
            colorWhite = appColor.getWhite();
            colorSub = appColor.getSub();
        }
        // Example: after setAppColor the flags are 1, and 1 & 3 = 1, so all seven setters run even
        // if only one color value differs from before.
        if ((dirtyFlags & 3) != 0) {
            this.btnBack.setImageColor(colorWhite);
            this.btnRightImg.setImageColor(colorWhite);
            this.btnRightText.setTextColor(colorWhite);
            this.coinView.setTextColor(colorWhite);
            this.ivRightText.setBackgroundColor(colorOff);
            this.tvRightTextInfo.setTextColor(colorSub);
            this.tvTitle.setTextColor(colorWhite);
        }
    }
}
