/*
 * Loads and shows a rewarded video for one of three hosts and grants that host's reward after the
 * video closes. The constructor used picks the video type: the container activity gets the
 * lottery, the mission fragment gets the mission and the pedometer view gets the coin video. load
 * shows a loading indicator and requests the ad; once the ad is loaded, show plays it and hides
 * the indicator. onRewarded sets a reward flag that onRewardedVideoAdClosed checks, granting the
 * reward unless the user left the app after being rewarded. A failed load hands the same host to a
 * Unity video loader instead.
 */
package gala.mix.place.widget.pedometer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.offerwall.FyberMissionListFragment;
import gala.mix.place.constant.CAdMob;
import gala.mix.place.constant.CPartners;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.VideoLoaderTool;
import gala.mix.place.widget.PedometerView;

public class AdmobVideoLoader extends VideoAdLoader implements RewardedVideoAdListener
{
    private final String TAG = "AdmobVideoLoader";

    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Set by onRewarded and cleared at the start of each load; the coin branch also clears it
     * after granting.
     */
    public boolean isAdmobVideoAdRewarded = false;
    /**
     * Set only when the user leaves the app after the reward was earned; it suppresses the reward
     * on close.
     */
    private boolean isAdmobVideoAdRewardedAndLeftApplication = false;

    private enum VideoType
    {
        VIDEO_COIN,
        VIDEO_MISSION,
        VIDEO_LOTTERY
    }
    /**
     * Every constructor overwrites this default.
     */
    private AdmobVideoLoader.VideoType mVideoType = VideoType.VIDEO_LOTTERY;

    public UnityVideoLoader mUnityVideoLoader = null; // fallback when the admob video fails to load

    /******************************************************************************************
     * Constructors
     ******************************************************************************************/
    public AdmobVideoLoader(BaseActivity a, ContainerActivity ca)
    {
        super(a, ca);
        mVideoType = VideoType.VIDEO_LOTTERY;
    }

    public AdmobVideoLoader(BaseActivity a, FyberMissionListFragment mlf)
    {
        super(a , mlf);
        mVideoType = VideoType.VIDEO_MISSION;
    }

    public AdmobVideoLoader(BaseActivity a, PedometerView pedometerView)
    {
        super(a, pedometerView);
        mVideoType = VideoType.VIDEO_COIN;
    }

    @Override
    public void onResume()
    {
        // Passes the host's life cycle on to the video ad, which takes the activity.
        if(mRewardedVideoAd != null) mRewardedVideoAd.resume(mActivity);
        super.onResume();
    }

    @Override
    public void onPause()
    {
        if(mRewardedVideoAd != null) mRewardedVideoAd.pause(mActivity);
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        if (mRewardedVideoAd != null)
        {
            mRewardedVideoAd.setRewardedVideoAdListener(null);
            mRewardedVideoAd.destroy(mActivity);
            mRewardedVideoAd = null;
        }

        // The fallback loader is torn down together with this one.
        if(mUnityVideoLoader != null)
        {
            mUnityVideoLoader.onDestroy();
            mUnityVideoLoader = null;
        }
        super.onDestroy();
    }

    public void load(String mVideoRailId)
    {
        if(mActivity == null) return;

        // Both flags restart so that a reward from an earlier video cannot carry into this one.
        isAdmobVideoAdRewarded = false;
        isAdmobVideoAdRewardedAndLeftApplication = false;
        mActivity.showLoading();

        if(mRewardedVideoAd == null)
        {
            // Created once with the application context and reused for later loads.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mActivity.getApplicationContext());
            mRewardedVideoAd.setRewardedVideoAdListener(this);
        }
        mRewardedVideoAd.loadAd(mVideoRailId, CAdMob.getTargetedBuilder());
    }


