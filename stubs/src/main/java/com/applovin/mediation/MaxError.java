// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), whose ad networks can't be reached here: why an ad failed to
// load or show.
package com.applovin.mediation;

/**
 * This stub has only the message; MAX errors also carry a code.
 */
public interface MaxError {
    String getMessage();
}
