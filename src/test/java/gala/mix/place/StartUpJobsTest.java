package gala.mix.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.AppSetting;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.activity.signup.SignUpActivity;
import gala.mix.place.activity.statistics.StatisticsActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.network.SecurityEncryption;
import gala.mix.place.service.StepService;
import io.realm.Realm;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import stubs.server.StubServer;

/** Jobs A1-A10: start-up, sign-up and session. Its static helpers serve the other tests of this area. */
public class StartUpJobsTest extends AppTest {

    public static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    public static <T> T serverField(String name) throws Exception {
        // Reads a private field of the server by name. The result is the field's own object, not a
        // copy, so a caller's edits change how the server answers. The cast is unchecked, so a
        // wrong T fails only where the value is used.
        Field f = StubServer.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(server);
    }

    /** This device's account on the server. */
    public static JsonObject me() throws Exception {
        // Accounts keep the installation id encrypted, so the device UUID goes through the same
        // encryption before it is compared. The method returns null when no account matches, as
        // happens before sign-up.
        String id = SecurityEncryption.encrypt(DeviceSetting.getUUID(ctx()));
        for (JsonObject u : StartUpJobsTest.<Map<String, JsonObject>>serverField("users").values()) {
            if (u.get("InstallationId").getAsString().equals(id)) return u;
        }
        return null;
    }

    /** Calls the server as this device's user (a form POST when a body is given). */
    public static String call(String path, String form) throws Exception {
        // The bearer header is read from the stored token object, so this needs a completed
        // sign-up. Without a token object the lookup fails before any request is sent.
        Request.Builder b = new Request.Builder().url(server.url() + path)
                .header("Authorization", "bearer " + UserSetting.getTokenObject(ctx()).getAccess_token());
        // With a null form, OkHttp's default method, GET, stays in place.
        if (form != null) b.post(RequestBody.create(okhttp3.MediaType.get("application/x-www-form-urlencoded"), form));
        return new OkHttpClient().newCall(b.build()).execute().body().string();
    }

    /** Taps a shown view by text without letting the driver consume the activities it starts. */
    public static boolean tap(AppDriver app, String text) {
        // Roots are searched in order. The first shown TextView whose text matches exactly wins,
        // and its ancestors are climbed until a clickable one takes the click, since a label often
        // sits inside a clickable container.
        for (View root : app.roots()) {
            View v = find(root, text);
            if (v != null) {
                while (!v.isClickable()) v = (View) v.getParent();
                return v.performClick();
            }
        }
        // Returns false when no shown view carries the text, so callers can assert on the result.
        return false;
    }

