// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), whose ad networks can't be reached here (see
// ads/FullscreenAd): one ad of an ad unit, with the placement it was shown for.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final String placement;

    public MaxAd(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPlacement() {
        return placement;
    }
}
