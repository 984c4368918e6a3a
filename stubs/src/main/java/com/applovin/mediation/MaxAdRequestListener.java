// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), whose ad networks can't be reached here: told when an ad
// request starts.
package com.applovin.mediation;

public interface MaxAdRequestListener {
    void onAdRequestStarted(String adUnitId);
}
