/*
 * Supplies FairBid app and placement identifiers, choosing between a live set and a test set on
 * each call. Every public getter asks AppBuildType.isOfficial() and returns the live constant when
 * it is true, otherwise the matching test constant. The choice therefore follows the build at call
 * time, and nothing is cached.
 */
package gala.mix.place.constant;

public class CFairBid {
    /**
     * Test set, returned by the getters whenever AppBuildType.isOfficial() is false. These fields
     * are package-private, so code outside this package must go through the getters.
     */
    static final String testAppId = "YOUR_FAIRBID_TEST_APP_ID";

    static final String testVideoCoinCollectionPlacementId      = "YOUR_FAIRBID_TEST_VIDEO_COIN_COLLECTION_PLACEMENT_ID";
    static final String testVideoMissionsPlacementId            = "YOUR_FAIRBID_TEST_VIDEO_MISSIONS_PLACEMENT_ID";
    static final String testVideoLotteryPlacementId            = "YOUR_FAIRBID_TEST_VIDEO_LOTTERY_PLACEMENT_ID";
    static final String testInterstitialCoinCollectionPlacementId = "YOUR_FAIRBID_TEST_INTERSTITIAL_COIN_COLLECTION_PLACEMENT_ID";
    static final String testBannerPlacementId                  = "YOUR_FAIRBID_TEST_BANNER_PLACEMENT_ID";

    /**
     * Live set, returned only when AppBuildType.isOfficial() is true. Each live field pairs with
     * the test field of the same suffix.
     */
    static final String liveAppId = "YOUR_FAIRBID_LIVE_APP_ID";

    static final String liveVideoCoinCollectionPlacementId      = "YOUR_FAIRBID_LIVE_VIDEO_COIN_COLLECTION_PLACEMENT_ID";
    static final String liveVideoMissionsPlacementId            = "YOUR_FAIRBID_LIVE_VIDEO_MISSIONS_PLACEMENT_ID";
    static final String liveVideoLotteryPlacementId            = "YOUR_FAIRBID_LIVE_VIDEO_LOTTERY_PLACEMENT_ID";
    static final String liveInterstitialCoinCollectionPlacementId = "YOUR_FAIRBID_LIVE_INTERSTITIAL_COIN_COLLECTION_PLACEMENT_ID";
    static final String liveBannerPlacementId                  = "YOUR_FAIRBID_LIVE_BANNER_PLACEMENT_ID";

    public static String getAppId() {
        return AppBuildType.isOfficial() ? liveAppId : testAppId;
    }
    public static String getVideoCoinCollectionPlacementId() {
        return AppBuildType.isOfficial() ? liveVideoCoinCollectionPlacementId : testVideoCoinCollectionPlacementId;
    }
    public static String getVideoMissionsPlacementId() {
        return AppBuildType.isOfficial() ? liveVideoMissionsPlacementId : testVideoMissionsPlacementId;
    }
    public static String getVideoLotteryPlacementId() {
        return AppBuildType.isOfficial() ? liveVideoLotteryPlacementId : testVideoLotteryPlacementId;
    }
    public static String getInterstitialCoinCollectionPlacementId() {
        return AppBuildType.isOfficial() ? liveInterstitialCoinCollectionPlacementId : testInterstitialCoinCollectionPlacementId;
    }
    public static String getBannerPlacementId() {
        return AppBuildType.isOfficial() ? liveBannerPlacementId : testBannerPlacementId;
    }

    /**
     * Returns false whatever AppBuildType.isOfficial() reports, because the result of that call is
     * discarded.
     */
    public static boolean disableCooltimeForDev() {
        AppBuildType.isOfficial();
        return false;
    }
}
