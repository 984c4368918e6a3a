/*
 * Checks UserSetting's GDPR country test and consent flag. It also checks that DeviceSetting's
 * AutoCoinCollection choice is written to storage and not only kept in its static cache.
 */
package gala.mix.app_cache.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings rows' stored choices: GDPR countries and consent, and the auto-coin never-ask choice after a restart. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingTest {
    Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void gdprCountriesAndConsent() {
        // Lower-case "de" counts and "US" doesn't; null gives false rather than throwing.
        assertTrue(UserSetting.isGDPRCountry("de"));
        assertFalse(UserSetting.isGDPRCountry("US"));
        assertFalse(UserSetting.isGDPRCountry(null));
        // Consent starts enabled when nothing has been stored.
        assertTrue(UserSetting.isGdprConsentEnabled(ctx));
        UserSetting.setGdprConsent(ctx, false);
        assertFalse(UserSetting.isGdprConsentEnabled(ctx));
    }

    @Test
    public void neverAskSurvivesRestart() throws Exception {
        DeviceSetting.AutoCoinCollection choice = new DeviceSetting.AutoCoinCollection();
        // ignoreToday makes the choice manual for today, before never-ask is turned on.
        choice.ignoreToday(ctx);
        assertEquals(DeviceSetting.AutoCoinCollection.TYPE_MANUAL, choice.getState());
        choice.enableNeverAsk(ctx);
        DeviceSetting.setAutoCoinCollection(ctx, choice);
        // Setting the static cache to null through reflection makes the next read come from
        // storage, as after a restart.
        Field cache = DeviceSetting.class.getDeclaredField("mAutoCoinCollection");
        cache.setAccessible(true);
        cache.set(null, null);
        DeviceSetting.AutoCoinCollection read = DeviceSetting.getAutoCoinCollection(ctx);
        assertTrue(read.isNeverAsk());
        // Turning never-ask off is done on the copy read back from storage.
        read.disableNeverAsk(ctx);
        // a popup shown today no longer makes it manual
        assertEquals(DeviceSetting.AutoCoinCollection.TYPE_NEED_POPUP_NEXT, read.getState());
    }
}
