/*
 * Holds the Unity game id and three video placement names, with test mode on whenever the build is
 * not official.
 */
package gala.mix.place.constant;

public class CUnity {
    public static boolean isTestMode() {
        return !AppBuildType.isOfficial();
    }

    public static String GameId = "YOUR_UNITY_GAME_ID";

    public static String VideoCoinPlacementId = "VideoCoin";
    public static String VideoLotteryPlacementId = "VideoLottery";
    public static String VideoMissionPlacementId = "VideoMission";
}
