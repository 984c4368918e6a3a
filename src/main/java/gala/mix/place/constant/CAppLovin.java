/*
 * Supplies the AppLovin banner, interstitial and rewarded ad unit ids and the placement names for
 * each rewarded video use. It also holds a switch for the video cool time.
 */
package gala.mix.place.constant;

/**
 * AppLovin MAX ad unit ids and the placement names the rewarded videos are loaded with.
 */
public class CAppLovin {
    public static String getBannerUnitId() {
        return "YOUR_APPLOVIN_BANNER_UNIT_ID";
    }

    public static String getInterstitialUnitId() {
        return "YOUR_APPLOVIN_INTERSTITIAL_UNIT_ID";
    }

    public static String getRewardedVideoUnitId() {
        return "YOUR_APPLOVIN_REWARDED_VIDEO_UNIT_ID";
    }

    /**
     * Placement names are passed with a load so each video use can be told apart: coins, bonus
     * coins, lottery and missions.
     */
    public static String getVideoCoinCollectionPlacementId() {
        return "VideoCoin";
    }

    public static String getVideoBonusCoinPlacementId() {
        return "VideoBonusCoin";
    }

    public static String getVideoLotteryPlacementId() {
        return "VideoLottery";
    }

    public static String getVideoMissionsPlacementId() {
        return "VideoMission";
    }

    /**
     * Returns false for every build type, so the video cool time always applies.
     */
    public static boolean disableCooltimeForDev() {
        return false;
    }
}
