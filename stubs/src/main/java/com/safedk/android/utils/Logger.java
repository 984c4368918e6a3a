// Stand-in for SafeDK's Logger (SafeDK is injected by a build plugin and isn't served here): its log lines go to logcat.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String msg) {
        Log.d("SafeDK", msg);
    }
}
