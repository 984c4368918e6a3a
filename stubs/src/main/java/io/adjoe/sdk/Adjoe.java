// Stand-in for the adjoe SDK (io.adjoe.sdk isn't served and its offer service can't be reached here): init finishes at
// once; the offer wall is AdjoeActivity, which has no offers.
package io.adjoe.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Adjoe {
    private static boolean initialised;

    public static class Options {
        public Options setUserId(String userId) {
            return this;
        }
    }

    /**
     * The api key is not checked and onInitialisationError is never called here; adjoe reports a
     * failed initialisation through that method.
     */
    public static void init(Context context, String apiKey, Options options, AdjoeInitialisationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialised = true;
            listener.onInitialisationFinished();
        });
    }

    public static Intent getOfferwallIntent(Context context) throws AdjoeException {
        if (!initialised) throw new AdjoeNotInitializedException("Adjoe is not initialised");
        return new Intent(context, AdjoeActivity.class);
    }
}
