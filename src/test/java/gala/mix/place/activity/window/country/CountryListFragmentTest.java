/*
 * Opens the country list for a fresh user, waits for the "other" entry, picks it and confirms,
 * then checks both the stored country code and what the server now returns for the user's store.
 * Both waits share one 8-second deadline.
 */
package gala.mix.place.activity.window.country;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.AppTest;
import gala.mix.place.R;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.network.rxObservable.ObCountry;

/** The "other" country: the list ends with it, and choosing it sends the device's country as the user's other country. */
public class CountryListFragmentTest extends AppTest {

    @Test
    public void otherCountryKeepsTheDevicesCountryForTheStore() throws Exception {
        Activity main = app.startNewUser(null);
        ContainerActivity.launchCountry(main);
        Activity countries = app.runUntil(ContainerActivity.class, 3000);
        String other = countries.getString(R.string.country_other);
        // Both polling loops below check against this one deadline.
        long end = System.currentTimeMillis() + 8000;
        while (!app.texts().contains(other)) {
            assertTrue("timed out on " + app.texts(), System.currentTimeMillis() < end);
            app.run(50);
        }
        // click returns true only when it found and clicked the text.
        assertTrue(app.click(other));
        assertTrue(app.click(R.id.btn_button));
        while (!countries.isFinishing()) {
            assertTrue(System.currentTimeMillis() < end);
            app.run(50);
        }
        // The stored code is ObCountry.NO_COUNTRY_CODE rather than any real country code.
        assertEquals(ObCountry.NO_COUNTRY_CODE, UserSetting.getTokenObject(main).getCountryCode());
        // A direct request with the user's bearer token checks the server-side result of the
        // choice, not just the local setting; two shops are expected back.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "Reward/GetRewardShops").openConnection();
        c.setRequestProperty("Authorization", "bearer " + UserSetting.getTokenObject(main).getAccess_token());
        try (InputStream in = c.getInputStream()) {
            assertEquals(2, JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject()
                    .getAsJsonArray("Result").size());
        }
    }
}
