/*
 * Binds the referral screen layout to an AppColor palette. The constructor captures 37 views from
 * the inflated tree into slots, passes 36 of them to the superclass and keeps the root itself.
 * setAppColor or invalidateAll set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits and paints text, icon and background
 * colors onto 13 views at once, using only the white, line, alwaysDarkGray and sub values of the
 * palette. mDirtyFlags starts with all 64 bits set, and the constructor's final invalidateAll
 * narrows it to 0x2.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gala.mix.place.R;

public class FragmentReferralBindingImpl extends FragmentReferralBinding  {

    /**
     * Stays null because this layout has no included layouts that need their own binding object.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views found by id rather than bound by expressions, here
     * slots 14 to 36. Slots 0 to 13 are left for the root and the colored views. For example,
     * R.id.iv_progress1 lands in slot 18 and reaches the superclass as the first IconImageView
     * after the arrow.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_margin1, 14);
        sViewsWithIds.put(R.id.v_margin11, 15);
        sViewsWithIds.put(R.id.v_margin2, 16);
        sViewsWithIds.put(R.id.v_progressGroup, 17);
        sViewsWithIds.put(R.id.iv_progress1, 18);
        sViewsWithIds.put(R.id.iv_progress2, 19);
        sViewsWithIds.put(R.id.iv_progress3, 20);
        sViewsWithIds.put(R.id.iv_progress4, 21);
        sViewsWithIds.put(R.id.iv_progress5, 22);
        sViewsWithIds.put(R.id.iv_progress6, 23);
        sViewsWithIds.put(R.id.iv_progress7, 24);
        sViewsWithIds.put(R.id.iv_progress8, 25);
        sViewsWithIds.put(R.id.iv_progress9, 26);
        sViewsWithIds.put(R.id.iv_progress10, 27);
        sViewsWithIds.put(R.id.v_margin3, 28);
        sViewsWithIds.put(R.id.v_margin4, 29);
        sViewsWithIds.put(R.id.v_loading, 30);
        sViewsWithIds.put(R.id.v_margin5, 31);
        sViewsWithIds.put(R.id.v_margin6, 32);
        sViewsWithIds.put(R.id.v_margin7, 33);
        sViewsWithIds.put(R.id.v_margin8, 34);
        sViewsWithIds.put(R.id.v_margin9, 35);
        sViewsWithIds.put(R.id.v_margin10, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root and fills a 37-element array, with index 0 for the root and the other
     * indexes per the slot numbers. The private constructor then casts each element. The size must
     * stay above the highest slot, 36.
     */
    public FragmentReferralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the superclass parameter order, not the slot order. Slot 11 comes
     * first as the button, and slot 27, mapped from iv_progress10, comes right after slot 18. The
     * 0 given to super means no observable fields are tracked, which is why onFieldChange returns
     * false.
     */
    private FragmentReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[11]
            , (gala.mix.place.widget.theme.IconImageView) bindings[9]
            , (gala.mix.place.widget.theme.IconImageView) bindings[18]
            , (gala.mix.place.widget.theme.IconImageView) bindings[27]
            , (gala.mix.place.widget.theme.IconImageView) bindings[19]
            , (gala.mix.place.widget.theme.IconImageView) bindings[20]
            , (gala.mix.place.widget.theme.IconImageView) bindings[21]
            , (gala.mix.place.widget.theme.IconImageView) bindings[22]
            , (gala.mix.place.widget.theme.IconImageView) bindings[23]
            , (gala.mix.place.widget.theme.IconImageView) bindings[24]
            , (gala.mix.place.widget.theme.IconImageView) bindings[25]
            , (gala.mix.place.widget.theme.IconImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Only the root and the 13 views that executeBindings writes to have their tags reset; the
        // views reached by id keep theirs.
        this.btnButton.setTag(null);
        this.ivArrow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInfo.setTag(null);
        this.tvInvite.setTag(null);
        this.tvMember1.setTag(null);
        this.tvMember2.setTag(null);
        this.tvReferralLink.setTag(null);
        this.tvStep1.setTag(null);
        this.tvStep2.setTag(null);
        this.tvTitleMain1.setTag(null);
        this.tvTitleMain2.setTag(null);
        this.vLine1.setTag(null);
        this.vLine2.setTag(null);
        // setRootTag links root to this binding. invalidateAll then schedules the first full
        // paint, so the views get colored even if setAppColor is never called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the invalidate-all bit 0x2 rather than ORing it in.
     * executeBindings handles it like an appColor change, because both bits fall inside its 0x3
     * mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until an executeBindings pass clears the flags, and again
     * after each setAppColor or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the appColor variable, the same id passed to notifyPropertyChanged. A non-AppColor
     * object under that id fails the cast with ClassCastException, and any other id returns false
     * without changing anything.
     */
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

    /**
     * Stores the value before setting bit 0x1 under the lock, so a pass that sees the bit also
     * sees the new palette. Null is accepted and later paints every color as 0.
     */
    @Override
    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields were registered, so no field change can ever trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags inside the lock, so changes made while painting mark a new pass
     * instead of being lost. Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is
     * nonzero, so all 13 views are painted.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock, so a racing setAppColor may be painted now or on the later pass
        // that its own dirty bit guarantees.
        gala.mix.place.model.AppColor appColor = mAppColor;
        int appColorWhite = 0;
        int appColorLine = 0;
        int appColorAlwaysDarkGray = 0;
        int appColorSub = 0;

        // If appColor is null, all four colors stay 0, which Android reads as fully transparent,
        // so text, the arrow, the lines and the button background become invisible.
        if ((dirtyFlags & 0x3L) != 0) {


                if (appColor != null) {
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.line
                    appColorLine = appColor.getLine();
                    // read appColor.alwaysDarkGray
                    appColorAlwaysDarkGray = appColor.getAlwaysDarkGray();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                }
        }
        // Each palette entry feeds several views: white goes to seven text views, sub goes to the
        // arrow, info and second member texts, line goes to both dividers, and alwaysDarkGray goes
        // to the button background.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnButton.setBackgroundColor(appColorAlwaysDarkGray);
            this.ivArrow.setImageColor(appColorSub);
            this.tvInfo.setTextColor(appColorSub);
            this.tvInvite.setTextColor(appColorWhite);
            this.tvMember1.setTextColor(appColorWhite);
            this.tvMember2.setTextColor(appColorSub);
            this.tvReferralLink.setTextColor(appColorWhite);
            this.tvStep1.setTextColor(appColorWhite);
            this.tvStep2.setTextColor(appColorWhite);
            this.tvTitleMain1.setTextColor(appColorWhite);
            this.tvTitleMain2.setTextColor(appColorWhite);
            this.vLine1.setBackgroundColor(appColorLine);
            this.vLine2.setBackgroundColor(appColorLine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
