// Stand-in for the Pollfish survey SDK (com.pollfish isn't served and its survey service can't be reached here): after
// initWith a survey is received; show() opens it as a plain dialog on the activity and reports closed when dismissed.
package com.pollfish;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.builder.Params;
import com.pollfish.callback.SurveyInfo;

public class Pollfish {
    private static Activity activity;
    private static Params params;

    public static void initWith(Activity a, Params p) {
        activity = a;
        params = p;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (p == params && p.surveyReceivedListener != null) p.surveyReceivedListener.onPollfishSurveyReceived(new SurveyInfo());
        });
    }

    public static void show() {
        if (!isPollfishPresent()) return;
        Params p = params;
        new AlertDialog.Builder(activity).setTitle("Pollfish").setMessage("No survey questions here.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> {
                    if (p.closedListener != null) p.closedListener.onPollfishClosed();
                }).show();
        if (p.openedListener != null) p.openedListener.onPollfishOpened();
    }

    // The stand-in shows no Pollfish indicator, so there is nothing to hide.
    public static void hide() {
    }

    /**
     * True as soon as initWith has set a live activity, even before the survey-received callback
     * has run; Pollfish reports a survey as present only once one has been received and is ready.
     */
    public static boolean isPollfishPresent() {
        return activity != null && !activity.isFinishing();
    }
}
