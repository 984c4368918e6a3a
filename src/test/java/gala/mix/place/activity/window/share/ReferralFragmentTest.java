/*
 * Checks the invite cap on the share screen. Ten referred friends are built directly on the test
 * server, each signed up with the user's referral id, given a token to learn its user id, and
 * credited through an offer postback. Once the share screen shows the ten completed referrals,
 * tapping share must show the no-credit warning and start no activity. call posts a UTF-8 form
 * body to a server path and returns the response text.
 */
package gala.mix.place.activity.window.share;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.AppTest;
import gala.mix.place.R;
import gala.mix.place.activity.window.ContainerActivity;

/** The invite cap: from ten completed referrals on, sharing first warns that no more credit is given. */
public class ReferralFragmentTest extends AppTest {

    @Test
    public void tenCompletedReferralsWarnBeforeSharing() throws Exception {
        Activity main = app.startNewUser(null);
        for (int i = 0; i < 10; i++) {
            // The nanoTime suffix keeps each friend's installation id unique on the server.
            String friend = "friend-" + i + "-" + System.nanoTime();
            call("User/SignUp2", "installationId=" + friend + "&referralId=" + UserSetting.getTokenObject(main).getReferralId());
            // A password-grant token request for the friend returns JSON whose UserId names the
            // new account.
            String id = JsonParser.parseString(call("Token", "grant_type=password&appVersion=999999&username=" + friend))
                    .getAsJsonObject().get("UserId").getAsString();
            // A 100-coin offer postback for the friend completes that referral.
            call("OfferWall/Postback?user_id=" + id + "&coins=100&offer_name=x", "");
        }
        ContainerActivity.launchShare(main);
        Activity share = app.runUntil(ContainerActivity.class, 3000);
        // The completion text is the string formatted with 10 and 100; the loop waits up to 8 s
        // for it.
        String complete = String.format(share.getString(R.string.lable_share_complete_1_multi), 10, 100);
        long end = System.currentTimeMillis() + 8000;
        while (!app.texts().contains(complete)) {
            assertTrue("timed out on " + app.texts(), System.currentTimeMillis() < end);
            app.run(50);
        }
        // Earlier started activities are cleared, so the final null means the share tap itself
        // started nothing.
        shadowOf(share).clearNextStartedActivities();
        assertTrue(app.click(R.id.btn_button));
        assertTrue(app.texts().contains(share.getString(R.string.share_full_invitation_so_no_credit_given)));
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    private static String call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(UTF_8));
        // getInputStream throws on an HTTP error status, which fails the test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }
}
