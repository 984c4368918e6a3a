// Stand-in for BitLabs (ai.bitlabs.sdk isn't served and its survey service can't be reached here): the check finds
// surveys once init was called, and the offer wall opens as a plain dialog without offers and closes with its button.
package ai.bitlabs.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BitLabs {
    public static final BitLabs INSTANCE = new BitLabs();

    public interface OnResponseListener<T> {
        void onResponse(T response);
    }

    public interface OnExceptionListener {
        void onException(Exception e);
    }

    private boolean initialised;

    /**
     * Token and uid are ignored in this stub; the real SDK keeps them for its survey requests.
     */
    public void init(Context context, String token, String uid) {
        initialised = true;
    }

    public void checkSurveys(OnResponseListener<Boolean> onResponse, OnExceptionListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Once init has run, this stub always reports surveys, where BitLabs asks its server.
            if (initialised) onResponse.onResponse(true);
            else onFailure.onException(new IllegalStateException("BitLabs is not initialised"));
        });
    }

    public void launchOfferWall(Context context) {
        new AlertDialog.Builder(context).setTitle("BitLabs").setMessage("No offers here.")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
