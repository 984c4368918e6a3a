/*
 * Runs LocaleHelper under a French device locale, and under a Japanese one through a per-test
 * @Config override.
 */
package gala.mix.place.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class LocaleHelperTest {
    Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void languageFollowsDeviceUntilChosen() {
        assertEquals("fr", LocaleHelper.getLanguage(ctx));
        // setLocale stores the choice. onAttach returns a context whose configuration lists it as
        // the first locale.
        LocaleHelper.setLocale(ctx, "ko");
        assertEquals("ko", LocaleHelper.onAttach(ctx).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void unsupportedDeviceLanguageFallsBackToEnglish() {
        // Japanese is not supported, so the device language gives way to English.
        assertEquals("en", LocaleHelper.getLanguage(ctx));
    }
}
