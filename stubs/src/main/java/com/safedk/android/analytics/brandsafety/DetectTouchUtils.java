// Stand-in for SafeDK's DetectTouchUtils (SafeDK is injected by a build plugin and isn't served here): touches are not tracked.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public class DetectTouchUtils {
    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    }
}
