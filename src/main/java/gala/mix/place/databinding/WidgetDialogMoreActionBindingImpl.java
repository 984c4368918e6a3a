/*
 * Concrete binding for widget_dialog_more_action that finds its views once and recolors them from
 * the AppColor on each rebind. mapBindings fills a 19-slot array, and the constructor passes typed
 * entries up, clears the scan tags, records itself on the root and forces a first full pass.
 * setAppColor and invalidateAll only change dirty bits under this object's lock and request a
 * rebind. executeBindings then consumes the bits and applies four colors taken from the AppColor.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class WidgetDialogMoreActionBindingImpl extends WidgetDialogMoreActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tagged views fill slots 0 to 13 and the views found by these ids take 14 to 18, giving
        // the 19 slots mapBindings is asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_dimmed, 14);
        sViewsWithIds.put(R.id.btn_close, 15);
        sViewsWithIds.put(R.id.v_content, 16);
        sViewsWithIds.put(R.id.btn_ad, 17);
        sViewsWithIds.put(R.id.tv_coin_advice, 18);
    }
    /**
     * Text views that are colored here but that the parent class does not expose.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    public WidgetDialogMoreActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WidgetDialogMoreActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[17]
            , (gala.mix.place.widget.theme.ThemeImageView) bindings[15]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[12]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[4]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[7]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[9]
            , (gala.mix.place.widget.CoinView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Tags placed by the scan are cleared so they do not stay on the views; setRootTag then
        // records this binding on the root.
        this.btnInvite.setTag(null);
        this.btnLottery.setTag(null);
        this.btnMission.setTag(null);
        this.btnSurvey.setTag(null);
        this.coinViewSurvey.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvLottery.setTag(null);
        this.tvMain.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2. That bit lies inside the 0x3 mask, so the pass that
                // follows still applies every color.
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
        // Only id 1, the id setAppColor announces, is accepted; other ids return false and change
        // nothing.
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
            // Marks the color bit. No work here is tied to bit 0x2 alone, so 0x1 and 0x2 lead to
            // the same pass.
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
        // Bits are copied and reset together under the lock, so a setter that runs during the pass
        // requests another pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int circleAInt = 0;
        int circleBInt = 0;
        int whiteInt = 0;
        int alwaysDarkGrayInt = 0;

        // A null AppColor leaves all four ints at 0. Example: a freshly built binding has
        // dirtyFlags 0x2, 0x2 & 0x3 is nonzero, and with no AppColor set yet every background and
        // text color below becomes 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (appColor != null) {
                    // read appColor.circleA
                    circleAInt = appColor.getCircleA();
                    // read appColor.circleB
                    circleBInt = appColor.getCircleB();
                    // read appColor.white
                    whiteInt = appColor.getWhite();
                    // read appColor.alwaysDarkGray
                    alwaysDarkGrayInt = appColor.getAlwaysDarkGray();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // btnInvite shares alwaysDarkGray with the two title texts, so changing that one
            // AppColor value changes both the button background and the titles.
            this.btnInvite.setBackgroundColor(alwaysDarkGrayInt);
            this.btnLottery.setBackgroundColor(circleAInt);
            this.btnMission.setBackgroundColor(circleAInt);
            this.btnSurvey.setBackgroundColor(circleBInt);
            this.coinViewSurvey.setTextColor(whiteInt);
            this.mboundView10.setTextColor(whiteInt);
            this.mboundView13.setTextColor(whiteInt);
            this.mboundView8.setTextColor(whiteInt);
            this.tvLottery.setTextColor(whiteInt);
            this.tvMain.setTextColor(whiteInt);
            this.tvTime.setTextColor(whiteInt);
            this.tvTitle.setTextColor(alwaysDarkGrayInt);
            this.tvTitle2.setTextColor(alwaysDarkGrayInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
