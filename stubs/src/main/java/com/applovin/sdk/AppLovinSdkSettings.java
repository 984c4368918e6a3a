// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk), whose servers can't be reached here: the settings the app
// sets.
package com.applovin.sdk;

/**
 * Values are only stored here; the SDK acts on them.
 */
public class AppLovinSdkSettings {
    private boolean muted;
    private boolean verboseLogging;
    private boolean creativeDebuggerEnabled;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    public void setCreativeDebuggerEnabled(boolean creativeDebuggerEnabled) {
        this.creativeDebuggerEnabled = creativeDebuggerEnabled;
    }
}
