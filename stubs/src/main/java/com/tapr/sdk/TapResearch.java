// Stand-in for the TapResearch SDK (com.tapr.sdk isn't served and its survey service can't be reached here): once
// configured, a placement comes back ready (code -1 before configure, as the SDK reports "not ready").
package com.tapr.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class TapResearch {
    private static TapResearch instance;
    private static boolean configured;

    public static void configure(String apiToken, Application application) {
        configured = true;
    }

    public static TapResearch getInstance() {
        if (instance == null) instance = new TapResearch();
        return instance;
    }

    public void setUniqueUserIdentifier(String userId) {
    }

    public void initPlacement(String placementIdentifier, PlacementListener listener) {
        TRPlacement placement = new TRPlacement(configured ? 0 : -1);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPlacementReady(placement));
    }
}
