// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), whose ad networks can't be reached here: an interstitial ad;
// see FullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {
    /**
     * The activity is ignored here, unlike in MAX.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        setAdListener(listener);
    }

    public void showAd() {
        show(null);
    }
}
