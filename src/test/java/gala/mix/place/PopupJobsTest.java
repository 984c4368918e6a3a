package gala.mix.place;

import static gala.mix.place.StartUpJobsTest.ctx;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.place.activity.popup.ExceptionActivity;
import gala.mix.place.activity.popup.UpdateActivity;
import gala.mix.place.activity.signup.SignUpActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.widget.dialog.FragmentDialogBase;
import gala.mix.place.widget.dialog.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs Q1 (update prompts), Q2 (unexpected-error screen), Q3 (transfer message). */
public class PopupJobsTest extends AppTest {


    /** A signed-up user opens the app again and the next token answer carries the server's update notice. */
    private Activity updateOnNextToken() {
        // The token refresh is forced only after the launched home screen has had 500 ms to
        // settle. The caller receives whatever runUntil returns, and the tests then assert that it
        // is UpdateActivity.
        app.launchApp(null);
        app.run(500);
        MasterApplication.getInstance().forceToken();
        return app.runUntil(UpdateActivity.class, 3000);
    }

    /** The server's token answers offer version 4 as an optional update. */
    private static JsonObject offerOptionalUpdate() throws Exception {
        // Edits the live object behind the server's "cat" field, so every later token answer
        // carries these values until withdrawOptionalUpdate resets them. The tests expect 400 to
        // read as newer than the installed build.
        JsonObject token = StartUpJobsTest.<JsonObject>serverField("cat").getAsJsonObject("token");
        token.addProperty("App_LatestAppVersion", 400);
        token.addProperty("App_ShowsPopupForOptionalUpdateMessage", true);
        token.addProperty("App_OptionalUpdateMessage", "Version 4 is out.");
        return token;
    }

    /**
     * Turns the popup off and sets the latest version back to 1. It is called from finally, so the
     * reset also runs when an assertion fails.
     */
    private static void withdrawOptionalUpdate(JsonObject token) {
        token.addProperty("App_LatestAppVersion", 1);
        token.addProperty("App_ShowsPopupForOptionalUpdateMessage", false);
    }

    @Test
    public void q1_newerVersionOffersAnOptionalUpdate() throws Exception {
        StartUpJobsTest.signUp(app);
        JsonObject token = offerOptionalUpdate();
        try {
            Activity top = updateOnNextToken();
            assertTrue(top instanceof UpdateActivity);
            assertTrue(app.texts().contains("Version 4 is out."));
            // An optional update must not be flagged as required.
            // q1_tooOldVersionIsForcedToTheStore checks the opposite flag.
            assertTrue(!UpdateActivity.isRequiredUpdate(top));
        } finally {
            withdrawOptionalUpdate(token);
        }
    }

    @Test
    public void q1_updateNoticeStillReachesHomeAfterAnotherScreenCloses() throws Exception {
        StartUpJobsTest.signUp(app);
        JsonObject token = offerOptionalUpdate();
        try {
            Activity main = app.launchApp(null);
            app.run(500);
            // Opening My Rewards and finishing it before the refresh checks that the notice still
            // reaches the home screen once it is back on top.
            ContainerActivity.launchMyRewards(main);
            app.run(500);
            app.top().finish();
            app.run(500);
            MasterApplication.getInstance().forceToken();
            assertTrue(app.runUntil(UpdateActivity.class, 3000) instanceof UpdateActivity);
        } finally {
            withdrawOptionalUpdate(token);
        }
    }

    @Test
    public void q1_tooOldVersionIsForcedToTheStore() throws Exception {
        JsonObject set = StartUpJobsTest.<JsonObject>serverField("set");
        try {
            StartUpJobsTest.signUp(app);
            // A minimum version of 400 makes the installed build too old, so the required prompt
            // appears instead of the optional one; finally sets the minimum back to 0.
            set.addProperty("minAppVersion", 400);
            Activity top = updateOnNextToken();
            assertTrue(top instanceof UpdateActivity);
            assertTrue(app.texts().contains("A new version is out. Please update."));
            assertTrue(UpdateActivity.isRequiredUpdate(top));
            // tap matches the shown text exactly, so the button label is upper-cased to match. tap
            // also leaves the store intent it starts in the queue that nextStarted reads.
            assertTrue(StartUpJobsTest.tap(app, top.getString(R.string.setting_update).toUpperCase()));
            assertEquals("market://details?id=gala.mix.place", StartUpJobsTest.nextStarted().getDataString());
        } finally {
            set.addProperty("minAppVersion", 0);
        }
    }

    @Test
    public void q2_unexpectedErrorScreenCarriesTheMessage() {
        Activity main = app.launchApp(null);
        ExceptionActivity.launch(main);
        // The launch is read from the application's queue of started intents rather than driven
        // through app, so the intent's extras can be checked before any screen exists.
        Intent started = StartUpJobsTest.nextStarted();
        assertEquals(ExceptionActivity.class.getName(), started.getComponent().getClassName());
        // The expected text is the unexpectedly_app_stoped format with the app name filled in.
        String msg = String.format(main.getString(R.string.unexpectedly_app_stoped), main.getString(R.string.app_name));
        assertEquals(msg, started.getStringExtra(ExceptionActivity.MSG));
        // Builds the screen from the captured intent, so the back key is tested on exactly what
        // was launched.
        Activity screen = Robolectric.buildActivity(ExceptionActivity.class, started).setup().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loadingOverlayThatCannotBeCancelledStaysThroughTheBackKey() {
        app.launchApp(null);
        // Passing false is what the test relies on to make the overlay non-cancellable. It is
        // dismissed at the end so that no window stays open.
        LoadingDialog loading = new LoadingDialog(app.top(), false);
        loading.show();
        loading.onBackPressed();
        assertTrue(loading.isShowing());
        loading.dismiss();
    }

    @Test
    public void aDialogAddedWithoutItsWindowClosesItsHostWithoutACrash() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Added as a plain fragment into a content container, the dialog fragment gets no dialog
        // window; the host is expected to finish instead of throwing.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentDialogBase()).commitNow();
        assertTrue(host.isFinishing());
    }

    @Test
    public void q3_transferMessageIsShownOnceAfterTheAccountMoves() throws Exception {
        StartUpJobsTest.signUp(app);
        // Another phone's account is restored onto this one with its recovery id and password.
        StartUpJobsTest.call("User/SignUp2", "installationId=old-phone&messageToken=t");
        // Finds the account of the old phone by its plain installation id among the server's
        // users. old stays null if SignUp2 made no such account.
        JsonObject old = null;
        for (JsonObject u : StartUpJobsTest.<java.util.Map<String, JsonObject>>serverField("users").values()) {
            if ("old-phone".equals(u.get("InstallationId").getAsString())) old = u;
        }
        StartUpJobsTest.call("Setting/TransferUser", "recoveryId=" + old.get("RecoveryId").getAsString()
                + "&recoveryPassword=" + old.get("RecoveryPassword").getAsString());
        // The push carries the text the sign-up screen must show. The empty stored transfer
        // message checked afterwards is what keeps the message from being shown a second time.
        PushJobsTest.push("click_action", "user_transfer", "id", "9", "popup_message", "Your account moved here.");
        assertTrue(app.runUntil(SignUpActivity.class, 5000) instanceof SignUpActivity);
        app.run(300);
        assertTrue(app.texts().contains("Your account moved here."));
        assertTrue(DeviceSetting.getTransferMessage(ctx()).isEmpty());
    }
}
