/*
 * Typed data binding for R.layout.widget_pedometer, a screen built from many views: a title bar
 * with icon buttons, a DecoView ring with goal and percentage texts, a coin area, time and date
 * texts, tutorial overlays and a WalkInfoView. The static inflate and bind methods create the
 * concrete subclass through ViewDataBinding. That subclass passes every found view to the
 * constructor here, which keeps each in a public final field for callers to use directly. The only
 * bindable input is an AppColor, set through setAppColor and read back with getAppColor.
 */
package gala.mix.place.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hookedonplay.decoviewlib.DecoView;
import com.wang.avi.AVLoadingIndicatorView;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.TutorialView;
import gala.mix.place.widget.WalkInfoView;
import gala.mix.place.widget.theme.IconImageButton;
import gala.mix.place.widget.theme.IconImageView;

/**
 * Data binding
 */
public abstract class WidgetPedometerBinding extends ViewDataBinding {

    /**
     * btnCollect and coinView share the type CoinView, so only the constructor's argument order
     * tells them apart.
     */
    @NonNull
    public final CoinView btnCollect;

    @NonNull
    public final CoinView coinView;

    /**
     * DecoView is from com.hookedonplay.decoviewlib; this binding only holds the reference and
     * sets nothing on it.
     */
    @NonNull
    public final DecoView decoView;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final IconImageButton ivBonus;

    /**
     * Typed as a plain View, so only View methods are available here without a cast.
     */
    @NonNull
    public final View ivCollectShadow;

    @NonNull
    public final IconImageView ivGoToMissionArrow;

    @NonNull
    public final IconImageView ivProfile;

    @NonNull
    public final IconImageButton ivSetting;

    @NonNull
    public final IconImageButton ivStatistics;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView textGoal;

    @NonNull
    public final TextView textPercentage;

    /**
     * Five TutorialView fields follow; they are separate constructor arguments of the same type,
     * so their order in the constructor decides which view lands in which field.
     */
    @NonNull
    public final TutorialView tutorialViewCoin;

    @NonNull
    public final TutorialView tutorialViewLeftTitleButton;

    @NonNull
    public final TutorialView tutorialViewRightTitleButton;

    @NonNull
    public final TutorialView tutorialViewStatistics;

    @NonNull
    public final TutorialView tutorialViewSwipeToMainMenu;

    @NonNull
    public final TextView tvAutomode;

    @NonNull
    public final TextView tvClickCount;

    /**
     * tvCoinbg1 to tvCoinbg5 are AppCompatImageView, not text views, so image calls apply to them.
     */
    @NonNull
    public final AppCompatImageView tvCoinbg1;

    @NonNull
    public final AppCompatImageView tvCoinbg2;

    @NonNull
    public final AppCompatImageView tvCoinbg3;

    @NonNull
    public final AppCompatImageView tvCoinbg4;

    @NonNull
    public final AppCompatImageView tvCoinbg5;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvGoToMission;

    @NonNull
    public final TextView tvNoCoins;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvSecondTemp;

    @NonNull
    public final TextView tvStepDebug;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final RelativeLayout vAutomode;

    @NonNull
    public final RelativeLayout vBox;

    @NonNull
    public final RelativeLayout vClickCount;

    /**
     * vCoin1 to vCoin5 are five RelativeLayout fields taken by the constructor in ascending order.
     */
    @NonNull
    public final RelativeLayout vCoin1;

    @NonNull
    public final RelativeLayout vCoin2;

    @NonNull
    public final RelativeLayout vCoin3;

    @NonNull
    public final RelativeLayout vCoin4;

    @NonNull
    public final RelativeLayout vCoin5;

    @NonNull
    public final RelativeLayout vCoinBox;

    /**
     * Loading indicator from com.wang.avi, held as a reference only.
     */
    @NonNull
    public final AVLoadingIndicatorView vCoinViewLoading;

    @NonNull
    public final RelativeLayout vDecoViewMain;

    @NonNull
    public final ConstraintLayout vDecoViewSub;

    @NonNull
    public final View vEmpty;

    @NonNull
    public final RelativeLayout vGoToMission;

    /**
     * vRoot is a ConstraintLayout here, while the dialog bindings in this package type vRoot as
     * RelativeLayout.
     */
    @NonNull
    public final ConstraintLayout vRoot;

    @NonNull
    public final RelativeLayout vSettingMain;

    @NonNull
    public final RelativeLayout vSettingSub;

    @NonNull
    public final ConstraintLayout vTime;

    @NonNull
    public final RelativeLayout vTimeSub;

    @NonNull
    public final RelativeLayout vTitleBar;

    @NonNull
    public final WalkInfoView walkInfoView;

    /**
     * Holds the last AppColor passed to setAppColor, or null until one is set.
     */
    @Bindable
    protected AppColor mAppColor;

