/*
 * Connects the pedometer layout's views to an AppColor theme and repaints them from it. The
 * constructor maps the inflated view tree into a 55-slot array. It passes most of those views up
 * to WidgetPedometerBinding, keeps two more for itself, and then marks everything dirty.
 * setAppColor and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock and, if either bit was set, reads five
 * colors from the AppColor and pushes them into the views.
 */
package gala.mix.place.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gala.mix.place.R;

public class WidgetPedometerBindingImpl extends WidgetPedometerBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots 22 to 54 of the bindings array, so those views are located by ID.
        // Slots 0 to 21 are filled from the layout's own binding markers instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_titleBar, 22);
        sViewsWithIds.put(R.id.v_settingMain, 23);
        sViewsWithIds.put(R.id.v_settingSub, 24);
        sViewsWithIds.put(R.id.iv_title, 25);
        sViewsWithIds.put(R.id.tutorialView_leftTitleButton, 26);
        sViewsWithIds.put(R.id.tutorialView_rightTitleButton, 27);
        sViewsWithIds.put(R.id.v_automode, 28);
        sViewsWithIds.put(R.id.v_coinBox, 29);
        sViewsWithIds.put(R.id.v_time, 30);
        sViewsWithIds.put(R.id.v_time_sub, 31);
        sViewsWithIds.put(R.id.iv_bonus, 32);
        sViewsWithIds.put(R.id.v_decoViewMain, 33);
        sViewsWithIds.put(R.id.v_decoViewSub, 34);
        sViewsWithIds.put(R.id.decoView, 35);
        sViewsWithIds.put(R.id.v_box, 36);
        sViewsWithIds.put(R.id.tutorialView_statistics, 37);
        sViewsWithIds.put(R.id.v_coin1, 38);
        sViewsWithIds.put(R.id.tv_coinbg1, 39);
        sViewsWithIds.put(R.id.v_coin2, 40);
        sViewsWithIds.put(R.id.tv_coinbg2, 41);
        sViewsWithIds.put(R.id.v_coin3, 42);
        sViewsWithIds.put(R.id.tv_coinbg3, 43);
        sViewsWithIds.put(R.id.v_coin4, 44);
        sViewsWithIds.put(R.id.tv_coinbg4, 45);
        sViewsWithIds.put(R.id.v_coin5, 46);
        sViewsWithIds.put(R.id.tv_coinbg5, 47);
        sViewsWithIds.put(R.id.iv_collectShadow, 48);
        sViewsWithIds.put(R.id.v_click_count, 49);
        sViewsWithIds.put(R.id.tutorialView_coin, 50);
        sViewsWithIds.put(R.id.tutorialView_swipe_to_main_menu, 51);
        sViewsWithIds.put(R.id.v_go_to_mission, 52);
        sViewsWithIds.put(R.id.iv_banner, 53);
        sViewsWithIds.put(R.id.v_empty, 54);
    }
    // views
    @NonNull
    private final gala.mix.place.widget.theme.ThemeRelativeLayoutButton boundView2;
    /**
     * boundView2 above and this field are colored views that the base class does not expose, so
     * they are kept here for executeBindings to reach.
     */
    @NonNull
    private final gala.mix.place.widget.theme.ThemeTextView boundView17;

    /**
     * mapBindings walks root once and fills 55 slots, the highest index being 54, which the
     * private constructor then hands out by position.
     */
    public WidgetPedometerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must agree with sViewsWithIds and the layout markers, because a mismatch
     * casts the wrong view or throws ClassCastException. The 0 passed up means no observable
     * fields are tracked, which is why onFieldChange returns false.
     */
    private WidgetPedometerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (gala.mix.place.widget.CoinView) bindings[16]
            , (gala.mix.place.widget.CoinView) bindings[4]
            , (com.hookedonplay.decoviewlib.DecoView) bindings[35]
            , (android.widget.ImageView) bindings[53]
            , (gala.mix.place.widget.theme.IconImageButton) bindings[32]
            , (android.view.View) bindings[48]
            , (gala.mix.place.widget.theme.IconImageView) bindings[21]
            , (gala.mix.place.widget.theme.IconImageView) bindings[1]
            , (gala.mix.place.widget.theme.IconImageButton) bindings[6]
            , (gala.mix.place.widget.theme.IconImageButton) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (gala.mix.place.widget.TutorialView) bindings[50]
            , (gala.mix.place.widget.TutorialView) bindings[26]
            , (gala.mix.place.widget.TutorialView) bindings[27]
            , (gala.mix.place.widget.TutorialView) bindings[37]
            , (gala.mix.place.widget.TutorialView) bindings[51]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[5]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.view.View) bindings[54]
            , (android.widget.RelativeLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[22]
            , (gala.mix.place.widget.WalkInfoView) bindings[15]
            );
        // Clears the marker tag on every one of the 22 views in slots 0 to 21 now that they have
        // been located, so the markers do not remain as view tags.
        this.btnCollect.setTag(null);
        this.coinView.setTag(null);
        this.ivGoToMissionArrow.setTag(null);
        this.ivProfile.setTag(null);
        this.ivSetting.setTag(null);
        this.ivStatistics.setTag(null);
        this.boundView17 = (gala.mix.place.widget.theme.ThemeTextView) bindings[17];
        this.boundView17.setTag(null);
        this.boundView2 = (gala.mix.place.widget.theme.ThemeRelativeLayoutButton) bindings[2];
        this.boundView2.setTag(null);
        this.textGoal.setTag(null);
        this.textPercentage.setTag(null);
        this.tvAutomode.setTag(null);
        this.tvClickCount.setTag(null);
        this.tvDate.setTag(null);
        this.tvGoToMission.setTag(null);
        this.tvNoCoins.setTag(null);
        this.tvSecond.setTag(null);
        this.tvSecondTemp.setTag(null);
        this.tvStepDebug.setTag(null);
        this.tvTime.setTag(null);
        this.vCoinViewLoading.setTag(null);
        this.vRoot.setTag(null);
        this.walkInfoView.setTag(null);
        // Records this binding on root, so a later lookup of the binding for the same view can
        // find it.
        setRootTag(root);
        // Queues a first full pass so every view is colored even if setAppColor is never called;
        // with no AppColor every color is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here: 0x2 alone passes the 0x3 mask in
                // executeBindings, so every view is repainted. This also replaces the all-ones
                // initial value during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, that is between a setAppColor or invalidateAll call and
     * the next executeBindings.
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
     * Only variable ID 1, the appColor variable, is accepted; any other ID returns false and
     * changes nothing. The value must be an AppColor or null, or the cast throws
     * ClassCastException.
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
     * Stores the value before setting bit 0x1 under the lock, so a binding pass that snapshots the
     * flags afterwards sees the new colors. notifyPropertyChanged(1) tells listeners, and
     * requestRebind schedules executeBindings. There is no equality check, so passing the same
     * AppColor again still repaints.
     */
    public void setAppColor(@Nullable gala.mix.place.model.AppColor AppColor) {
        this.mAppColor = AppColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the field count is 0, so there is never a field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setAppColor arriving mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gala.mix.place.model.AppColor appColor = mAppColor;
        // These zero defaults are what every view receives when appColor is null.
        int appColorBadge = 0;
        int appColorSub = 0;
        int appColorWhite = 0;
        int appColorNoImage = 0;
        int appColorBg = 0;

        // Either bit passes the mask. After setAppColor the flags are 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Only 0 skips the work.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appColor != null) {
                    // read appColor.badge
                    appColorBadge = appColor.getBadge();
                    // read appColor.sub
                    appColorSub = appColor.getSub();
                    // read appColor.noImage
                    appColorNoImage = appColor.getNoImage();
                    // read appColor.white
                    appColorWhite = appColor.getWhite();
                    // read appColor.bg
                    appColorBg = appColor.getBg();
                }
        }
        // white colors most text, the setting and statistics icons and the loading indicator. sub
        // colors the mission text, its arrow and both walkInfoView text colors. noImage colors the
        // profile circle, while badge and bg fill the backgrounds of the two views held only in
        // this class.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCollect.setTextColor(appColorWhite);
            this.coinView.setTextColor(appColorWhite);
            this.ivGoToMissionArrow.setImageColor(appColorSub);
            this.ivProfile.setCircleColor(appColorNoImage);
            this.ivSetting.setImageColor(appColorWhite);
            this.ivStatistics.setImageColor(appColorWhite);
            // boundView17 uses white for its text and for both its on and off colors, shown on the
            // badge color as background.
            this.boundView17.setTextColor(appColorWhite);
            this.boundView17.setColorOn(appColorWhite);
            this.boundView17.setColorOff(appColorWhite);
            this.boundView17.setBackgroundColor(appColorBadge);
            this.boundView2.setBackgroundColor(appColorBg);
            this.textGoal.setTextColor(appColorWhite);
            this.textPercentage.setTextColor(appColorWhite);
            this.tvAutomode.setTextColor(appColorWhite);
            this.tvClickCount.setTextColor(appColorWhite);
            this.tvDate.setTextColor(appColorWhite);
            this.tvGoToMission.setTextColor(appColorSub);
            this.tvNoCoins.setTextColor(appColorWhite);
            this.tvSecond.setTextColor(appColorWhite);
            this.tvSecondTemp.setTextColor(appColorWhite);
            this.tvStepDebug.setTextColor(appColorWhite);
            this.tvTime.setTextColor(appColorWhite);
            this.vCoinViewLoading.setIndicatorColor(appColorWhite);
            this.walkInfoView.setMain_textColor(appColorSub);
            this.walkInfoView.setSub_textColor(appColorSub);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appColor
        flag 1 (0x2L): null
    flag mapping end*/
}
