// Stand-in for CPX Research (com.makeopinion.cpxresearchlib isn't served and its survey service can't be reached
// here): the survey list opens as a plain dialog without surveys and closes with its button.
package com.makeopinion.cpxresearchlib;

import android.app.Activity;
import android.app.AlertDialog;

import com.makeopinion.cpxresearchlib.models.CPXConfiguration;

public class CPXResearch {
    public static final Companion Companion = new Companion();

    public static class Companion {
        public CPXResearch init(CPXConfiguration configuration) {
            return new CPXResearch();
        }
    }

    public void openSurveyList(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("CPX Research").setMessage("No surveys here.")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
