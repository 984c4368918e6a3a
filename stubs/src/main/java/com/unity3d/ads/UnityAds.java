// Stand-in for Unity Ads 3.x (com.unity3d.ads isn't served and there is no ad network here): a loaded placement is
// ready at once, and showing it plays through to COMPLETED, all through the registered listeners on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError {}

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void initialize(Activity activity, String gameId, boolean testMode, boolean enablePerPlacementLoad) {
    }

    public static void load(String placementId) {
        handler.post(() -> {
            ready.add(placementId);
            for (IUnityAdsListener l : new ArrayList<>(listeners)) l.onUnityAdsReady(placementId);
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /**
     * A placement that was never loaded still reports start and then COMPLETED here, whereas Unity
     * Ads does not play an ad for a placement that is not ready.
     */
    public static void show(Activity activity, String placementId) {
        ready.remove(placementId);
        handler.post(() -> {
            for (IUnityAdsListener l : new ArrayList<>(listeners)) l.onUnityAdsStart(placementId);
            for (IUnityAdsListener l : new ArrayList<>(listeners)) l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
    }
}
