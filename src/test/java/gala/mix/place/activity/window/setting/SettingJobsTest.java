/*
 * Runs the settings jobs end to end against the test server, starting from a new user on the home
 * screen. home answers the step-source question, and settings launches the container and waits
 * until its RecyclerView has rows. Rows are found by their exact text: row lays the list out 20000
 * px tall and searches its children, tapRow clicks a row's click area, and expand sends a real
 * touch to a group header, which is needed before a group's inner rows exist. pass advances the
 * main looper clock in 100 ms steps so that taps made soon after one another are accepted. Each
 * test then checks the stored settings, the server's user record through StartUpJobsTest, or the
 * intent the app started.
 */
package gala.mix.place.activity.window.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.content.ComponentName;
import android.webkit.WebView;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import gala.mix.app_cache.xml.AppSetting;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.model.UpdateInfo;
import gala.mix.place.activity.imagePicker.ImagePickerGalleryActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.AppUIControl;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.AppTest;
import gala.mix.place.R;
import gala.mix.place.StartUpJobsTest;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.activity.signup.SignUpActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.QRScannerActivity;
import gala.mix.place.activity.window.offerwall.MissionJobsTest;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.LocaleHelper;

/** Jobs N1-N16 of the settings screen, opened from the home screen as the menu does. */
public class SettingJobsTest extends AppTest {
    /**
     * The application context, used both for string resources and for reading the stored settings.
     */
    android.app.Application ctx = RuntimeEnvironment.getApplication();

    /** A new user on the home screen, who answers the step-source question with the phone. */
    MainActivity home() {
        // When startNewUser returns no activity, the home screen is awaited for up to 20 s
        // instead.
        MainActivity main = app.startNewUser(null);
        if (main == null) main = (MainActivity) app.runUntil(MainActivity.class, 20000); // a cold start under load
        // Confirming the step-source question picks the phone, which
        // stepSourcePhoneThenGoogleFitSignIn reads back as source 0; any screen left on top
        // afterwards is closed with back.
        app.click(main.getString(R.string.btn_confirm));
        if (app.top() != main) app.top().onBackPressed();
        app.run(300);
        return main;
    }

    /** Opens Settings from the home screen as the menu does. */
    Activity settings(MainActivity main) {
        ContainerActivity.launchSetting(main);
        app.runUntil(ContainerActivity.class, 3000);
        // The list fills after the screen starts, so it is polled in 100 ms runs for up to 5 s of
        // wall time; when the time runs out it returns anyway, and row then fails.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && list().getChildCount() == 0) app.run(100);
        return app.top();
    }

    Activity settings() {
        return settings(home());
    }

