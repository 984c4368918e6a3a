/*
 * Single activity that hosts the secondary screens in R.id.frameLayout. Each static launcher puts
 * a type code in the intent; onCreate turns it into a first BaseContainerFragment, or finishes
 * when the code is unknown, and changeFragment pushes every later screen onto the back stack. A
 * back-stack listener reruns updateTitleBar, so the title, right buttons, coin view and tutorial
 * pointer follow the top fragment. Fragments reach the activity through mActivity, set in
 * onAttachFragment, to use its store, lottery and survey helpers; the video loader, survey loaders
 * and button observers live here and are released in onDestroy.
 */
package gala.mix.place.activity.window;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import gala.mix.app_cache.realm.netModel.DBanner;
import gala.mix.app_cache.realm.netModel.DReward;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.TutorialSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.statistics.StatisticsActivity;
import gala.mix.place.activity.window.achievement.AchievementListFragment;
import gala.mix.place.activity.window.country.CountryListFragment;
import gala.mix.place.activity.window.coupon.MyRewardsListFragment;
import gala.mix.place.activity.window.coupon.WebFragment;
import gala.mix.place.activity.window.lottery.LotteryListFragment;
import gala.mix.place.activity.window.offerwall.AdAnnecyMissionListFragment;
import gala.mix.place.activity.window.offerwall.MissionMainFragment;
import gala.mix.place.activity.window.offerwall.network.DAdScendOffer;
import gala.mix.place.activity.window.offerwall.network.DFyberOffer;
import gala.mix.place.activity.window.ranking.RankingListFragment;
import gala.mix.place.activity.window.setting.CreateQRFragment;
import gala.mix.place.activity.window.setting.SettingFragment;
import gala.mix.place.activity.window.share.ReferralFragment;
import gala.mix.place.activity.window.store.StoreDetailFragment;
import gala.mix.place.activity.window.store.StoreListFragment;
import gala.mix.place.activity.window.test.TestCacheFragment;
import gala.mix.place.activity.window.test.TestNetworkDelayFragment;
import gala.mix.place.activity.window.test.TestSensorFragment;
import gala.mix.place.constant.CAppLovin;
import gala.mix.place.constant.CTapResearch;
import gala.mix.place.databinding.ActivityContainerBinding;
import gala.mix.place.network.api.APILottery;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.apiResult.RUserVideoView;
import gala.mix.place.widget.TitleBar;
import gala.mix.place.widget.TutorialView;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.dialog.MainDialog;
import gala.mix.place.widget.dialog.MoreActionDialog;
import gala.mix.place.widget.dialog.ScratchGameDialog;
import gala.mix.place.widget.pedometer.AppLovinVideoLoader;
import gala.mix.place.widget.pedometer.BaseAdLoader;
import gala.mix.place.widget.pedometer.BitLabsLoader;
import gala.mix.place.widget.pedometer.CpxResearchLoader;
import gala.mix.place.widget.pedometer.PollfishLoader;
import gala.mix.place.widget.pedometer.Providers;
import gala.mix.place.widget.pedometer.TapResearchLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Random;

/**
 * Host of the secondary screens. The intent's type extra picks the first fragment; fragments then
 * move on with changeFragment, and the title bar follows whichever fragment is on top. The store
 * and lottery fragments hand their coin, video and scratch steps to this activity.
 */
public class ContainerActivity extends BaseActivity {
    /**
     * Read by createFragment; a missing extra reads as -1, which ends in finish().
     */
    private static final String EXTRA_TYPE = "type";
    /**
     * Codes stored under EXTRA_TYPE; each maps to exactly one fragment in createFragment, so a new
     * screen needs both a launcher and a case there.
     */
    private static final int TYPE_STORE = 1, TYPE_LOTTERY = 2, TYPE_MISSION = 3, TYPE_MISSION_SUB = 4,
            TYPE_MY_REWARDS = 5, TYPE_RANKING = 6, TYPE_SHARE = 7, TYPE_SETTING = 8, TYPE_COUNTRY = 9,
            TYPE_ACHIEVEMENT = 10, TYPE_CREATE_QR = 11, TYPE_WEB = 12, TYPE_TEST_SENSOR = 13,
            TYPE_TEST_NETWORK_DELAY = 14, TYPE_TEST_CACHE_TIME = 15;

