/*
 * Loads and shows a FairBid rewarded video for one of three hosts (the pedometer view, the Fyber
 * mission list or the container activity), then grants that host's reward once the ad closes. load
 * stores the placement, clears the reward flag, shows a loading indicator and registers a
 * listener. It then shows a cached ad at once or requests one, and onAvailable later calls show.
 * onCompletion writes the shared reward flag, and onHide reads it to pick a reward branch by the
 * video type the constructor chose. An unavailable ad or a failed show hides the loading indicator
 * and opens a dialog whose text depends on whether the type is coin.
 */
package gala.mix.place.widget.pedometer;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.rewarded.RewardedListener;

import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.offerwall.FyberMissionListFragment;
import gala.mix.place.constant.CPartners;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.VideoLoaderTool;
import gala.mix.place.widget.PedometerView;
import gala.mix.place.widget.dialog.DialogFactory;

public class FairBidVideoLoader extends VideoAdLoader {

    /**
     * The value is fixed by whichever constructor runs, and it selects both the reward branch in
     * onHide and the dialog text on failure.
     */
    private enum VideoType {
        VIDEO_COIN,
        VIDEO_MISSION,
        VIDEO_LOTTERY
    }

    private final String TAG = "FairBidVideoLoader";
    private final VideoType mVideoType;
    /**
     * Reset by every load, written by onCompletion and checked by onHide before any reward is
     * granted.
     */
    public boolean isFairBidVideoAdRewarded;
    /**
     * Kept by load because show takes no argument and is called later from onAvailable, so both
     * check and show this same placement.
     */
    private String placementId;

    // VIDEO_COIN
    public FairBidVideoLoader(BaseActivity activity, PedometerView pedometerView) {
        super(activity, pedometerView);
        mVideoType = VideoType.VIDEO_COIN;
    }

    // VIDEO_MISSION
    public FairBidVideoLoader(BaseActivity activity, FyberMissionListFragment offerwall) {
        super(activity, offerwall);
        mVideoType = VideoType.VIDEO_MISSION;
    }

    // VIDEO_LOTTERY
    public FairBidVideoLoader(BaseActivity activity, ContainerActivity containerActivity) {
        super(activity, containerActivity);
        mVideoType = VideoType.VIDEO_LOTTERY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void load(String placementId) {
        if (mActivity == null) {
            return;
        }

        this.placementId = placementId;
        // Clearing it here stops a completion from an earlier ad from rewarding this one.
        isFairBidVideoAdRewarded = false;

        // Show loading while the ad is requested
        mActivity.showLoading();

        // The listener is registered through the static Rewarded API on each load, before the
        // availability check, so callbacks for the request below reach it.
        Rewarded.setRewardedListener(new RewardedListener() {
            @Override
            public void onAvailable(String placementId) {
                Mylog.d(TAG, "onAvailable - " + placementId);
                show();
            }

            @Override
            public void onUnavailable(String placementId) {
                Mylog.d(TAG, "onUnavailable - " + placementId);
                if (mActivity == null) {
                    return;
                }
                mActivity.hideLoading();
                // The coin type gets the auto-coin message, while the mission and lottery types
                // share the general one.
                DialogFactory.show(mActivity, mVideoType == VideoType.VIDEO_COIN ? mActivity.getString(R.string.no_video_available_for_auto_coin_collection) : mActivity.getString(R.string.no_video_available));
            }

            @Override
            public void onRequestStart(String placementId, String requestId) {
                Mylog.d(TAG, "onRequestStart - " + placementId);
            }

            @Override
            public void onShowFailure(String placementId, ImpressionData impressionData) {
                Mylog.d(TAG, "onShowFailure - " + placementId);
                if (mActivity == null) {
                    return;
                }
                mActivity.hideLoading();
                DialogFactory.show(mActivity, mVideoType == VideoType.VIDEO_COIN ? mActivity.getString(R.string.no_video_available_for_auto_coin_collection) : mActivity.getString(R.string.no_video_available));
            }

            @Override
            public void onShow(String placementId, ImpressionData impressionData) {
                Mylog.d(TAG, "onShow - " + placementId);
            }

            @Override
            public void onCompletion(String placementId, boolean completed) {
                Mylog.d(TAG, "onCompletion - " + placementId);
                if (mActivity == null) {
                    return;
                }
                // When completed is false, as for a skipped video, the flag stays false and onHide
                // grants nothing.
                isFairBidVideoAdRewarded = completed;
            }

            @Override
            public void onHide(String placementId) {
                Mylog.d(TAG, "onHide - " + placementId);
                // The reward is granted when the ad closes, not when it completes, and only if
                // onCompletion reported the video completed for this load.
                if (mActivity == null
                        || !isFairBidVideoAdRewarded) {
                    return;
                }
                if (mPedometerView != null
                        && mVideoType == VideoType.VIDEO_COIN) {
                    // Only the coin branch clears the flag here, so the mission and lottery
                    // branches leave it true until the next load resets it.
                    isFairBidVideoAdRewarded = false;

                    // Now autoCoin collecting
                    VideoLoaderTool.setAutoCoinCollection(mActivity);
                    // Mark the auto-coin video as watched
                    mPedometerView.markAutoCoinVideoWatched();

                } else if (mFyberMissionListFragment != null
                        && mVideoType == VideoType.VIDEO_MISSION) {
                    mFyberMissionListFragment.addUserFreeCoinForVideoMission();

                } else if (mContainerActivity != null
                        && mVideoType == VideoType.VIDEO_LOTTERY) {
                    mContainerActivity.getScratchDataFromServer_Reward(CPartners.fairBid, null);

                }

            }

            @Override
            public void onClick(String placementId) {
                Mylog.d(TAG, "onClick - " + placementId);
            }

        });

        // A cached ad is shown at once; otherwise the request ends in onAvailable, which calls
        // show, or in onUnavailable, which opens the dialog.
        if (Rewarded.isAvailable(placementId)) {
            show();

        } else {
            Rewarded.request(placementId);

        }
    }

    @Override
    public void show() {
        if (mActivity == null) {
            return;
        }
        // If the ad is no longer available, nothing is shown, but the loading indicator below is
        // still hidden and no dialog appears.
        if (Rewarded.isAvailable(placementId)) {
            Rewarded.show(placementId, mActivity);
        }
        if (mActivity.isLoadingShowing()) {
            // Dismiss listeners are removed before hiding, so hiding here does not set them off.
            mActivity.removeAllLoadingDismissListeners();
            mActivity.hideLoading();
        }
    }

}
