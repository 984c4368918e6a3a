/*
 * Display helpers: numbers with US grouping whatever the device language, dp-to-pixel conversion,
 * and an enabled or disabled look for images.
 */
package gala.mix.place.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import java.text.NumberFormat;
import java.util.Locale;

public class UiTool {
    /**
     * Whole numbers with grouping, e.g. 12345 gives "12,345".
     */
    public static String getCount(int value) {
        // Locale.US fixes comma grouping and a dot decimal, so numbers read the same in every app
        // language.
        return NumberFormat.getNumberInstance(Locale.US).format(value);
    }

    /**
     * Up to two decimals with grouping, e.g. 1234.5 gives "1,234.5".
     */
    public static String getCount(float value) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        // Extra decimals are rounded away, e.g. 3.14159 gives "3.14". No trailing zeros are added,
        // so 2.0 gives "2".
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }

    public static String getFormatedNumber(int value) {
        return getCount(value);
    }

    /**
     * Converts dp to pixels for the device's density.
     */
    public static float getSizeInDp(Context context, int dp) {
        // Returns pixels: 16 at density 2.0 gives 32.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void setEnabled(ImageView imageView) {
        imageView.setEnabled(true);
        // Full opacity is restored together with the enabled state, which undoes setDisabled.
        imageView.setAlpha(1f);
    }

    /**
     * Disabled images stay visible at half opacity.
     */
    public static void setDisabled(ImageView imageView) {
        imageView.setEnabled(false);
        imageView.setAlpha(0.5f);
    }
}
