// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): a banner. Its creative would come from an ad network, which
// can't be reached here, so the banner view stays empty.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class MaxAdView extends RelativeLayout {
    /**
     * This stub ignores the ad unit id, unlike MAX.
     */
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
