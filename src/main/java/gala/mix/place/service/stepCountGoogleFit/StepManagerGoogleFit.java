/*
 * Thin holder that builds a StepManagerGoogleFit_main, forwards step totals to it and releases it
 * on clear.
 */
package gala.mix.place.service.stepCountGoogleFit;

import android.content.Context;

import gala.mix.place.utils.Mylog;

import io.realm.Realm;

public class StepManagerGoogleFit {

    public static final String TAG = "StepManagerGoogleFit";

    StepManagerGoogleFit_main main;

    public StepManagerGoogleFit(Context context, Realm realm) {

        Mylog.i(TAG, "StepManagerGoogleFit");
        main = new StepManagerGoogleFit_main(context, realm);
    }

    /**
     * Drops the inner manager after clearing it, so any later onSensorChanged call is ignored.
     */
    public void clear() {
        if (main != null) {
            main.clear();
            main = null;
        }
    }

    public void onSensorChanged(int totalStep_google) {
        Mylog.i(TAG, "onSensorChanged(int totalStep) : " + totalStep_google);

        if (main != null) {
            main.onSensorChanged(totalStep_google);
        }
    }
}
