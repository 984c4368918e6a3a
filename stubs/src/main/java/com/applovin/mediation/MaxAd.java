// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), whose ad networks can't be reached here (see
// ads/FullscreenAd): one ad, with the placement it was shown for.
package com.applovin.mediation;

/**
 * Carries only a placement, unlike a MAX ad.
 */
public class MaxAd {
    private final String placement;

    public MaxAd(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }
}