    /**
     * Keeps each argument as is in the field of the same name. The arguments come in alphabetical
     * order of field name, and many share a type (TextView, RelativeLayout, TutorialView), so a
     * wrong order still compiles but puts views in the wrong fields. _localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    protected WidgetPedometerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CoinView btnCollect, CoinView coinView, DecoView decoView, ImageView ivBanner,
        IconImageButton ivBonus, View ivCollectShadow, IconImageView ivGoToMissionArrow,
        IconImageView ivProfile, IconImageButton ivSetting, IconImageButton ivStatistics,
        ImageView ivTitle, TextView textGoal, TextView textPercentage,
        TutorialView tutorialViewCoin, TutorialView tutorialViewLeftTitleButton,
        TutorialView tutorialViewRightTitleButton, TutorialView tutorialViewStatistics,
        TutorialView tutorialViewSwipeToMainMenu, TextView tvAutomode, TextView tvClickCount,
        AppCompatImageView tvCoinbg1, AppCompatImageView tvCoinbg2, AppCompatImageView tvCoinbg3,
        AppCompatImageView tvCoinbg4, AppCompatImageView tvCoinbg5, TextView tvDate,
        TextView tvGoToMission, TextView tvNoCoins, TextView tvSecond, TextView tvSecondTemp,
        TextView tvStepDebug, TextView tvTime, RelativeLayout vAutomode, RelativeLayout vBox,
        RelativeLayout vClickCount, RelativeLayout vCoin1, RelativeLayout vCoin2,
        RelativeLayout vCoin3, RelativeLayout vCoin4, RelativeLayout vCoin5,
        RelativeLayout vCoinBox, AVLoadingIndicatorView vCoinViewLoading,
        RelativeLayout vDecoViewMain, ConstraintLayout vDecoViewSub, View vEmpty,
        RelativeLayout vGoToMission, ConstraintLayout vRoot, RelativeLayout vSettingMain,
        RelativeLayout vSettingSub, ConstraintLayout vTime, RelativeLayout vTimeSub,
        RelativeLayout vTitleBar, WalkInfoView walkInfoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCollect = btnCollect;
        this.coinView = coinView;
        this.decoView = decoView;
        this.ivBanner = ivBanner;
        this.ivBonus = ivBonus;
        this.ivCollectShadow = ivCollectShadow;
        this.ivGoToMissionArrow = ivGoToMissionArrow;
        this.ivProfile = ivProfile;
        this.ivSetting = ivSetting;
        this.ivStatistics = ivStatistics;
        this.ivTitle = ivTitle;
        this.textGoal = textGoal;
        this.textPercentage = textPercentage;
        this.tutorialViewCoin = tutorialViewCoin;
        this.tutorialViewLeftTitleButton = tutorialViewLeftTitleButton;
        this.tutorialViewRightTitleButton = tutorialViewRightTitleButton;
        this.tutorialViewStatistics = tutorialViewStatistics;
        this.tutorialViewSwipeToMainMenu = tutorialViewSwipeToMainMenu;
        this.tvAutomode = tvAutomode;
        this.tvClickCount = tvClickCount;
        this.tvCoinbg1 = tvCoinbg1;
        this.tvCoinbg2 = tvCoinbg2;
        this.tvCoinbg3 = tvCoinbg3;
        this.tvCoinbg4 = tvCoinbg4;
        this.tvCoinbg5 = tvCoinbg5;
        this.tvDate = tvDate;
        this.tvGoToMission = tvGoToMission;
        this.tvNoCoins = tvNoCoins;
        this.tvSecond = tvSecond;
        this.tvSecondTemp = tvSecondTemp;
        this.tvStepDebug = tvStepDebug;
        this.tvTime = tvTime;
        this.vAutomode = vAutomode;
        this.vBox = vBox;
        this.vClickCount = vClickCount;
        this.vCoin1 = vCoin1;
        this.vCoin2 = vCoin2;
        this.vCoin3 = vCoin3;
        this.vCoin4 = vCoin4;
        this.vCoin5 = vCoin5;
        this.vCoinBox = vCoinBox;
        this.vCoinViewLoading = vCoinViewLoading;
        this.vDecoViewMain = vDecoViewMain;
        this.vDecoViewSub = vDecoViewSub;
        this.vEmpty = vEmpty;
        this.vGoToMission = vGoToMission;
        this.vRoot = vRoot;
        this.vSettingMain = vSettingMain;
        this.vSettingSub = vSettingSub;
        this.vTime = vTime;
        this.vTimeSub = vTimeSub;
        this.vTitleBar = vTitleBar;
        this.walkInfoView = walkInfoView;
    }

    /**
     * Left to the subclass, which decides how the views react to the color.
     */
    public abstract void setAppColor(AppColor appColor);

    /**
     * Returns the stored value without copying, or null if setAppColor has not been called.
     */
    public AppColor getAppColor() {
        return mAppColor;
    }

    @NonNull
    public static WidgetPedometerBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetPedometerBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // Inflates widget_pedometer; with attachToRoot false, root, if not null, only supplies
        // layout parameters.
        return ViewDataBinding.<WidgetPedometerBinding>inflateInternal(inflater, R.layout.widget_pedometer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetPedometerBinding inflate(LayoutInflater inflater) {
        // Goes to the no-parent form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetPedometerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent, so the caller must add getRoot() to the view tree.
        return ViewDataBinding.<WidgetPedometerBinding>inflateInternal(inflater, R.layout.widget_pedometer, null, false, bindingComponent);
    }

    public static WidgetPedometerBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetPedometerBinding bind(@NonNull View view, Object bindingComponent) {
        // Finds the binding by the widget_pedometer layout id, so the cast holds only for a view
        // inflated from that layout.
        return (WidgetPedometerBinding)bind(bindingComponent, view, R.layout.widget_pedometer);
    }
}
