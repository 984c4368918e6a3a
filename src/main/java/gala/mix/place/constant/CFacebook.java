/*
 * Supplies the Facebook native ad placement id for coin collection.
 */
package gala.mix.place.constant;

public class CFacebook {
    public static String getCoinCollectionNativeAdPlacementId() {
        return "YOUR_FACEBOOK_COIN_COLLECTION_NATIVE_PLACEMENT_ID";
    }
}
