/*
 * Concrete binding for widget_dialog_main that finds its views once and paints them from the
 * current AppColor whenever a rebind runs. The constructor scans the tree with mapBindings into a
 * 28-slot array, passes typed entries to the parent, clears the scan tags, stores itself on the
 * root and calls invalidateAll. State is one long of dirty bits guarded by this object's lock: bit
 * 0x1 marks an AppColor change and bit 0x2 a full refresh. Setters only set bits and request a
 * rebind, and executeBindings later reads and clears the bits and applies the colors.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class WidgetDialogMainBindingImpl extends WidgetDialogMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tagged views occupy slots 0 to 14 and the views found by these ids take 15 to 27, which
        // is why mapBindings is asked for 28 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_dimmed, 15);
        sViewsWithIds.put(R.id.btn_close, 16);
        sViewsWithIds.put(R.id.v_popup_bg, 17);
        sViewsWithIds.put(R.id.v_content, 18);
        sViewsWithIds.put(R.id.imageView, 19);
        sViewsWithIds.put(R.id.v_collect_bottom, 20);
        sViewsWithIds.put(R.id.v_click_count, 21);
        sViewsWithIds.put(R.id.v_toggle, 22);
        sViewsWithIds.put(R.id.v_input1, 23);
        sViewsWithIds.put(R.id.v_input1_messageBox, 24);
        sViewsWithIds.put(R.id.tv_warning, 25);
        sViewsWithIds.put(R.id.loading_progressbar, 26);
        sViewsWithIds.put(R.id.v_input2, 27);
    }
    /**
     * Held here because the parent exposes no field for these views, yet executeBindings must
     * still color them.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final gala.mix.place.widget.theme.ThemeTextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    public WidgetDialogMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private WidgetDialogMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeImageView) bindings[16]
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (gala.mix.place.widget.CoinView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (gala.mix.place.widget.theme.IconImageView) bindings[19]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[22]
            );
        // Clears the tags left by the view scan, including vRoot's, before setRootTag records this
        // binding on the root.
        this.btnPositive.setTag(null);
        this.checkbox.setTag(null);
        this.coinView.setTag(null);
        this.etInput1.setTag(null);
        this.etInput2.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (gala.mix.place.widget.theme.ThemeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvClickCount.setTag(null);
        this.tvInvite.setTag(null);
        this.tvMessage.setTag(null);
        this.tvMessageSub.setTag(null);
        this.tvNote.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass applies the fixed rounding and every color
        // even before any AppColor is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the all-ones start value and any pending 0x1
                // become 0x2. The 0x3 mask in executeBindings still includes 0x2, so colors are
                // reapplied anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only local bits count, because this layout has no included bindings to ask.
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
        // Id 1, the id setAppColor reports through notifyPropertyChanged, is the only one
        // accepted; any other id changes nothing and returns false.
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
            // Sets only bit 0x1, so the next pass recolors the views but skips setRoundBottom,
            // which depends on 0x2 alone.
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
        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass marks the bits again for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        int grayLineInt = 0;
        int textSubInt = 0;
        int badgeInt = 0;
        int whiteInt = 0;
        int alwaysDarkGrayInt = 0;

        // With a null AppColor the ints stay 0. Example: after setAppColor(null) dirtyFlags is
        // 0x1, 0x1 & 0x3 is nonzero, and every text and background color below is set to 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (appColor != null) {
                    // read appColor.grayLine
                    grayLineInt = appColor.getGrayLine();
                    // read appColor.textSub
                    textSubInt = appColor.getTextSub();
                    // read appColor.badge
                    badgeInt = appColor.getBadge();
                    // read appColor.white
                    whiteInt = appColor.getWhite();
                    // read appColor.alwaysDarkGray
                    alwaysDarkGrayInt = appColor.getAlwaysDarkGray();
                }
        }
        // Reads no variable, so it runs only on a full refresh such as the one the constructor
        // requests.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnPositive.setRoundBottom(true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkbox.setTextColor(textSubInt);
            this.coinView.setTextColor(whiteInt);
            this.etInput1.setBackgroundColor(whiteInt);
            this.etInput2.setBackgroundColor(whiteInt);
            this.mboundView11.setBackgroundColor(grayLineInt);
            this.mboundView5.setTextColor(whiteInt);
            this.mboundView5.setColorOn(whiteInt);
            this.mboundView5.setColorOff(whiteInt);
            this.mboundView5.setBackgroundColor(badgeInt);
            this.mboundView9.setBackgroundColor(grayLineInt);
            this.tvClickCount.setTextColor(whiteInt);
            this.tvInvite.setTextColor(whiteInt);
            this.tvMessage.setTextColor(textSubInt);
            this.tvMessageSub.setTextColor(textSubInt);
            this.tvNote.setTextColor(textSubInt);
            this.tvTitle.setTextColor(alwaysDarkGrayInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
