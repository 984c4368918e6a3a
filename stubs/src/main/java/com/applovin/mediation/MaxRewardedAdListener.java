// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), whose ad networks can't be reached here: the callbacks of a
// rewarded ad.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
