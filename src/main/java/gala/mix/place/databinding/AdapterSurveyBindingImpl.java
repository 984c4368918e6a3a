/*
 * Colours the survey row from an AppColor object. Each of its seven views is found by tag; the
 * constructor clears those tags and requests a full pass, and executeBindings reads the white, sub
 * and survey colours and applies them. Bits in mDirtyFlags, set by setAppColor and invalidateAll
 * and cleared under the lock at the start of each pass, decide whether a pass has work to do.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterSurveyBindingImpl extends AdapterSurveyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view is found by tag, so none needs an id lookup; mapBindings fills
        // slots 0 to 6, matching the size 7 passed to it.
        sViewsWithIds = null;
    }

    public AdapterSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, is passed as btnMenuRoot, so the root needs no local
        // field here.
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
                // Full-refresh bit; unlike in the settings rows, no block tests 0x2 alone, so it
                // only forces the colour block to run.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appColorWhite = 0;
        int appColorSub = 0;
        int appColorSurvey = 0;
        gala.mix.place.model.AppColor appColor = mAppColor;

        if ((dirtyFlags & 0x3L) != 0) {



                // When appColor is null the three colours stay 0 and are still applied, making
                // text and tints transparent.
                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                    // read appColor.survey
                    appColorSurvey = appColor.getSurvey();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.coinView.setTextColor(appColorWhite);
            this.ivArrow.setImageColor(appColorSub);
            // The icon takes the survey colour as its round colour, while the arrow uses sub and
            // all text uses white.
            this.ivIcon.setRoundColor(appColorSurvey);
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
