// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), whose ad networks can't be reached here: the reward the ad
// unit grants.
package com.applovin.mediation;

/**
 * Has no label or amount, unlike the MAX reward.
 */
public class MaxReward {
}
