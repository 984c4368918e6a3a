/*
 * Delivers push messages straight to the app's FCM service and checks what each kind does. fcm()
 * finds the service the manifest registers for the MESSAGING_EVENT action and creates it with
 * Robolectric. push() builds a RemoteMessage from key and value pairs and hands it to that
 * service, and shown() reads the notification the app posts under its fixed id. Most tests first
 * sign up and change the server through its own calls, so the refresh a push triggers has
 * something new to fetch.
 */
package gala.mix.place;

import static gala.mix.place.StartUpJobsTest.call;
import static gala.mix.place.StartUpJobsTest.ctx;
import static gala.mix.place.StartUpJobsTest.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import gala.mix.app_cache.realm.DBNotification;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.TutorialSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.network.SecurityEncryption;
import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs S1 (each push type) and S2 (FCM token refresh), delivered to the service the manifest registers for FCM. */
public class PushJobsTest extends AppTest {


    /** The one service FCM hands its events to: the manifest's MESSAGING_EVENT service. */
    static FirebaseMessagingService fcm() throws Exception {
        // Queries the package manager with the app's own package name, so the answer comes from
        // the app's manifest; exactly one service must match.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(ctx().getPackageName());
        List<ResolveInfo> found = ctx().getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, found.size());
        Class<?> type = Class.forName(found.get(0).serviceInfo.name);
        // A new service instance is created on every call, so pushes share no service state.
        return (FirebaseMessagingService) Robolectric.buildService(type.asSubclass(android.app.Service.class)).create().get();
    }

    static void push(String... keyValues) throws Exception {
        RemoteMessage.Builder b = new RemoteMessage.Builder("server");
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) b.addData(keyValues[i], keyValues[i + 1]);
        fcm().onMessageReceived(b.build());
    }

    static Notification shown() {
        // Returns null when nothing was posted under that id.
        return shadowOf((NotificationManager) ctx().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(9008);
    }

    @Test
    public void s1_noticeIsShownAndOpensTheApp() throws Exception {
        StartUpJobsTest.signUp(app);
        // A plain notification payload with no click_action must post a notification whose tap
        // opens MainActivity.
        push("gcm.notification.title", "Hello", "gcm.notification.body", "Walk today");
        Notification n = shown();
        assertEquals("Walk today", n.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("gala.mix.place.activity.home.MainActivity", open.getComponent().getClassName());
    }

    @Test
    public void s1_offerwallCompleteRefreshesCoins() throws Exception {
        StartUpJobsTest.signUp(app);
        // The postback puts 40 coins on the server first, so the push only has to make the app
        // fetch them.
        call("OfferWall/Postback?user_id=" + me().get("UserId").getAsString() + "&coins=40", null);
        push("click_action", "offerwall_complete", "id", "3", "title", "Mission", "body", "40 coins");
        app.run(1500);
        assertEquals(40, UserSetting.getCoin(ctx()));
    }

    @Test
    public void s1_referralCoinsRefreshCoinsAndPlanANotification() throws Exception {
        StartUpJobsTest.signUp(app);
        call("OfferWall/Postback?user_id=" + me().get("UserId").getAsString() + "&coins=50", null);
        push("click_action", "referral_coin_collected", "id", "4");
        app.run(1500);
        assertEquals(50, UserSetting.getCoin(ctx()));
        try (Realm realm = Realm.getDefaultInstance()) {
            // Besides the coin refresh, the referral push must leave a Realm notification row
            // named referral.
            assertNotNull(DBNotification.getNotification(realm, "referral"));
        }
    }

    @Test
    public void s1_uploadDbStartsTheStepServiceUpload() throws Exception {
        StartUpJobsTest.signUp(app);
        StartUpJobsTest.startedService("-");
        push("click_action", "upload_db", "id", "5");
        assertNotNull(StartUpJobsTest.startedService("uploadDb"));
    }

    @Test
    public void s1_fraudUserIsNotified() throws Exception {
        StartUpJobsTest.signUp(app);
        push("click_action", "fraud_user", "id", "6", "title", "Notice", "body", "Account checked");
        assertEquals("Account checked", shown().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void s1_achievementIsShownInThePopup() throws Exception {
        StartUpJobsTest.signUp(app);
        assertTrue(!TutorialSetting.needAchievementShow(ctx()));
        // The popup message carries an image URL, a colour and the text joined by ###; the
        // achievement flag must turn on and the text must appear on screen.
        push("click_action", "achievement_complete", "id", "7", "popup_message", server.url() + "img/a.png###ff0000###Walked 1 km");
        app.run(1500);
        assertTrue(TutorialSetting.needAchievementShow(ctx()));
        assertTrue(app.texts().toString(), app.texts().contains("Walked 1 km"));
    }

    @Test
    public void s2_newFcmTokenReachesTheServer() throws Exception {
        StartUpJobsTest.signUp(app);
        // A new token is stored on the device at once, but the server gets it only on the next
        // launch, in the encrypted form that SecurityEncryption.encrypt gives.
        fcm().onNewToken("device-2:renewed");
        assertEquals("device-2:renewed", DeviceSetting.getGCMToken(ctx()));
        app.launchApp(null);
        app.run(2000);
        assertEquals(SecurityEncryption.encrypt("device-2:renewed"), me().get("MessageToken").getAsString());
    }
}