    /** Lets the app run while the main looper's clock moves on (debounced taps). */
    void pass(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            app.run(100);
        }
    }

    RecyclerView list() {
        return app.top().findViewById(R.id.recyclerView);
    }

    /** The settings row showing the text, laid out with all rows on a tall screen. */
    View row(String text) {
        // Laying the list out 20000 px tall and at its own width makes it bind as many rows as fit
        // in that height, so a row far down is found among its children without scrolling.
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        // Throwing AssertionError fails the test with the missing text named.
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search: true when v or any descendant is a TextView whose text equals text
     * exactly; contentEquals also matches styled text.
     */
    static boolean has(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps a settings row (its click area). */
    void tapRow(String text) {
        // The click goes to the row's v_setting_click child rather than the row; the 300 ms run
        // lets its handler finish.
        row(text).findViewById(R.id.v_setting_click).performClick();
        app.run(300);
    }

    /** Touches a group header, which opens or closes it. */
    void expand(String text) {
        // The header reacts to touches through the list, not to performClick. A down and an up 50
        // ms apart are dispatched at 20 px in from the row's left edge and halfway down it; these
        // are in list coordinates, like the row's left and top.
        View row = row(text);
        RecyclerView list = list();
        float x = row.getLeft() + 20, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.run(500);
    }

    @Test
    public void themeColourRestartsHomeInIt() {
        settings();
        // The theme group is opened, and row lays the list out again so that the new colour tiles
        // are bound before tv_theme_3 is looked up.
        expand(ctx.getString(R.string.setting_theme));
        row(ctx.getString(R.string.setting_theme));
        View tile = list().findViewById(R.id.tv_theme_3);
        tile.performClick();
        // Picking tile 3 restarts home; the stored theme code becomes 3, and the new home uses
        // theme 3's circle colour.
        Activity top = app.runUntil(MainActivity.class, 3000);
        assertEquals(3, ctx.getSharedPreferences(AppThemeTool.PREF_FILE, 0).getInt(AppThemeTool.PREF_KEY_APP_THEME_CODE, 0));
        assertEquals(ContextCompat.getColor(ctx, R.color.theme_3_circleA), ((MainActivity) top).getAppColor().getCircleA());
    }

    @Test
    public void switchesAreStored() {
        settings();
        expand(ctx.getString(R.string.setting_preference));
        // Sound and vibration are read before toggling, so the asserts hold from either starting
        // value.
        boolean sound = DeviceSetting.getCoinSound(ctx), vibration = DeviceSetting.getCoinVibration(ctx);
        tapRow(ctx.getString(R.string.setting_auto_coin));
        tapRow(ctx.getString(R.string.setting_lockScreenSound));
        tapRow(ctx.getString(R.string.setting_lockScreenVibration));
        // The second segment of the mile row must store distance unit 1.
        row(ctx.getString(R.string.mile)).findViewById(R.id.btn_segment2).performClick();
        // Tapping the auto-coin row must leave the auto-coin setting at never-ask.
        assertTrue(DeviceSetting.getAutoCoinCollection(ctx).isNeverAsk());
        assertEquals(!sound, DeviceSetting.getCoinSound(ctx));
        assertEquals(!vibration, DeviceSetting.getCoinVibration(ctx));
        assertEquals(1, UserSetting.getDistanceUnit(ctx));
    }

    @Test
    public void notificationSwitchesReachServer() throws Exception {
        settings();
        expand(ctx.getString(R.string.setting_notification));
        // The general notification switch is turned off, and 1.5 s is allowed for the request; the
        // server record and the local token must both then read false.
        tapRow(ctx.getString(R.string.setting_notification_general));
        app.run(1500);
        assertFalse(StartUpJobsTest.me().get("NotifiedByAppNotice").getAsBoolean());
        assertFalse(UserSetting.getTokenObject(ctx).isNotifiedByAppNotice());
    }

    @Test
    public void languageChoiceRelaunchesInIt() throws Exception {
        settings();
        tapRow(ctx.getString(R.string.setting_language));
        // Choosing Français and confirming must store "fr" locally, send it to the server as
        // SupportLanguageCode and bring home back on top.
        app.click("Français");
        app.click(ctx.getString(R.string.btn_confirm));
        app.run(1500);
        assertEquals("fr", LocaleHelper.getLanguage(ctx));
        assertEquals("fr", StartUpJobsTest.me().get("SupportLanguageCode").getAsString());
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void backupCodeShowsQr() throws Exception {
        settings();
        expand(ctx.getString(R.string.setting_myaccount));
        tapRow(ctx.getString(R.string.setting_myaccount_gen_code));
        app.run(1500);
        // The QR bitmap is read out of the screen's imageView and decoded with ZXing. Its text
        // must be the JSON of the recovery id and password that the server holds for this user.
        Bitmap qr = ((BitmapDrawable) ((ImageView) app.top().findViewById(R.id.imageView)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        JsonObject me = StartUpJobsTest.me();
        assertEquals("{\"recoveryId\":\"" + me.get("RecoveryId").getAsString() + "\",\"recoveryPassword\":\""
                + me.get("RecoveryPassword").getAsString() + "\"}", text);
    }

    @Test
    public void restoreFromCodeTakesOverTheAccount() throws Exception {
        MainActivity main = home();
        // A second user is signed up on the server with another installation id, and that user's
        // record is then picked out of the server's users map.
        StartUpJobsTest.call("User/SignUp2", "installationId=other-phone");
        JsonObject old = null;
        for (JsonObject u : StartUpJobsTest.<Map<String, JsonObject>>serverField("users").values()) {
            if (u.get("InstallationId").getAsString().equals("other-phone")) old = u;
        }
        settings(main);
        expand(ctx.getString(R.string.setting_myaccount));
        tapRow(ctx.getString(R.string.setting_myaccount_restore));
        // Instead of camera frames, the scanner is handed a decode result holding the other
        // account's recovery JSON.
        QRScannerActivity scanner = (QRScannerActivity) app.runUntil(QRScannerActivity.class, 3000);
        scanner.handleDecode(new Result("{\"recoveryId\":\"" + old.get("RecoveryId").getAsString() + "\",\"recoveryPassword\":\""
                + old.get("RecoveryPassword").getAsString() + "\"}", null, null, BarcodeFormat.QR_CODE), null, 1f);
        String id = old.get("UserId").getAsString();
        // The restore leads to sign-up, showing the transfer message; ok, next and agree are then
        // tapped through.
        app.runUntil(SignUpActivity.class, 5000);
        assertTrue(app.texts().contains(ctx.getString(R.string.transfer_success_message)));
        app.click(ctx.getString(R.string.btn_ok));
        app.click(R.id.btn_next);
        app.click(ctx.getString(R.string.privatePolicy_agree));
        // Waits up to 100 runs of 100 ms until home is on top and the stored token holds the
        // restored user id; the server must agree.
        for (int i = 0; i < 100 && !(app.top() instanceof MainActivity
                && UserSetting.getTokenObject(ctx) != null && id.equals(UserSetting.getTokenObject(ctx).getUserId())); i++) {
            app.run(100);
        }
        assertEquals(id, StartUpJobsTest.me().get("UserId").getAsString());
        assertEquals(id, UserSetting.getTokenObject(ctx).getUserId());
    }

    @Test
    public void deleteAccountEndsItOnServer() throws Exception {
        settings();
        expand(ctx.getString(R.string.setting_myaccount));
        tapRow(ctx.getString(R.string.setting_account_deletion));
        // The two "no" buttons are tapped in turn, then the test waits up to 5 s until the server
        // no longer returns this user.
        app.click(R.id.btn_no1);
        app.click(R.id.btn_no2);
        for (int i = 0; i < 50 && StartUpJobsTest.me() != null; i++) app.run(100);
        assertNull(StartUpJobsTest.me());
    }

    /** Opens the theme photo gallery from Settings, with the server's photos loaded. */
    Activity themeGallery() {
        settings();
        expand(ctx.getString(R.string.setting_theme));
        row(ctx.getString(R.string.setting_theme));
        list().findViewById(R.id.tv_theme_13).performClick();
        Activity gallery = app.runUntil(ImagePickerGalleryActivity.class, 3000);
        app.run(1500);
        return gallery;
    }

    @Test
    public void themePhotoFromThePhoneBecomesBackground() throws Exception {
        Activity gallery = themeGallery();
        ((RecyclerView) gallery.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        File photo = new File(ctx.getCacheDir(), "beach.jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        gallery.findViewById(R.id.btn_button).performClick();
        app.runUntil(MainActivity.class, 3000);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(AppThemeTool.getAppThemeBg(ctx)).toPath()));
    }

    @Test
    public void themePhotoFromServerBecomesBackground() throws Exception {
        Activity gallery = themeGallery();
        RecyclerView grid = gallery.findViewById(R.id.recyclerView);
        // The second cell is a server photo. The save button is reached through the private
        // btn_buttonSub field by reflection.
        grid.getChildAt(1).performClick();
        app.run(1000);
        Field save = ImagePickerGalleryActivity.class.getDeclaredField("btn_buttonSub");
        save.setAccessible(true);
        ((View) save.get(gallery)).performClick();
        app.runUntil(MainActivity.class, 3000);
        // A photo background stores theme code -1 and the photo's server URL as the background.
        assertEquals(-1, AppThemeTool.getAppThemeCode(ctx));
        assertEquals(server.url() + "img/theme/x/org/forest.jpg", AppThemeTool.getAppThemeBg(ctx));
    }

    @Test
    public void stepSourcePhoneThenGoogleFitSignIn() {
        MainActivity main = home();
        // home chose the phone, so the data source starts at 0, and the phone message was shown as
        // a toast.
        assertEquals(0, DeviceSetting.getStepsDataSource(ctx));
        assertTrue(ShadowToast.showedToast(ctx.getString(R.string.setting_steps_data_source_phone_msg)));
        settings(main);
        tapRow(ctx.getString(R.string.setting_steps_data_source));
        // Choosing Google Fit and confirming marks it as tried; tapping connect must then open
        // Google's sign-in activity.
        app.click(ctx.getString(R.string.setting_steps_data_source_google_fit));
        app.click(ctx.getString(R.string.btn_confirm));
        app.run(500);
        assertTrue(UserSetting.isGoogleFitTried(ctx));
        app.click(ctx.getString(R.string.google_fit_connect));
        app.run(500);
        Activity signIn = app.top();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.getClass().getName());
        // The account picker answers as Google's sign-in does when the user picks an account.
        signIn.setResult(Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.createDefault())
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        // Finishing the sign-in activity delivers its result, after which source 1 must be stored
        // both locally and in the token.
        signIn.finish();
        app.run(1500);
        assertEquals(1, DeviceSetting.getStepsDataSource(ctx));
        assertEquals(1, UserSetting.getTokenObject(ctx).getStepsDataSource());
    }

    @Test
    public void permissionGuideListsDeviceSettings() {
        // A settings activity for battery optimisation is registered with the package manager, so
        // the guide can list it as a device setting that opens.
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.settings",
                "com.android.settings.Settings$HighPowerApplicationsActivity"));
        settings();
        tapRow(ctx.getString(R.string.permission_title));
        app.run(1500);
        assertTrue(app.texts().contains("Allow the app to run in the background"));
    }

    @Test
    public void personalisedAdsConsentWithdrawn() {
        MainActivity main = home();
        // The token's country is set to DE before Settings opens. The two "no" buttons on the
        // personalised-ads row must then turn consent off.
        UserSetting.getTokenObject(ctx).setCountryCode("DE");
        settings(main);
        expand(ctx.getString(R.string.setting_preference));
        tapRow(ctx.getString(R.string.setting_personalized_ads));
        app.click(R.id.btn_no1);
        app.click(R.id.btn_no2);
        app.run(500);
        assertFalse(UserSetting.isGdprConsentEnabled(ctx));
    }

    @Test
    public void ratingFiveStarsOpensStore() {
        settings();
        // The group and row labels are built by formatting their strings with the app name, the
        // same way the screen does.
        expand(String.format(ctx.getString(R.string.setting_likeus), ctx.getString(R.string.app_name)));
        tapRow(String.format(ctx.getString(R.string.setting_rate_appname), ctx.getString(R.string.app_name)));
        app.click(R.id.iv_rating_5);
        // The main looper clock is moved on 1.5 s before the next tap, so that the tap is handled.
        pass(1500);
        app.click(ctx.getString(R.string.rating_step2_button));
        app.run(500);
        Intent store = shadowOf(app.top()).getNextStartedActivity();
        // The store intent must carry the app's package in a market URI.
        assertEquals("market://details?id=gala.mix.place", store.getDataString());
    }

    @Test
    public void ratingTwoStarsAsksWhyAndSendsAnswer() throws Exception {
        settings();
        expand(String.format(ctx.getString(R.string.setting_likeus), ctx.getString(R.string.app_name)));
        tapRow(String.format(ctx.getString(R.string.setting_rate_appname), ctx.getString(R.string.app_name)));
        app.click(R.id.iv_rating_2);
        pass(1500);
        // Picking a reason and confirming sends it. The test waits up to 3 s for RatingAnswers on
        // the server, whose first entry must have question id 3.
        app.click("Too many ads");
        app.click(R.id.btn_positive);
        for (int i = 0; i < 30 && !StartUpJobsTest.me().has("RatingAnswers"); i++) app.run(100);
        assertEquals("3", StartUpJobsTest.me().getAsJsonArray("RatingAnswers").get(0).getAsJsonObject().get("ratingQuestionId").getAsString());
    }

    @Test
    public void faqOpensPageAndContactMails() {
        settings();
        expand(ctx.getString(R.string.setting_faq_and_contact));
        // The FAQ row opens a dialog whose WebView loads the page for id 3 in English. Contact us,
        // tapped after the dialog is dismissed, must start a mailto intent.
        tapRow(ctx.getString(R.string.setting_faq_3));
        app.run(500);
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_webview);
        assertEquals("https://s.stepapp.example/faq?id=3&languageCode=en", shadowOf(web).getLastLoadedUrl());
        ShadowDialog.getLatestDialog().dismiss();
        tapRow(ctx.getString(R.string.setting_contact_us));
        Intent mail = shadowOf(app.top()).getNextStartedActivity();
        assertEquals("mailto:support@stepcoin.example", mail.getDataString());
    }

    @Test
    public void newerVersionOffersUpdateButton() {
        MainActivity main = home();
        // Version 9999 is stored as the update info, so the update row shows its button, and that
        // button must open the store.
        AppSetting.setUpdateInfo(ctx, new UpdateInfo(9999, false, "Version 9999"));
        settings(main);
        row(ctx.getString(R.string.setting_update)).findViewById(R.id.tv_button).performClick();
        Intent store = shadowOf(app.top()).getNextStartedActivity();
        assertEquals("market://details?id=gala.mix.place", store.getDataString());
    }

    @Test
    public void officialBuildHidesDevRows() {
        // The check only has meaning for an official build, so that is asserted first; then no
        // visible text may start with the dev-only marker or end in _Dev.
        assertTrue(AppBuildType.isOfficial());
        settings();
        row(ctx.getString(R.string.setting_version));
        for (String text : app.texts()) assertFalse(text, text.startsWith("[Dev only]") || text.endsWith("_Dev"));
    }

    // P1-P3: the debug screens that non-official builds open from their [Dev only] rows.
    @Test
    public void sensorTestScreenStoresThePickedThreshold() {
        // The sensor test screen is launched directly. Picking 10.5 in the threshold list must
        // store exactly 10.5; click returns true only when that item was found.
        ContainerActivity.launchTestSensor(home());
        app.runUntil(ContainerActivity.class, 3000);
        app.click(R.id.btn_threshold);
        assertTrue(app.click("10.5"));
        app.click("Select an item");
        assertEquals(10.5, DeviceSetting.getAccelSensorParam(ctx).getThreshold(), 0);
    }

    @Test
    public void networkDelayScreenStoresItsValuesAndAnEmptyFieldAsZero() {
        ContainerActivity.launchTestNetworkDelay(home());
        Activity screen = app.runUntil(ContainerActivity.class, 3000);
        ((TextView) screen.findViewById(R.id.et_delay)).setText("3");
        ((TextView) screen.findViewById(R.id.et_random)).setText("");
        app.click(R.id.btn_next);
        assertEquals(3, DeviceSetting.getTestNetworkDelaySecond(ctx));
        assertEquals(0, DeviceSetting.getTestNetworkRandomSecond(ctx));
        assertTrue(screen.isDestroyed());
    }

    @Test
    public void cacheTimeScreenStoresOnlyDigits() {
        ContainerActivity.launchTestCacheTime(home());
        app.runUntil(ContainerActivity.class, 3000);
        // "12a" holds a non-digit, so the value read back stays at 3 600 000, while "5000" is
        // stored as it is. The clock moves on 1.1 s before each tap on btn_cache.
        for (String entry : new String[] {"12a", "5000"}) {
            pass(1100);
            app.click(R.id.btn_cache);
            // The entry is typed into the EditText found in the latest dialog's window, and Save
            // stores it.
            MissionJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(entry);
            app.click("Save");
            assertEquals(entry.equals("12a") ? 3_600_000 : 5000,
                    DeviceSetting.getTestCacheTime(ctx, AppUIControl.time_ownership_for_localCache));
        }
    }
}