    /**
     * Bound by ButterKnife in onCreate and set back to null by unbinder in onDestroy.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tutorialView_rightTitleButton)
    TutorialView tutorialView_rightTitleButton;

    private Unbinder unbinder;
    /**
     * Read from the intent in onCreate and used again by finish, so the exit slide mirrors the
     * entry side.
     */
    private boolean leftAnimation;
    /**
     * Set once the coin view has been set up through getSubCoinSmall; later updates only toggle
     * its visibility.
     */
    private boolean coinShown;
    /**
     * clear() on each title update disposes the old observers but keeps the container usable;
     * dispose() in onDestroy ends it for good.
     */
    private final CompositeDisposable rightButtonObservers = new CompositeDisposable();

    /**
     * Created on the first video request and reused afterwards; the destroy method below releases
     * and nulls it.
     */
    private AppLovinVideoLoader mAppLovinVideoLoader;
    /**
     * Reward id of the video play in progress, read again when the watched video is reported.
     */
    private int mLotteryRewardId;
    /**
     * Each survey loader is created on first use by its display method, reused afterwards and
     * destroyed in onDestroy.
     */
    private TapResearchLoader mTapResearchLoader;
    private BitLabsLoader mBitLabsLoader;
    private CpxResearchLoader mCpxResearchLoader;
    private PollfishLoader mPollfishLoader;

