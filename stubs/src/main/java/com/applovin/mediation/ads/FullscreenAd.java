// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): its ads come from ad networks that can't be reached here, so
// an ad loads at once, and showing it plays through: displayed, (for a rewarded ad) started, completed, rewarded, then
// hidden. Every callback goes to the listeners the app registered, on the main thread, as MAX calls them.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;

abstract class FullscreenAd {
    final String adUnitId;
    final Handler handler = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    private MaxAdRequestListener requestListener;
    private boolean loaded;
    private boolean destroyed;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRequestListener(MaxAdRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void loadAd() {
        if (requestListener != null) {
            requestListener.onAdRequestStarted(adUnitId);
        }
        // In this stub loading never fails, so onAdLoadFailed is never called; in MAX a load can
        // fail.
        handler.post(() -> {
            if (!destroyed) {
                loaded = true;
                listener.onAdLoaded(new MaxAd(null));
            }
        });
    }

    public boolean isReady() {
        return loaded && !destroyed;
    }

    void show(String placement) {
        if (!isReady()) {
            return;
        }
        loaded = false;
        MaxAd ad = new MaxAd(placement);
        handler.post(() -> {
            listener.onAdDisplayed(ad);
            played(ad);
            listener.onAdHidden(ad);
        });
    }

    void played(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
    }
}
