/*
 * Loads and shows rewarded videos for several screens, and routes each reward by placement id to
 * whichever of the pedometer view, mission fragment or container activity this loader was built
 * with. load(placementId) is the user-triggered path: it shows the loading spinner, starts a
 * one-second watchdog that gives up after 25 seconds, and sets mShowsVideo so that onAdLoaded()
 * can call show() with the stored placement. preload() and the reloads after hide, display
 * failure, timeout or load failure run with mShowsVideo false, and only when isPreLoadable()
 * allows them. The static mIsRequested flag, set by the request listener, prevents overlapping
 * loadAd() calls.
 */
package gala.mix.place.widget.pedometer;

import android.os.Handler;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.offerwall.FyberMissionListFragment;
import gala.mix.place.constant.CAppLovin;
import gala.mix.place.constant.CPartners;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.VideoLoaderTool;
import gala.mix.place.widget.PedometerView;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.dialog.MoreActionDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class AppLovinVideoLoader extends VideoAdLoader implements MaxRewardedAdListener, MaxAdRequestListener {
    private final String TAG = "AppLovinVideoLoader";

    private MaxRewardedAd rewardedAd;
    private int retryAttempt;

    /**
     * Static and shared by all instances. It is set on request start and cleared on load, load
     * failure, preload and reinitialize.
     */
    private static boolean mIsRequested;
    /**
     * True while a user-requested load waits to display. Background reloads clear it, so they
     * never show an ad or a failure dialog.
     */
    private boolean mShowsVideo;

    /**
     * Set only by a forced load. show() will not play without it, and it chooses between the two
     * no-video messages.
     */
    private String placementId;

    public AppLovinVideoLoader(BaseActivity activity, ContainerActivity containerActivity) {
        super(activity, containerActivity);
    }

    public AppLovinVideoLoader(BaseActivity activity, FyberMissionListFragment fragment) {
        super(activity, fragment);
    }

    public AppLovinVideoLoader(BaseActivity activity, PedometerView pedometerView) {
        super(activity, pedometerView);
    }

    @Override
    public void onAdRequestStarted(String adUnitId) {
        Mylog.i(TAG, "onAdRequestStarted()");
        mIsRequested = true;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        Mylog.i(TAG, "onUserRewarded()");
        if (mActivity == null) {
            return;
        }

        // Rewarded ad was displayed and user should receive the reward
        String placementId = ad.getPlacement();

        // The placement comes from the ad and shadows the field. Branches are checked in order:
        // the first whose target was given to the constructor and whose placement matches handles
        // the reward, and a reward matching none is ignored. For example, the bonus placement in a
        // loader built with a pedometer view calls getAPIUserStepBonus().
        if (mPedometerView != null &&
                Objects.equals(placementId, CAppLovin.getVideoCoinCollectionPlacementId())) {
            // Pedometer画面・コイン回収BannerView実装
            VideoLoaderTool.setAutoCoinCollection(mActivity);
            mPedometerView.markAutoCoinVideoWatched();
            return;
        }

        if (mPedometerView != null &&
                Objects.equals(placementId, CAppLovin.getVideoBonusCoinPlacementId())) {
            // Pedometer画面・ボーナス動画
            mPedometerView.getAPIUserStepBonus();
            return;
        }

        if (mFyberMissionListFragment != null &&
                Objects.equals(placementId, CAppLovin.getVideoMissionsPlacementId())) {
            // ミッション画面・動画
            mFyberMissionListFragment.addUserFreeCoinForVideoMission();
            return;
        }

        if (mContainerActivity != null &&
                Objects.equals(placementId, CAppLovin.getVideoLotteryPlacementId())) {
            // Container画面・スクラッチ実装
            mContainerActivity.getScratchDataFromServer_Reward(CPartners.appLovin, null);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        Mylog.i(TAG, "onRewardedVideoStarted()");
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        Mylog.i(TAG, "onRewardedVideoCompleted()");
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Mylog.i(TAG, "onAdLoaded()");
        // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
        mIsRequested = false;
        // The load time is saved in user settings on every successful load, whether or not the ad
        // is then shown.
        UserSetting.setVideoAdTimestamp(mActivity);

        show();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Display ends both the watchdog and the spinner. Dismiss listeners are removed before
        // hideLoading(), so hiding the spinner here does not run them.
        mShowsVideo = false;
        destroyTimer();
        if (mActivity.isLoadingShowing()) {
            mActivity.removeAllLoadingDismissListeners();
            mActivity.hideLoading();
        }
        Mylog.i(TAG, "onAdDisplayed()");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Mylog.i(TAG, "onAdHidden()");
        // Rewarded ad is hidden. Pre-load the next ad
        if (rewardedAd != null && isPreLoadable()) {
            mShowsVideo = false;
            rewardedAd.loadAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Mylog.i(TAG, "onAdClicked()");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Mylog.i(TAG, "onAdLoadFailed() - " + adUnitId + " / " + error.getMessage());
        // Rewarded ad failed to load
        // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        mIsRequested = false;
        if (mActivity == null) {
            return;
        }

        // The user sees a failure only when they asked for a video; background failures stay
        // silent. The coin collection placement gets its own message.
        if (mShowsVideo) {
            destroyTimer();
            mActivity.hideLoading();
            DialogFactory.show(mActivity,
                    Objects.equals(placementId, CAppLovin.getVideoCoinCollectionPlacementId())?
                            mActivity.getString(R.string.no_video_available_for_auto_coin_collection):
                            mActivity.getString(R.string.no_video_available)
            );
        }

        retryAttempt++;
        // Backoff waits 2, 4, 8, 16 and 32 s for attempts 1 to 5, then 64 s from attempt 6 on.
        // onAdLoaded() resets the count.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        new Handler().postDelayed(() -> {
            // The retry is skipped if a request is already running, the ad was destroyed, or an ad
            // is already ready.
            if (!mIsRequested && rewardedAd != null && !rewardedAd.isReady()) {
                if (isPreLoadable()) {
                    mShowsVideo = false;
                    rewardedAd.loadAd();
                }
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Mylog.i(TAG, "onAdDisplayFailed()");
        if (mActivity == null) {
            return;
        }

        destroyTimer();
        mActivity.hideLoading();
        // Unlike load failures, display failures always show the message, since show() plays only
        // when mShowsVideo marks a forced load.
        DialogFactory.show(mActivity,
                Objects.equals(placementId, CAppLovin.getVideoCoinCollectionPlacementId())?
                        mActivity.getString(R.string.no_video_available_for_auto_coin_collection):
                        mActivity.getString(R.string.no_video_available)
        );

        if (rewardedAd != null && isPreLoadable()) {
            mShowsVideo = false;
            rewardedAd.loadAd();
        }
    }

    // ---------------------------------------------------------------------------------------------

    private Disposable _disposable;
    /**
     * Wall-clock start of the current forced load, which the watchdog compares against.
     */
    private long mIsLoadingTimestamp;

    @Override
    public void onDestroy() {
        destroyTimer();
        super.onDestroy();
    }

    /**
     * Disposing stops the interval. The null field is also what onNext checks to ignore a tick
     * that was already queued.
     */
    private void destroyTimer() {
        if (_disposable != null) {
            _disposable.dispose();
            _disposable = null;
        }
    }

    public void preload() {
        Mylog.i(TAG, "preload()");
        // The shared flag is cleared first so a stale request mark cannot block this preload. The
        // null placement is not stored, because only forced loads set the field.
        mIsRequested = false;
        if (!isPreLoadable()) {
            return;
        }
        load(null, false);
    }

    public void load(String placementId) {
        load(placementId, true);
    }

    private void load(String placementId, boolean isForced) {
        Mylog.i(TAG, "load() - " + mIsRequested);
        if (mActivity == null) {
            return;
        }

        // interval(0, 1, SECONDS) ticks immediately and then every second on an io thread. Ticks
        // are handled on the main thread and dropped under backpressure.
        if (isForced) {
            this.placementId = placementId;
            mActivity.showLoading();
            destroyTimer();
            mIsLoadingTimestamp = System.currentTimeMillis();
            // ローディング表示中に毎秒確認し、25秒を超えたらタイムアウトとして扱う
            _disposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .flatMap(num -> Flowable.just(true))
                    .onBackpressureDrop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (mActivity == null || _disposable == null || _disposable.isDisposed()) {
                                return;
                            }
                            // Once the spinner is gone, the watchdog stops itself.
                            if (!mActivity.isLoadingShowing()) {
                                destroyTimer();
                                return;
                            }
                            // The timeout fires on the first tick past 25000 ms. A tick at 26 s
                            // sees 26000 > 25000, so it rebuilds the ad, hides the spinner, shows
                            // the placement's message and may start a background reload. Here
                            // placementId is the load() parameter, which matches the stored field.
                            if (System.currentTimeMillis() - mIsLoadingTimestamp > 25 * 1000) {
                                destroyTimer();
                                reinitialize();
                                mActivity.hideLoading();
                                DialogFactory.show(mActivity,
                                        Objects.equals(placementId, CAppLovin.getVideoCoinCollectionPlacementId())?
                                                mActivity.getString(R.string.no_video_available_for_auto_coin_collection):
                                                mActivity.getString(R.string.no_video_available)
                                );

                                if (rewardedAd != null && isPreLoadable()) {
                                    mShowsVideo = false;
                                    rewardedAd.loadAd();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        // When settings report the video ad as expired, the ad object is rebuilt before any show
        // or request.
        if (UserSetting.shouldExpireVideoAd(mActivity)) {
            reinitialize();
        }
        if (rewardedAd == null) {
            // 遅延初期化
            rewardedAd = MaxRewardedAd.getInstance(CAppLovin.getRewardedVideoUnitId(), mActivity);
            rewardedAd.setListener(this);
            rewardedAd.setRequestListener(this);
        }

        mShowsVideo = isForced;
        // A ready ad plays at once if forced. Otherwise a request starts only when no instance has
        // one outstanding.
        if (rewardedAd.isReady()) {
            show();
        } else if (!mIsRequested) {
            rewardedAd.loadAd();
        }
    }

    /**
     * Clears the shared request flag, destroys the current ad, and fetches a new instance with
     * this loader registered as both listeners.
     */
    private void reinitialize() {
        mIsRequested = false;
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
            Mylog.i(TAG, "destroy()");
        }

        rewardedAd = MaxRewardedAd.getInstance(CAppLovin.getRewardedVideoUnitId(), mActivity);
        rewardedAd.setListener(this);
        rewardedAd.setRequestListener(this);
    }

    @Override
    public void show() {
        if (mActivity == null) {
            return;
        }
        if (rewardedAd == null) {
            return;
        }
        // Both the forced flag and a non-empty placement are required, so preloads never play.
        if (mShowsVideo && !TextUtils.isEmpty(placementId) && rewardedAd.isReady()) {
            rewardedAd.showAd(placementId);
        }
    }

    private boolean isPreLoadable() {
        if (mActivity == null) {
            return false;
        }

        // If either the more-action dialog or the video mission is out of its cool time,
        // preloading is allowed without the coin checks below.
        if (!MoreActionDialog.isInCoolTime(mActivity)
                || !FyberMissionListFragment.isVideoMissionInCoolTime(mActivity)) {
            return true;
        }

        DBWalkDay walkDay = DBWalkDay.getTodayCopy();
        if (walkDay == null) {
            return false;
        }
        // 自動裏ここ収集中は何もしない
        if (walkDay.isAutoCoinLocallyEnabled()) {
            return false;
        }

        // Otherwise, preloading needs coins available in today's record, auto coin not already
        // enabled today, and a stored auto coin state of 0 or 1.
        int coinAvailable = walkDay.getCoinAvailable();
        DeviceSetting.AutoCoinCollection autoCoin = DeviceSetting.getAutoCoinCollection(mActivity);
        return coinAvailable > 0 &&
                !UserSetting.isTodayAutoCoinEnabled(mActivity) &&
                (autoCoin.getState() == 0 ||
                        autoCoin.getState() == 1);
    }
}