    private static View find(View v, String text) {
        // A subtree that is not shown is skipped whole, so hidden text never matches.
        if (!v.isShown()) return null;
        // contentEquals compares against the view's CharSequence, so case and spacing must match
        // exactly.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Signs a new user up and returns the home screen, or fails with what the screen shows. */
    public static MainActivity signUp(AppDriver app) {
        app.startNewUser(null);
        // The first start in a JVM also loads the app's classes, so it gets more time.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && (!(app.top() instanceof MainActivity) || UserSetting.getTokenObject(ctx()) == null); ) app.run(100);
        // The failure message records the files directory, the top activity and the shown texts,
        // which tells whether sign-up stalled or ended on another screen.
        assertTrue(ctx().getFilesDir() + " " + app.top() + " " + app.texts(), app.top() instanceof MainActivity && UserSetting.getTokenObject(ctx()) != null);
        return (MainActivity) app.top();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Intent startedService(String extra) {
        // Drains the started-service queue until an intent has the given boolean extra. Intents
        // without it are consumed on the way, and null comes back once the queue is empty. An
        // extra that no intent carries, such as "-", therefore just clears the queue.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getBooleanExtra(extra, false)) return i;
        }
        return null;
    }

    @Test
    public void a1_bootReadiesRealmFirebaseAndRecoversFromRealmCrash() throws Exception {
        MasterApplication application = (MasterApplication) ctx();
        assertEquals(application, MasterApplication.getInstance());
        signUp(app);
        try (Realm realm = Realm.getDefaultInstance()) {
            assertTrue(!realm.isClosed() && realm.where(DBWalkDay.class).findAll() != null);
        }
        assertTrue(!FirebaseApp.getApps(application).isEmpty());
        // A Realm file error off the UI thread restarts the step service instead of crashing the app.
        startedService("-");
        // Calls the default handler directly with a new Thread object, which is not the main
        // thread, and with the kind of exception the recovery path handles.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread(), new IllegalArgumentException("bad value"));
        assertEquals(StepService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void a2_emulatorIsTurnedAwayToThePlayStore() throws Exception {
        // The fingerprint is set before launch, so the app's emulator check sees it at start-up.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:user/release-keys");
        Activity main = app.launchApp(null);
        app.run(1500);
        String close = main.getString(R.string.btn_close).toUpperCase();
        assertTrue(app.texts().toString(), app.texts().contains(main.getString(R.string.emulator_message)));
        assertTrue(tap(app, close));
        assertEquals("market://details?id=gala.mix.place", nextStarted().getDataString());
        app.run(300);
        assertTrue(main.isFinishing());
        // An empty UUID shows that this path stops before any sign-up takes place.
        assertTrue(DeviceSetting.getUUID(main).isEmpty());
    }

    @Test
    public void a3_introAndTermsConsentAreStored() {
        app.launchApp(null);
        Activity top = app.runUntil(SignUpActivity.class, 5000);
        assertTrue(top instanceof SignUpActivity);
        // The intro's title and message are laid out inside the window, not below it.
        app.run(300);
        View message = top.findViewById(R.id.tv_message);
        int[] at = new int[2];
        message.getLocationInWindow(at);
        assertTrue(app.texts().contains(top.getString(R.string.intro1_title1)));
        // The bottom edge of the message (its y in the window plus its height) must not pass the
        // height of the decor view.
        assertTrue(at[1] + message.getHeight() <= top.getWindow().getDecorView().getHeight());
        app.click(R.id.btn_next);
        assertTrue(app.texts().contains(top.getString(R.string.privatePolicy_agree_title)));
        // Both consent flags stay false until the agree button is tapped, and are both true after
        // it.
        assertTrue(!DeviceSetting.getIntroAgreed(top) && !DeviceSetting.getPrivatePolicyAgreed(top));
        app.click(top.getString(R.string.privatePolicy_agree));
        assertTrue(DeviceSetting.getIntroAgreed(top) && DeviceSetting.getPrivatePolicyAgreed(top));
        assertTrue(app.runUntil(MainActivity.class, 3000) instanceof MainActivity);
    }

    @Test
    public void a3_introTitleStaysVisibleWhenTheSystemRecreatesTheScreen() {
        ActivityController<SignUpActivity> intro = Robolectric.buildActivity(SignUpActivity.class).setup();
        // recreate() destroys and rebuilds the activity as the system would. Idling the main
        // looper runs the posted work before the title is read.
        intro.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = intro.get().findViewById(R.id.tv_title);
        assertEquals(intro.get().getString(R.string.intro1_title1), title.getText().toString());
        // A colour of 0 is fully transparent in ARGB, which would hide the title even though its
        // text is right.
        assertNotEquals(0, title.getCurrentTextColor());
    }

    @Test
    public void a4_signUpMakesTheAccountAndStoresUuidAndToken() throws Exception {
        MainActivity main = signUp(app);
        JsonObject me = me();
        RToken token = UserSetting.getTokenObject(main);
        assertEquals(me.get("UserId").getAsString(), token.getUserId());
        assertNotNull(StartUpJobsTest.<Map<String, Object[]>>serverField("tokens").get(token.getAccess_token()));
        // The server keeps the message token encrypted, so the local value is encrypted before the
        // comparison.
        assertEquals(SecurityEncryption.encrypt(DeviceSetting.getGCMToken(main)), me.get("MessageToken").getAsString());
        assertNotNull(UserSetting.getProfile(main));
    }

    @Test
    public void a5_walkHistoryIsRestoredFromTheServer() throws Exception {
        MainActivity main = signUp(app);
        long now = JodaTimeMaker.getLocalTimestamp();
        // Today's steps go through the API, while yesterday's record is written straight into the
        // account's Days object under its ISO date key.
        call("User/UpdateUserStep", "steps=4321&activeTimeInMilliseconds=60000&dateTime=" + now);
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        JsonObject days = me().getAsJsonObject("Days");
        JsonObject y = new JsonObject();
        y.addProperty("Date", yesterday);
        y.addProperty("Steps", 2500);
        days.add(yesterday, y);
        // The app's data is lost, the account stays: the next start rebuilds the walk days.
        MasterApplication.getInstance().dropAllTables();
        // With the tables dropped and the token cleared, the next launch has only the server
        // account to rebuild the walk days from.
        UserSetting.setTokenObject(main, null);
        app.launchApp(null);
        app.run(4000);
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(4321, realm.where(DBWalkDay.class).equalTo("date", JodaTimeMaker.getToday()).findFirst().getSteps());
            // The ISO date with its dashes removed gives the integer form that the date column is
            // queried with.
            int y8 = Integer.parseInt(yesterday.replace("-", ""));
            assertEquals(2500, realm.where(DBWalkDay.class).equalTo("date", y8).findFirst().getSteps());
        }
    }

    @Test
    public void a6_homeOpensOnThePedometerAndRoutesTheStartExtra() {
        MainActivity main = signUp(app);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Three pages, and the app opens on index 1. The fromLaunch extra marks the service start
        // made by the launch.
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(startedService("fromLaunch"));
        // A start extra of 2 is expected to route on to the statistics screen.
        app.launchApp(2);
        assertTrue(app.runUntil(StatisticsActivity.class, 5000) instanceof StatisticsActivity);
    }

    @Test
    public void a7_rejectedTokenIsRenewedAndTheCallRetried() throws Exception {
        MainActivity main = signUp(app);
        String old = UserSetting.getTokenObject(main).getAccess_token();
        // Clearing the server's token map makes the stored access token unknown to the server.
        StartUpJobsTest.<Map<?, ?>>serverField("tokens").clear();
        int coinsBefore = UserSetting.getCoin(main);
        call("OfferWall/Postback?user_id=" + me().get("UserId").getAsString() + "&coins=7", null);
        // The coin request meets the rejected token. The test expects a new token that the server
        // knows, and the 7 coins credited by the postback.
        MasterApplication.getInstance().getUserCoins();
        app.run(2000);
        String renewed = UserSetting.getTokenObject(main).getAccess_token();
        assertNotEquals(old, renewed);
        assertNotNull(StartUpJobsTest.<Map<?, ?>>serverField("tokens").get(renewed));
        assertEquals(coinsBefore + 7, UserSetting.getCoin(main));
    }

    @Test
    public void a8_resumeReportsTheSession() throws Exception {
        MainActivity main = signUp(app);
        app.launchApp(null);
        app.run(1500);
        assertTrue(me().getAsJsonArray("Logins").size() >= 1);
        // The first login entry must carry a dbSize field, and the advertising id sent must be the
        // one the shadow supplies.
        assertTrue(me().getAsJsonArray("Logins").get(0).getAsJsonObject().has("dbSize"));
        assertTrue(!UserSetting.getMissionIcons(main).isEmpty());
        assertEquals(ShadowPlayServices.ADVERTISING_ID, me().get("GaId").getAsString());
    }

    @Test
    public void a9_backupReminderOpensTheQrScreen() throws Exception {
        MainActivity main = signUp(app);
        // 300 coins followed by a token refresh set up the conditions under which the next launch
        // shows the QR backup reminder.
        call("OfferWall/Postback?user_id=" + me().get("UserId").getAsString() + "&coins=300", null);
        MasterApplication.getInstance().forceToken();
        app.run(1500);
        app.launchApp(null);
        app.run(1500);
        assertTrue(app.texts().contains(main.getString(R.string.save_qr_code_popup_title)));
        app.click(main.getString(R.string.save_qr_code_popup_button));
        assertTrue(DeviceSetting.isGuestPopupShown(main));
        assertTrue(app.runUntil(ContainerActivity.class, 2000) instanceof ContainerActivity);
    }

    @Test
    public void a10_backTwiceLeavesAndResetStartsAsNewUser() throws Exception {
        MainActivity main = signUp(app);
        main.onBackPressed();
        // The first back press leaves the home screen open; only the second one finishes it.
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        MainActivity again = signUp(app);
        // Resetting clears the intro consent and the token and finishes the current home screen,
        // which is checked after 300 ms.
        MasterApplication.getInstance().becomeNewUser();
        assertTrue(!DeviceSetting.getIntroAgreed(again));
        assertNull(UserSetting.getTokenObject(again));
        app.run(300);
        assertTrue(again.isFinishing());
        // The app starts over as a new user, at the intro.
        assertTrue(app.runUntil(SignUpActivity.class, 5000) instanceof SignUpActivity);
    }
}
