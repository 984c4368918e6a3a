/*
 * Loads and shows a Unity rewarded video for one of three hosts, each bound to its own placement,
 * and grants that host's reward when the video completes. load registers this object as a Unity
 * listener, initializes the SDK and requests the placement. onUnityAdsReady then calls show, which
 * plays the placement if it is ready and hides the loading indicator. onUnityAdsFinish removes the
 * listener when its own placement ends and rewards only a completed video. Errors hide the
 * indicator and show a message dialog.
 */
package gala.mix.place.widget.pedometer;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.offerwall.FyberMissionListFragment;
import gala.mix.place.constant.CPartners;
import gala.mix.place.constant.CUnity;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.VideoLoaderTool;
import gala.mix.place.widget.PedometerView;
import gala.mix.place.widget.dialog.DialogFactory;

public class UnityVideoLoader extends VideoAdLoader implements IUnityAdsListener
{
    private static final String TAG = "UnityVideoLoader";
    /******************************************************************************************
     * VARIABLES
     ******************************************************************************************/
    private String mPlacementId;

    /******************************************************************************************
     * Constructors
     ******************************************************************************************/
    public UnityVideoLoader(BaseActivity a, PedometerView pedometerView)
    {
        super(a, pedometerView);
        // The host type fixes the placement, and onUnityAdsFinish matches the reward against the
        // same placement.
        mPlacementId = CUnity.VideoCoinPlacementId;
    }

    public UnityVideoLoader(BaseActivity a, FyberMissionListFragment mlf)
    {
        super(a , mlf);
        mPlacementId = CUnity.VideoMissionPlacementId;
    }

    public UnityVideoLoader(BaseActivity a, ContainerActivity ca)
    {
        super(a , ca);
        mPlacementId = CUnity.VideoLotteryPlacementId;
    }

    @Override
    public void load()
    {
        if(mActivity == null) return;

        // Each load adds the listener again before initializing and loading.
        UnityAds.addListener(this);  //<important> for callback
        UnityAds.initialize(mActivity, CUnity.GameId, CUnity.isTestMode(), true);
        UnityAds.load(mPlacementId);
        Mylog.d(TAG, "load() - " + mPlacementId);
    }

    @Override
    public void show()
    {
        if(mActivity == null) return;

        // show may run on a ready event for another placement; nothing plays unless this placement
        // is ready.
        if (UnityAds.isReady(mPlacementId))
        {
            UnityAds.show(mActivity, mPlacementId);
            Mylog.d(TAG, "show() - " + mPlacementId);
        }

        // The indicator is hidden even when the placement was not ready and nothing played.
        if(mActivity.isLoadingShowing() == true)
        {
            mActivity.removeAllLoadingDismissListeners();
            mActivity.hideLoading();
        }
    }

    /******************************************************************************************
     * Interface IUnityAdsListener methods
     ******************************************************************************************/
    @Override
    public void onUnityAdsReady(final String placementId)
    {
        if(mActivity == null) return;
        Mylog.d(TAG, "onUnityAdsReady() - " + placementId);
        show();
    }

    @Override
    public void onUnityAdsStart(final String placementId)
    {
        if(mActivity == null) return;
        Mylog.d(TAG, "onUnityAdsStart() - " + placementId);
    }

    @Override
    public void onUnityAdsFinish(final String placementId, UnityAds.FinishState result)
    {
        // The listener is removed before the host check, so it is dropped even after the host was
        // released; finish events for other placements leave it in place.
        if(mPlacementId.equals(placementId)) UnityAds.removeListener(this);
        if(mActivity == null) return;

        Mylog.d(TAG, "onUnityAdsFinish() - " + placementId + " (" + result + ")");
        if (result == UnityAds.FinishState.COMPLETED)
        {
            // A completed video rewards the host whose placement matches: auto coin collection for
            // the pedometer, free coins for the mission, and scratch reward data with the unity
            // partner for the lottery.
            if(mPedometerView != null && placementId.equals(CUnity.VideoCoinPlacementId))  //<important> pedometerView may be null
            {
                Mylog.i(TAG, "onUnityAdsFinish() > markAutoCoinVideoWatched() - " + placementId);
                VideoLoaderTool.setAutoCoinCollection(mActivity);
                mPedometerView.markAutoCoinVideoWatched();
            }
            else if(mFyberMissionListFragment != null && placementId.equals(CUnity.VideoMissionPlacementId)) //<important> mFyberMissionListFragment may be null
            {
                Mylog.i(TAG, "onUnityAdsFinish() > addUserFreeCoinForVideoMission() - " + placementId);
                mFyberMissionListFragment.addUserFreeCoinForVideoMission();
            }
            else if(mContainerActivity != null && placementId.equals(CUnity.VideoLotteryPlacementId)) //<important> mContainerActivity may be null
            {
                Mylog.i(TAG, "onUnityAdsFinish() > getScratchDataFromServer_Reward() - " + placementId);
                mContainerActivity.getScratchDataFromServer_Reward(CPartners.unity, null);
            }
        }
        else if (result == UnityAds.FinishState.SKIPPED)
        {
            // Do not reward the user for skipping the ad
        }
        else if (result == UnityAds.FinishState.ERROR)
        {
            // no reward on error
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
    {
        if(mActivity == null) return;
        // The log names this loader's placement, not one taken from the error.
        Mylog.d(TAG, "onUnityAdsError() - " + mPlacementId);

        if(mActivity.isLoadingShowing() == true)
        {
            mActivity.removeAllLoadingDismissListeners();
            mActivity.hideLoading();
        }

        // The pedometer host gets the auto-coin-collection message; other hosts get the general
        // no-video message.
        if(mPedometerView != null) //<important> pedometerView may be null
        {
            String msg = mActivity.getString(R.string.no_video_available_for_auto_coin_collection);
            DialogFactory.show(mActivity, msg);
            msg = null;
        }
        else
        {
            String msg = mActivity.getString(R.string.no_video_available);
            DialogFactory.show(mActivity, msg);
            msg = null;
        }
    }

    @Override
    public void onDestroy()
    {
        // The SDK keeps every added listener, so a destroyed loader must leave it.
        UnityAds.removeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean isVisible()
    {
        return false; // fullscreen ad
    }
}
