/*
 * Checks that AppThemeTool's photo background and its numbered colour themes replace each other in
 * the PREF_FILE preferences. It also checks the circle colour and the translucent style each one
 * resolves to. Both run in one test, in this order, because the second part relies on the photo
 * path the first part stored.
 */
package gala.mix.place.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gala.mix.place.R;

@RunWith(RobolectricTestRunner.class)
public class AppThemeToolTest {
    Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void photoBackgroundAndColourCodes() {
        AppThemeTool.setAppThemeBg(ctx, "/data/bg.jpg");
        // Storing a photo path makes the theme code read -1.
        assertEquals(-1, AppThemeTool.getAppThemeCode(ctx));
        assertEquals("/data/bg.jpg", ctx.getSharedPreferences(AppThemeTool.PREF_FILE, 0).getString(AppThemeTool.PREF_KEY_APP_THEME_BG, null));
        // With a photo, circleA is plain darkgray and the translucent style is theme 1's.
        assertEquals(ContextCompat.getColor(ctx, R.color.darkgray), AppThemeTool.getColors(ctx).getCircleA());
        assertEquals(R.style.TransparentTheme_1, AppThemeTool.getTransparentTheme(ctx));

        AppThemeTool.setAppThemeCode(ctx, 7);
        // Setting a colour code removes the stored photo path.
        assertNull(AppThemeTool.getAppThemeBg(ctx));
        assertEquals(ContextCompat.getColor(ctx, R.color.theme_7_circleA), AppThemeTool.getColors(ctx).getCircleA());
        assertEquals(R.style.TransparentTheme_7, AppThemeTool.getTransparentTheme(ctx));
        // 13 (the photo tile) has no colours of its own: theme 1's
        assertEquals(ContextCompat.getColor(ctx, R.color.theme_1_circleA), AppThemeTool.getColors(13, ctx).getCircleA());
    }
}
