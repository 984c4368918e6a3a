/*
 * Checks how the app renews its access token and how it reacts when the server rejects the
 * account. tokenAfterApiCall subscribes to the app's API observable, runs the app for 1 s and
 * reads the stored token, so each check sees any renewal that the call caused. Expiry is reached
 * by advancing Robolectric's system clock rather than by waiting.
 */
package gala.mix.place.network;

import static gala.mix.place.StartUpJobsTest.call;
import static gala.mix.place.StartUpJobsTest.ctx;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;

import java.time.Duration;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.AppTest;
import gala.mix.place.MasterApplication;
import gala.mix.place.StartUpJobsTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

/** Token upkeep and server errors: the renewal margin before expiry and HTTP 400 invalid_grant. */
public class RequestMakerTest extends AppTest {


    private String tokenAfterApiCall() {
        MasterApplication.getInstance().getApiObservable().subscribe();
        app.run(1000);
        return UserSetting.getTokenObject(ctx()).getAccess_token();
    }

    @Test
    public void tokenIsRenewedThirtySecondsBeforeItExpires() throws Exception {
        StartUpJobsTest.signUp(app);
        String first = UserSetting.getTokenObject(ctx()).getAccess_token();
        // The clock is moved 3560 s past sign-up, 40 s short of 3600 s, outside the 30 s margin,
        // so the token must be kept. A further 20 s leaves 20 s, inside the margin, so a new token
        // is fetched, and the server's tokens map must hold it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3600 - 40));
        assertEquals(first, tokenAfterApiCall());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        String renewed = tokenAfterApiCall();
        assertNotEquals(first, renewed);
        assertTrue(StartUpJobsTest.<java.util.Map<?, ?>>serverField("tokens").containsKey(renewed));
    }

    @Test
    public void tokenStoredBeforeARebootIsRenewed() throws Exception {
        StartUpJobsTest.signUp(app);
        RToken token = UserSetting.getTokenObject(ctx());
        // A reboot restarts the uptime clock, so the uptime stored with the token is ahead of it.
        token.setElapsedRealtime(SystemClock.elapsedRealtime() + 60_000);
        UserSetting.setTokenObject(ctx(), token);
        assertNotEquals(token.getAccess_token(), tokenAfterApiCall());
    }

    @Test
    public void unknownUserOnTokenRequestWipesTheAppData() throws Exception {
        StartUpJobsTest.signUp(app);
        // The user is deleted on the server and a token request is forced; the failure must clear
        // the stored token and the app's user data, which the ActivityManager shadow records.
        call("User/DeleteUser", "");
        MasterApplication.getInstance().forceToken();
        app.run(1500);
        assertNull(UserSetting.getTokenObject(ctx()));
        assertTrue(shadowOf((ActivityManager) ctx().getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
    }
}