    /**
     * The id is a DBanner.MType ordinal, as carried by the "start" extra of MainActivity. Types
     * without a screen here do nothing.
     */
    public static void launch(Context context, int id) {
        // Guards the values() index: -1, or an id equal to the number of types, would otherwise
        // throw ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= DBanner.MType.values().length) {
            return;
        }
        switch (DBanner.MType.values()[id]) {
            case ranking: launchRanking(context); break;
            case shopping: launchStore(context); break;
            // Statistics opens its own activity rather than a fragment here.
            case statistics: StatisticsActivity.launch(context); break;
            case lottery: launchLottery(context); break;
            case achievement: launchAchievement(context); break;
            case referral: launchShare(context); break;
            case mission: launchMission(context); break;
            case mycoupon: launchMyRewards(context); break;
            default: break;
        }
    }

    public static void launchStore(Context context) { start(context, newIntent(context, TYPE_STORE)); }

    public static void launchLottery(Context context) { start(context, newIntent(context, TYPE_LOTTERY)); }

    public static void launchMission(Context context) { start(context, newIntent(context, TYPE_MISSION)); }

    /**
     * Opens the mission hub with offers already loaded; AdScend offers put it on the second tab.
     */
    public static void launchMission(Context context, int position, ArrayList<DFyberOffer> fyberOffers, ArrayList<DAdScendOffer> adScendOffers) {
        Intent intent = newIntent(context, TYPE_MISSION);
        intent.putExtra("position", position);
        // Either list may be null; createFragment keeps the offers only when at least one list is
        // present.
        intent.putParcelableArrayListExtra("fyberOffers", fyberOffers);
        intent.putParcelableArrayListExtra("adScendOffers", adScendOffers);
        start(context, intent);
    }

    public static void launchMissionSub(Context context) { start(context, newIntent(context, TYPE_MISSION_SUB)); }

    public static void launchMyRewards(Context context) { start(context, newIntent(context, TYPE_MY_REWARDS)); }

    public static void launchRanking(Context context) { start(context, newIntent(context, TYPE_RANKING)); }

    public static void launchShare(Context context) { start(context, newIntent(context, TYPE_SHARE)); }

    public static void launchSetting(Context context) { start(context, newIntent(context, TYPE_SETTING)); }

    public static void launchCountry(Context context) { start(context, newIntent(context, TYPE_COUNTRY)); }

    public static void launchAchievement(Context context) { start(context, newIntent(context, TYPE_ACHIEVEMENT)); }

    /**
     * For callers on the left of the home pager (profile): the screen slides in from the left.
     */
    public static void launchAchievementLeftAnimation(Context context) {
        // leftAnimation makes onCreate slide in from the left and finish slide out to the left.
        start(context, newIntent(context, TYPE_ACHIEVEMENT).putExtra("leftAnimation", true));
    }

    public static void launchCreqteQR(Context context) { start(context, newIntent(context, TYPE_CREATE_QR)); }

    public static void launchWeb(Context context, String title, String url) {
        start(context, newIntent(context, TYPE_WEB).putExtra("title", title).putExtra("url", url));
    }

    public static void launchTestSensor(Context context) { start(context, newIntent(context, TYPE_TEST_SENSOR)); }

    public static void launchTestNetworkDelay(Context context) { start(context, newIntent(context, TYPE_TEST_NETWORK_DELAY)); }

    public static void launchTestCacheTime(Context context) { start(context, newIntent(context, TYPE_TEST_CACHE_TIME)); }

    private static Intent newIntent(Context context, int type) {
        return new Intent(context, ContainerActivity.class).putExtra(EXTRA_TYPE, type);
    }

    private static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }

    private BaseContainerFragment createFragment(Intent intent) {
        // A missing extra gives -1 and an unknown code matches no case; both return null, and
        // onCreate then finishes.
        switch (intent.getIntExtra(EXTRA_TYPE, -1)) {
            case TYPE_STORE: return StoreListFragment.getInstance();
            case TYPE_LOTTERY: return LotteryListFragment.getInstance();
            case TYPE_MISSION:
                ArrayList<DFyberOffer> fyberOffers = intent.getParcelableArrayListExtra("fyberOffers");
                ArrayList<DAdScendOffer> adScendOffers = intent.getParcelableArrayListExtra("adScendOffers");
                // Both lists absent means the plain launcher was used, so the hub is built without
                // preloaded offers.
                if (fyberOffers == null && adScendOffers == null) {
                    return MissionMainFragment.getInstance();
                }
                // position is -1 when the extra is absent.
                return MissionMainFragment.getInstance(intent.getIntExtra("position", -1), fyberOffers, adScendOffers);
            case TYPE_MISSION_SUB: return AdAnnecyMissionListFragment.getInstance();
            case TYPE_MY_REWARDS: return MyRewardsListFragment.getInstance();
            case TYPE_RANKING: return RankingListFragment.getInstance();
            case TYPE_SHARE: return ReferralFragment.getInstance();
            case TYPE_SETTING: return SettingFragment.getInstance();
            case TYPE_COUNTRY: return CountryListFragment.getInstance();
            case TYPE_ACHIEVEMENT: return AchievementListFragment.getInstance();
            case TYPE_CREATE_QR: return CreateQRFragment.getInstance();
            case TYPE_WEB: return WebFragment.getInstance(intent.getStringExtra("title"), intent.getStringExtra("url"));
            case TYPE_TEST_SENSOR: return TestSensorFragment.getInstance();
            case TYPE_TEST_NETWORK_DELAY: return TestNetworkDelayFragment.getInstance();
            case TYPE_TEST_CACHE_TIME: return TestCacheFragment.getInstance();
            default: return null;
        }
    }

    @Override
    public String getActivityName() {
        return ContainerActivity.class.getCanonicalName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        leftAnimation = getIntent().getBooleanExtra("leftAnimation", false);
        if (leftAnimation) {
            animatingSlideInFromLeft();
        } else {
            animatingSlideInFromRight();
        }

        // Data binding inflates the layout and sets it as content; ButterKnife binds titleBar and
        // the tutorial view from it, so binding must follow this call.
        ActivityContainerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_container);
        binding.setAppColor(getAppColor());
        makeGradientBg();
        unbinder = ButterKnife.bind(this);
        // Stays hidden until showTitleRightButtonTutorial finds that the pointer applies.
        tutorialView_rightTitleButton.setVisibility(View.GONE);

        // Every back-stack push or pop reruns updateTitleBar, keeping the bar in step with the top
        // fragment.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateTitleBar);
        // After a recreation the fragment manager restores the screens itself.
        if (savedInstanceState == null) {
            BaseContainerFragment fragment = createFragment(getIntent());
            if (fragment == null) {
                finish();
                return;
            }
            // commitNow runs at once, so getCurrentFragment below already finds the fragment; with
            // no back-stack entry, back from this first screen finishes the activity, and the
            // listener does not fire for it.
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commitNow();
        }
        // Also rebuilds the bar after a recreation, where the restored top fragment needs its
        // title and buttons again.
        updateTitleBar();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Runs for every fragment attached here, restored ones included, so each container
        // fragment can reach this activity through mActivity.
        if (fragment instanceof BaseContainerFragment) {
            ((BaseContainerFragment) fragment).mActivity = this;
        }
    }

    public void changeFragment(BaseContainerFragment fragment) {
        changeFragment(fragment, true);
    }

    /**
     * Puts the fragment on top; back returns to the previous one. animate false swaps without the
     * slide.
     */
    public void changeFragment(BaseContainerFragment fragment, boolean animate) {
        // Ignored once the activity is finishing, so late callbacks cannot push screens onto a
        // closing activity.
        if (fragment == null || isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            // The new screen slides in from the right over the old one, which holds still; on
            // back, the old one holds while the top one slides out to the right.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.anim_hold, R.anim.anim_hold, R.anim.slide_out_right);
        }
        // commitAllowingStateLoss lets a screen be pushed even after the state has been saved, at
        // the cost of losing that transaction if the activity is recreated; the back-stack entry
        // is named by getTAG().
        transaction.replace(R.id.frameLayout, fragment).addToBackStack(fragment.getTAG()).commitAllowingStateLoss();
    }

    private BaseContainerFragment getCurrentFragment() {
        // The fragment now in the frame, which is the top of the back stack; anything that is not
        // a BaseContainerFragment counts as none.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        return fragment instanceof BaseContainerFragment ? (BaseContainerFragment) fragment : null;
    }

    /**
     * Title, back button, right buttons and coin view follow the fragment on top. The previous
     * right-button observers are disposed, because the title bar keeps every click subscription.
     */
    public void updateTitleBar() {
        BaseContainerFragment fragment = getCurrentFragment();
        // titleBar is null before binding and after unbind, so back-stack changes at those times
        // are skipped.
        if (fragment == null || titleBar == null) {
            return;
        }
        // The back arrow goes through onBackPressed, so a fragment that uses back itself also
        // catches the arrow.
        titleBar.setTitle(fragment.getTitle(this), true, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        // Must run before the new observers are added; otherwise they would be disposed together
        // with the old ones.
        rightButtonObservers.clear();
        BaseContainerFragment.TitleImgBtn image = fragment.getTitleRightImage();
        BaseContainerFragment.TitleTextBtn text = fragment.getTitleRightText();
        // Starting from no right buttons means a screen that gives none shows none.
        titleBar.hideAllRightButtons();
        if (text != null) {
            rightButtonObservers.add(text.getDisposableObserver());
            titleBar.setOnRightText(getString(text.getTextR()), text.getDisposableObserver());
        }
        if (image != null) {
            rightButtonObservers.add(image.getDisposableObserver());
            titleBar.setOnRightIcon(image.getIcon(), image.getDisposableObserver());
            // The icon's setter hides the text; a screen that gives both (the missions hub) shows both.
            if (text != null) {
                titleBar.findViewById(R.id.v_right_text).setVisibility(View.VISIBLE);
            }
        }
        // Refreshes the right-hand info text for the new top fragment.
        updateTitle_TopRight();
        // getSubCoinSmall adds a click subscription on each call, so it runs once; later screens
        // only switch the coin view's visibility.
        if (fragment.getCoinView() && !coinShown) {
            coinShown = true;
            titleBar.getSubCoinSmall();
        } else {
            titleBar.findViewById(R.id.coinView).setVisibility(fragment.getCoinView() ? View.VISIBLE : View.GONE);
        }
        // The tutorial points at the right icon, so it is hidden when there is no icon.
        if (image == null) {
            hideTitleRightButtonTutorial();
        }
    }

    /**
     * Rewrites only the right-hand info text from the top fragment; titleBar is used without a
     * null check, so this must run while the views are bound.
     */
    public void updateTitle_TopRight() {
        BaseContainerFragment fragment = getCurrentFragment();
        if (fragment != null) {
            titleBar.setRightInfoText(fragment.getTitleRightText_information(this));
        }
    }

    public void setTitleBarProgress(int progress) {
        titleBar.setProgress(progress);
    }

    /**
     * Points at the ranking button on the right of the title bar until the ranking screen has been
     * opened once. Shown only while the top fragment has that button and rankings are enabled. The
     * page that calls this may sit inside the top fragment (the missions hub), so the title bar
     * first takes its button.
     */
    public void showTitleRightButtonTutorial() {
        updateTitleBar();
        BaseContainerFragment fragment = getCurrentFragment();
        // A missing token is treated like rankings being disabled.
        RToken token = UserSetting.getTokenObject(this);
        if (fragment == null || fragment.getTitleRightImage() == null || token == null || !token.isEnablesRanking()
                || TutorialSetting.wasRankingShown(this)) {
            return;
        }
        tutorialView_rightTitleButton.setTextUp(TutorialView.ViewLocation.RIGHT, getString(R.string.tutorial_ranking));
        tutorialView_rightTitleButton.setVisibility(View.VISIBLE);
    }

    public void hideTitleRightButtonTutorial() {
        if (tutorialView_rightTitleButton != null) {
            tutorialView_rightTitleButton.setVisibility(View.GONE);
        }
    }

    /**
     * Records the visit through TutorialSetting and hides the pointer at once.
     */
    public void readTitleRightButtonTutorial() {
        TutorialSetting.visitedRanking(this);
        hideTitleRightButtonTutorial();
    }

    // ---------------------------------------------------------------------------------------------
    // store and lottery

    public boolean hasEnoughCoin(DReward reward) {
        // A null reward is never affordable. With a 100-coin reward, a balance of 120 gives true
        // and 99 gives false.
        return reward != null && UserSetting.getCoin(this) >= reward.getCoins();
    }

    /**
     * Store: the balance is short, so the dialog offers ways to earn coins. Lottery: the dialog
     * offers a video play or a play for the reward's coins.
     */
    public void showMoreCoinDialog(int type, DReward reward) {
        if (reward == null) {
            return;
        }
        // Any type other than typeLottery is handled as the store case.
        boolean lottery = type == StoreDetailFragment.typeLottery;
        // Lottery gets the video-and-coin variant and the store gets WITH_NOTHING; both receive
        // the reward's coin count.
        MoreActionDialog dialog = MoreActionDialog.getInstance(this,
                lottery ? MoreActionDialog.Type.WITH_VIDEO_COIN : MoreActionDialog.Type.WITH_NOTHING,
                reward.getCoins(), new MoreActionDialog.ClickListener() {
                    @Override
                    public void onClickedWatchAd() {
                        showVideoAd(type, reward);
                    }

                    @Override
                    public void onClickedPlayLottery() {
                        // Only the lottery variant offers a coin play, so the store dialog ignores
                        // this click.
                        if (!lottery) {
                            return;
                        }
                        // With 50 coins against a 100-coin reward, the dialog reopens in store
                        // mode with the ways to earn more.
                        if (hasEnoughCoin(reward)) {
                            playLotteryWithCoin(reward.getRewardId());
                        } else {
                            showMoreCoinDialog(StoreDetailFragment.typeStore, reward);
                        }
                    }

                    @Override
                    public void onClickedMission() {
                        clickOfferwall();
                    }

                    @Override
                    public void onClickedSurvey() {
                        displayPollfish();
                    }

                    @Override
                    public void onClickedInvite() {
                        launchShare(ContainerActivity.this);
                    }
                });
        dialog.setHasClose(true);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Plays the lottery video; its reward comes back through getScratchDataFromServer_Reward.
     * During the video cool time the lottery dialog is shown instead, which counts it down.
     */
    public void showVideoAd(int type, DReward reward) {
        if (reward == null) {
            return;
        }
        // During cool time no video is loaded; the dialog is reopened with the same type instead.
        if (MoreActionDialog.isInCoolTime(this)) {
            showMoreCoinDialog(type, reward);
            return;
        }
        // Stored before loading, because the result arrives later in
        // getScratchDataFromServer_Reward, which receives only the partner ids.
        mLotteryRewardId = reward.getRewardId();
        // Created once and reused across plays; the activity is passed for both constructor
        // arguments.
        if (mAppLovinVideoLoader == null) {
            mAppLovinVideoLoader = new AppLovinVideoLoader(this, this);
        }
        mAppLovinVideoLoader.load(CAppLovin.getVideoLotteryPlacementId());
    }

    public void destroyAppLovinVideoAd() {
        // Nulling the field makes the next showVideoAd build a fresh loader.
        if (mAppLovinVideoLoader != null) {
            mAppLovinVideoLoader.onDestroy();
            mAppLovinVideoLoader = null;
        }
    }

    /**
     * Reports the watched lottery video. The server draws the result and sets the next video
     * time, which is kept in the token for the cool-time checks.
     */
    public void getScratchDataFromServer_Reward(String partner, String partnerResponseId) {
        // Copied before the request, so a later showVideoAd that changes mLotteryRewardId cannot
        // change this report.
        final int rewardId = mLotteryRewardId;
        showStrictLoading();
        // Subscribed on the io scheduler with the service call chained through flatMap; results
        // arrive on the main thread, and the subscription is kept in _disposables.
        _disposables.add(MasterApplication.getInstance()
                .getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(b -> MasterApplication.getInstance().createService(this, APILottery.class).addUserVideoView(rewardId, partner, partnerResponseId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RUserVideoView>() {
                    @Override
                    public void onSuccess(RUserVideoView r) {
                        hideLoading();
                        // A failed response, or one with no result, goes to dealWithError and
                        // shows no scratch card.
                        if (!r.isSuccessful() || r.getResult() == null) {
                            dealWithError(r);
                            return;
                        }
                        RToken token = UserSetting.getTokenObject(ContainerActivity.this);
                        // Without a stored token the next video time is not saved, but the card is
                        // still shown.
                        if (token != null) {
                            token.setNextVideoViewDate(r.getResult().getNextVideoViewDate());
                            UserSetting.setTokenObject(ContainerActivity.this, token);
                        }
                        // The result's isSuccess decides whether the card hides a winning number.
                        showScratchGame(r.getResult().isSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        MasterApplication.getInstance().isServerError(ContainerActivity.this, e);
                    }
                }));
    }

    /**
     * Spends the reward's coins on one draw. A positive result is a win.
     */
    private void playLotteryWithCoin(int rewardId) {
        showStrictLoading();
        _disposables.add(MasterApplication.getInstance()
                .getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(b -> MasterApplication.getInstance().createService(this, APILottery.class).addUserRewardLottery(rewardId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RNumber>() {
                    @Override
                    public void onSuccess(RNumber r) {
                        hideLoading();
                        // Any non-zero return value is an error; with zero, a result of 0 shows a
                        // losing card and 3 a winning one.
                        if (r.getReturnValue() != 0) {
                            dealWithError(r);
                            return;
                        }
                        // Runs only after a successful draw, before the card is shown.
                        MasterApplication.getInstance().getUserCoins();
                        showScratchGame(r.getResult() > 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        MasterApplication.getInstance().isServerError(ContainerActivity.this, e);
                    }
                }));
    }

    /**
     * Six two-digit numbers under the scratch layer; a win hides the winning number among them.
     */
    private void showScratchGame(boolean isWin) {
        Random random = new Random();
        // The winning number is two-digit, 10 to 99.
        int win = 10 + random.nextInt(90);
        // winAt in 0 to 5 picks the slot for the winning number; -1 matches no slot, so a loss
        // shows six other numbers.
        int winAt = isWin ? random.nextInt(6) : -1;
        SpannableStringBuilder numbers = new SpannableStringBuilder();
        // With win 42, a random draw of 0 gives 10 + (32 + 1 + 0) % 90 = 43, and 88 gives 10 + 121
        // % 90 = 41, so the other numbers cover 10 to 99 except 42.
        for (int i = 0; i < 6; i++) {
            // Any other number is 1 to 89 steps away from the winning one, so it never matches.
            int n = i == winAt ? win : 10 + (win - 10 + 1 + random.nextInt(89)) % 90;
            if (i > 0) {
                // Three numbers per row: a newline goes before the fourth and three spaces between
                // the others.
                numbers.append(i == 3 ? "\n" : "   ");
            }
            int start = numbers.length();
            numbers.append(String.valueOf(n));
            // Only the winning slot can equal win, so at most one number is coloured, and none on
            // a loss.
            if (n == win) {
                numbers.setSpan(new ForegroundColorSpan(getAppColor().getCircleB()), start, numbers.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The dialog receives the result, the winning number as text and the six laid-out numbers.
        ScratchGameDialog dialog = new ScratchGameDialog(this, isWin, String.valueOf(win), numbers);
        dialog.setOnDismissListener(d -> {
            // The win dialog follows the card only on a win and only while the activity is not
            // finishing, since it is shown through this activity's fragment manager.
            if (isWin && !isFinishing()) {
                showWinDialog();
            }
        });
        dialog.show();
    }

    /**
     * A purchase or a won lottery lands in My Rewards; the button opens it.
     */
    public void showWinDialog() {
        // The button pushes a fresh My Rewards list onto this activity's back stack.
        MainDialog.newInstance(this, getString(R.string.scratch_result_success),
                v -> changeFragment(MyRewardsListFragment.getInstance()),
                getString(R.string.btn_see_your_reward), true).show(getSupportFragmentManager());
    }

    // ---------------------------------------------------------------------------------------------
    // surveys (mission screen)

    public void displayTapResearch() {
        // The loader and its placement identifier are set up once; later calls reuse both.
        if (mTapResearchLoader == null) {
            mTapResearchLoader = new TapResearchLoader(this);
            mTapResearchLoader.setPlacementIdentifier(CTapResearch.getIdentifier());
        }
        displaySurvey(mTapResearchLoader, Providers.tapResearch, mTapResearchLoader.isSurveyReady(), mTapResearchLoader::open);
    }

    public void displayBitLabs() {
        if (mBitLabsLoader == null) {
            mBitLabsLoader = new BitLabsLoader(this);
        }
        displaySurvey(mBitLabsLoader, Providers.bitLabs, mBitLabsLoader.isSurveyReady(), mBitLabsLoader::open);
    }

    public void displayCpxResearch() {
        if (mCpxResearchLoader == null) {
            mCpxResearchLoader = new CpxResearchLoader(this);
        }
        displaySurvey(mCpxResearchLoader, Providers.cpxResearch, mCpxResearchLoader.isSurveyReady(), mCpxResearchLoader::open);
    }

    public void displayPollfish() {
        if (mPollfishLoader == null) {
            mPollfishLoader = new PollfishLoader(this);
        }
        displaySurvey(mPollfishLoader, Providers.pollfish, mPollfishLoader.isSurveyReady(), mPollfishLoader::openIfPossible);
    }

    /**
     * The user already picked the provider in the survey dialog, so its wall opens as soon as the
     * provider has a survey; without one the user is told there is nothing to do.
     */
    private void displaySurvey(BaseAdLoader loader, int provider, boolean ready, Runnable open) {
        // A ready survey opens at once, with no loading indicator.
        if (ready) {
            open.run();
            return;
        }
        // Otherwise a loading indicator stays up until the listener hears back.
        showLoading();
        // A new listener is set on the reused loader for each call, so it carries this call's open
        // action.
        loader.setAdListener(provider, new BaseAdLoader.AdLoaderListener() {
            @Override
            public void onReady(int provider) {
                hideLoading();
                open.run();
            }

            @Override
            public void onNoAd(int provider) {
                // No survey and a failed load end the same way: the loading hides and a dialog
                // reports that there is nothing to do.
                onFailed(provider);
            }

            @Override
            public void onFailed(int provider) {
                hideLoading();
                DialogFactory.show(ContainerActivity.this, getString(R.string.no_mission_list));
            }

            // Showing, closing and requesting need no handling here.
            @Override
            public void onShown(int provider, boolean reward) {
            }

            @Override
            public void onClosed(int provider) {
            }

            @Override
            public void onRequesting(int provider) {
            }
        });
        // load runs only after the listener is set, so an early answer is not missed.
        loader.load();
    }

    @Override
    public void onBackPressed() {
        BaseContainerFragment fragment = getCurrentFragment();
        // A fragment that handles back itself reports isBackInUse, and the press stops here;
        // otherwise the back stack pops, or the activity finishes when the stack is empty.
        if (fragment != null && fragment.isBackInUse()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The exit slide is set right after super.finish() and mirrors the entry side chosen in
        // onCreate.
        super.finish();
        if (leftAnimation) {
            animatingSlideOutToLeft();
        } else {
            animatingSlideOutToRight();
        }
    }

    @Override
    protected void onDestroy() {
        // After dispose the container is closed for good, so any later add is disposed at once.
        rightButtonObservers.dispose();
        destroyAppLovinVideoAd();
        // Loaders that were never created are still null and are skipped.
        for (BaseAdLoader loader : new BaseAdLoader[]{mTapResearchLoader, mBitLabsLoader, mCpxResearchLoader, mPollfishLoader}) {
            if (loader != null) {
                loader.onDestroy();
            }
        }
        super.onDestroy();
        // Views are unbound last, after super.onDestroy.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
