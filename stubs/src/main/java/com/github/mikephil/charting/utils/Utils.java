// Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting isn't served here).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {
    // 1234567 gives "1,234,567" (the locale's grouping).
    public static String formatNumber(int number) {
        return String.format("%,d", number);
    }

    /**
     * Always uses the system density here, unlike MPAndroidChart, which uses the metrics set by
     * Utils.init and returns dp unchanged before that call.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
