/*
 * Checks two sign-up and token cases against the test server. Sign-up must put the serial number,
 * the Android id and the messaging token into the server's user record exactly as
 * SecurityEncryption.encrypt gives them. A stored token whose userId no longer matches must, on a
 * forced renewal, leave the app with no token and the intro not agreed.
 */
package gala.mix.place.network.rxObservable;

import static gala.mix.place.StartUpJobsTest.ctx;
import static gala.mix.place.StartUpJobsTest.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.provider.Settings;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.AppTest;
import gala.mix.place.MasterApplication;
import gala.mix.place.StartUpJobsTest;
import gala.mix.place.network.SecurityEncryption;

import org.junit.Test;

/** Sign-up data and the account check on token renewal. */
public class ObAuthTest extends AppTest {


    @Test
    public void signUpSendsTheDeviceIdsEncrypted() throws Exception {
        StartUpJobsTest.signUp(app);
        JsonObject me = me();
        String androidId = Settings.Secure.getString(ctx().getContentResolver(), Settings.Secure.ANDROID_ID);
        assertEquals(SecurityEncryption.encrypt(Build.SERIAL), me.get("SerialNo").getAsString());
        // A missing Android id is compared as an empty string.
        assertEquals(SecurityEncryption.encrypt(androidId == null ? "" : androidId), me.get("AndroidId").getAsString());
        assertEquals(SecurityEncryption.encrypt(DeviceSetting.getGCMToken(ctx())), me.get("MessageToken").getAsString());
        // If encrypt returned its input unchanged, the equality above would still pass; this check
        // makes sure the token does not arrive as plain text.
        assertNotEquals(DeviceSetting.getGCMToken(ctx()), me.get("MessageToken").getAsString());
    }

    @Test
    public void tokenForAnotherAccountStartsOverAsNewUser() throws Exception {
        StartUpJobsTest.signUp(app);
        RToken token = UserSetting.getTokenObject(ctx());
        // Reflection writes the private userId field directly, and the changed token is stored
        // before renewal is forced.
        Field userId = RToken.class.getDeclaredField("userId");
        userId.setAccessible(true);
        userId.set(token, "another");
        UserSetting.setTokenObject(ctx(), token);
        MasterApplication.getInstance().forceToken();
        app.run(1500);
        assertTrue(!DeviceSetting.getIntroAgreed(ctx()));
        assertNull(UserSetting.getTokenObject(ctx()));
    }
}
