/*
 * Supplies the OfferToro app id, publisher id and secret key. Each getter asks
 * AppBuildType.isOfficial() and then returns the matching test constant. The live constants beside
 * them hold the same strings as the test ones.
 */
package gala.mix.place.constant;

public class COfferToro {
    public static String getPubId() {
        if(AppBuildType.isOfficial()) {

        }
        return testPubId;
    }

    public static String getAppId() {
        if(AppBuildType.isOfficial()) {

        }
        return testAppId;
    }

    public static String getSecretKey() {
        if(AppBuildType.isOfficial()) {

        }
        return testSecretKey;
    }

    static final String liveAppId = "YOUR_OFFERTORO_APP_ID";
    static final String livePubId = "YOUR_OFFERTORO_PUB_ID";
    static final String liveSecretKey = "YOUR_OFFERTORO_SECRET_KEY";

    static final String testAppId = "YOUR_OFFERTORO_APP_ID";
    static final String testPubId = "YOUR_OFFERTORO_PUB_ID";
    static final String testSecretKey = "YOUR_OFFERTORO_SECRET_KEY";
}