    /********************************************************************************************
     * RewardedVideoAdListener implements
     ********************************************************************************************/
    @Override
    public void onRewardedVideoAdLoaded()
    {
        // Shows the video as soon as it is loaded.
        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) show();
        Mylog.i(TAG, "onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdOpened()
    {
        Mylog.i(TAG, "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted()
    {
        Mylog.i(TAG, "onRewardedVideoStarted");
    }


    @Override
    public void onRewardedVideoAdClosed()
    {
        // Nothing is granted unless onRewarded ran for this video and both the ad and the host
        // still exist.
        if (mRewardedVideoAd != null && mActivity != null && isAdmobVideoAdRewarded == true)
        {
            if(isAdmobVideoAdRewardedAndLeftApplication == false)
            {
                // Grants by type: the coin video enables auto coin collection and marks it
                // watched, the mission adds free coins, and the lottery asks the server for
                // scratch reward data with the admob partner.
                if(mPedometerView != null && mVideoType == VideoType.VIDEO_COIN)  //<important> pedometerView may be null
                {
                    VideoLoaderTool.setAutoCoinCollection(mActivity);
                    mPedometerView.markAutoCoinVideoWatched();

                    isAdmobVideoAdRewarded = false;
                }
                else if(mFyberMissionListFragment != null && mVideoType == VideoType.VIDEO_MISSION) //<important> mFyberMissionListFragment may be null
                {
                    Mylog.i(TAG, "onRewardedVideoAdClosed() > addUserFreeCoinForVideoMission()");
                    mFyberMissionListFragment.addUserFreeCoinForVideoMission();
                }
                else if(mContainerActivity != null && mVideoType == VideoType.VIDEO_LOTTERY) //<important> mContainerActivity may be null
                {
                    Mylog.i(TAG, "onRewardedVideoAdClosed() > getScratchDataFromServer_Reward()");
                    mContainerActivity.getScratchDataFromServer_Reward(CPartners.admob, null);
                }
            }

            // Cleared after every rewarded close, whether or not the reward was granted.
            isAdmobVideoAdRewardedAndLeftApplication = false;
            Mylog.i(TAG, "onRewardedVideoAdClosed");
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem)
    {
        if (mRewardedVideoAd == null) return;
        isAdmobVideoAdRewarded = true;
        Mylog.i(TAG, "onRewarded");
    }

    @Override
    public void onRewardedVideoAdLeftApplication()
    {
        // Leaving the app before the reward is earned does not set the flag.
        if(isAdmobVideoAdRewarded == true) isAdmobVideoAdRewardedAndLeftApplication = true;
        Mylog.i(TAG, "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode)
    {
        // fall back to a unity video
        if(mActivity != null)
        {
            if(mPedometerView != null && mVideoType == VideoType.VIDEO_COIN)
            {
                // The Unity loader is built once for the same host and reused by later failures.
                if(mUnityVideoLoader == null)  mUnityVideoLoader = new UnityVideoLoader(mActivity, mPedometerView);
                mUnityVideoLoader.load();
            }
            else if(mFyberMissionListFragment != null && mVideoType == VideoType.VIDEO_MISSION) //<important> mFyberMissionListFragment may be null
            {
                if(mUnityVideoLoader == null)  mUnityVideoLoader = new UnityVideoLoader(mActivity, mFyberMissionListFragment);
                mUnityVideoLoader.load();
            }
            else if(mContainerActivity != null && mVideoType == VideoType.VIDEO_LOTTERY) //<important> mContainerActivity may be null
            {
                if(mUnityVideoLoader == null)  mUnityVideoLoader = new UnityVideoLoader(mActivity, mContainerActivity);
                mUnityVideoLoader.load();
            }
        }

        Mylog.i(TAG, "onRewardedVideoAdFailedToLoad:" + errorCode);
    }

    @Override
    public void onRewardedVideoCompleted()
    {
        Mylog.i(TAG, "onRewardedVideoCompleted");
    }

    @Override
    public void show()
    {
        // The loading indicator is hidden even when no ad object exists.
        if(mRewardedVideoAd != null) mRewardedVideoAd.show();

        if(mActivity != null && mActivity.isLoadingShowing() == true)
        {
            mActivity.removeAllLoadingDismissListeners();
            mActivity.hideLoading();
        }
    }
}
