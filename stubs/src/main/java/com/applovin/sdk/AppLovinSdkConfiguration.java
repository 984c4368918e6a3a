// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk), whose servers can't be reached here: what initialisation
// reports.
package com.applovin.sdk;

/**
 * Carries no values, unlike the SDK's configuration.
 */
public class AppLovinSdkConfiguration {
}
