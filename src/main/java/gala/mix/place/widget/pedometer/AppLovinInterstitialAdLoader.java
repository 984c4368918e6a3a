/*
 * Wraps one lazily created interstitial MAX ad so it can be loaded either to show at once or
 * quietly in the background. load() marks the request as forced through mShowsAd, and onAdLoaded()
 * calls show(), which displays only while that flag is still set. After an ad is hidden or fails
 * to display, or after a load failure and an exponential delay, a background reload starts only if
 * isPreLoadable() says coins are waiting for manual collection. The static mIsRequested flag, set
 * by the request listener, keeps a second loadAd() from starting while one is in flight.
 */
package gala.mix.place.widget.pedometer;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.CAppLovin;
import gala.mix.place.utils.Mylog;

import java.util.concurrent.TimeUnit;

public class AppLovinInterstitialAdLoader implements MaxAdListener, MaxAdRequestListener {
    private final String TAG = "AppLovinInterstitialAdLoader";

    private final BaseActivity mActivity;
    private MaxInterstitialAd ad;
    private int retryAttempt;

    /**
     * Static, so the flag is shared by every instance. A request still outstanding in one instance
     * stops loadAd in another. It is set when a request starts and cleared on load, load failure
     * and preload.
     */
    private static boolean mIsRequested;
    /**
     * True only while a forced load() is waiting to display. It is cleared when the ad is
     * displayed and before every background reload, so those reloads never pop up an ad.
     */
    private boolean mShowsAd;

    public AppLovinInterstitialAdLoader(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onAdRequestStarted(String adUnitId) {
        Mylog.i(TAG, "onAdRequestStarted()");
        mIsRequested = true;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Mylog.i(TAG, "onAdLoaded()");
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
        // Clearing the shared flag here lets the next load() or delayed retry issue a new request.
        mIsRequested = false;

        show();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Mylog.i(TAG, "onAdDisplayed()");
        if (mActivity == null) {
            return;
        }
        // 既に表示されている場合に２回目以降の表示を防ぐ
        mShowsAd = false;

        // Each displayed interstitial resets the user's manual collected coin count in settings.
        UserSetting.resetManualCollectedCoins(mActivity);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Mylog.i(TAG, "onAdHidden()");
        // Interstitial ad is hidden. Pre-load the next ad
        if (this.ad != null && isPreLoadable()) {
            mShowsAd = false;
            this.ad.loadAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Mylog.i(TAG, "onAdClicked()");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Mylog.i(TAG, "onAdLoadFailed() - " + adUnitId + " / " + error.getMessage());
        mIsRequested = false;
        // Interstitial ad failed to load
        // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        if (mActivity == null) {
            return;
        }
        retryAttempt++;
        // The delay is 2 to the power min(6, retryAttempt) seconds: attempt 1 waits 2 s, attempt 3
        // waits 8 s, and attempt 6 or later waits 64 s. A successful load resets the counter.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The no-argument Handler posts to the looper of the thread that delivered this callback.
        new Handler().postDelayed(() -> {
            // The retry is dropped if another request started meanwhile, the ad was destroyed, or
            // an ad is already ready.
            if (!mIsRequested && ad != null && !ad.isReady()) {
                if (isPreLoadable()) {
                    mShowsAd = false;
                    ad.loadAd();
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
        if (this.ad != null && isPreLoadable()) {
            mShowsAd = false;
            this.ad.loadAd();
        }
    }

    // ---------------------------------------------------------------------------------------------

    public boolean isReady() {
        return ad != null && ad.isReady();
    }

    public void preload() {
        preload(true);
    }

    public void preload(boolean forced) {
        Mylog.i(TAG, "preload()");
        // The shared flag is cleared first, so a request left marked by another instance cannot
        // block this one. The no-argument overload passes true and so skips the isPreLoadable()
        // check.
        mIsRequested = false;
        if (!forced && !isPreLoadable()) {
            return;
        }
        load(false);
    }

    public void load() {
        load(true);
    }

    private void load(boolean isForced) {
        Mylog.i(TAG, "load() - " + mIsRequested);
        if (mActivity == null) {
            return;
        }

        // The ad object is created once and reused until onDestroy() clears it.
        if (ad == null) {
            ad = new MaxInterstitialAd(CAppLovin.getInterstitialUnitId(), mActivity);
            ad.setListener(this);
            ad.setRequestListener(this);
        }

        mShowsAd = isForced;
        // An ad that is already ready is shown at once if forced; otherwise a request is sent only
        // when none is outstanding.
        if (ad.isReady()) {
            show();
        } else if (!mIsRequested) {
            ad.loadAd();
        }
    }

    public void show() {
        if (mActivity == null) {
            return;
        }
        if (ad == null) {
            return;
        }
        if (mShowsAd && ad.isReady()) {
            ad.showAd();
        }
    }

    private boolean isPreLoadable() {
        if (mActivity == null) {
            return false;
        }
        // Reads a copy of today's walk record; without one, nothing is preloaded.
        DBWalkDay walkDay = DBWalkDay.getTodayCopy();
        if (walkDay == null) {
            return false;
        }
        // 自動裏ここ収集中は何もしない

        if (walkDay.isAutoCoinLocallyEnabled()) {
            return false;
        }

        // コインが貯まっているはずの状況である場合
        int coinAvailable = walkDay.getCoinAvailable();
        return UserSetting.shouldShowManualCoinCollectionBanner(mActivity, coinAvailable);
    }

    public void onDestroy() {
        Mylog.i(TAG, "onDestroy()");
        if (ad != null) {
            // Nulling the field lets a later load() create a fresh ad object.
            ad.destroy();
            ad = null;
        }
    }
}
