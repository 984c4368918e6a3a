/*
 * Helpers for integer ARGB colours: scale the alpha, blend toward white, or darken by a fixed
 * step.
 */
package gala.mix.place.utils;

import android.graphics.Color;

public class ColorTool {
    public static int addAlphaToColor(int color) {
        return addAlphaToColor(color, 0.3f);
    }

    public static int addAlphaToColor(int color, float alpha) {
        // Alpha is scaled, not replaced: an opaque 255 with the default 0.3 gives round(76.5) =
        // 77.
        int alphaAdjusted = Math.round(Color.alpha(color) * alpha);
        return Color.argb(alphaAdjusted
                , Color.red(color)
                , Color.green(color)
                , Color.blue(color));
    }

    public static int lighter(int color, float ratio) {
        float r = Color.red(color);
        float g = Color.green(color);
        float b = Color.blue(color);

        // Each channel moves toward 255 by ratio: red 100 with ratio 0.5 gives 0.5 + 0.5*100/255 ≈
        // 0.696, which truncates to 177; ratio 0 keeps the colour and ratio 1 gives white.
        float r_v = (ratio + (1 - ratio) * r / 255);
        int r_c = (int) (255 * r_v);

        float g_v = (ratio + (1 - ratio) * g / 255);
        int g_c = (int) (255 * g_v);

        float b_v = (ratio + (1 - ratio) * b / 255);
        int b_c = (int) (255 * b_v);

        return Color.argb(Color.alpha(color), r_c, g_c, b_c);
    }

    public static int darkenColor(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);

        // Each channel drops by 30 and is clamped at 0, so 20 becomes 0; alpha is kept unchanged.
        int darkerRed = red - 30;
        if (darkerRed < 0) {
            darkerRed = 0;
        }

        int darkerGreen = green - 30;
        if (darkerGreen < 0) {
            darkerGreen = 0;
        }

        int darkerBlue = blue - 30;
        if (darkerBlue < 0) {
            darkerBlue = 0;
        }

        return Color.argb(alpha, darkerRed, darkerGreen, darkerBlue);
    }
}
