/*
 * Sends system broadcasts through the app's manifest-registered receivers and checks what each one
 * does. Boot restarts StepService and marks the token for refresh, clock and zone changes add
 * DBTimeLog rows, lost connectivity reaches the pedometer's Rx bus as an EventNetwork, and the
 * install referrer reaches InstallReferrerReceiver. Each test lets the looper run after sending,
 * so the broadcast is delivered before anything is asserted.
 */
package gala.mix.place.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import gala.mix.app_cache.realm.DBTimeLog;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.AppTest;
import gala.mix.place.model.communication.EventNetwork;
import gala.mix.place.service.StepService;
import gala.mix.place.widget.PedometerView;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

/** Jobs U1-U4: the system's broadcasts as the manifest routes them to the app's receivers. */
public class ReceiverJobsTest extends AppTest {
    Application ctx = RuntimeEnvironment.getApplication();

    @Test
    public void bootRestartsTheStepServiceAndFlagsTheToken() throws Exception {
        app.startNewUser(null);
        // Clearing the recorded starts means the next started service can only come from the boot
        // broadcast and not from the new user's start-up.
        shadowOf(ctx).clearStartedServices();
        ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        app.run(100);
        assertEquals(StepService.class.getName(), shadowOf(ctx).getNextStartedService().getComponent().getClassName());
        Field cached = UserSetting.class.getDeclaredField("mRToken");
        cached.setAccessible(true);
        // Nulling the static mRToken drops UserSetting's cached token, so getTokenObject reads it
        // back from storage and sees what the receiver saved.
        cached.set(null, null);
        assertTrue(UserSetting.getTokenObject(ctx).isTokenNeededUpdating());
    }

    long timeLogs() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(DBTimeLog.class).count();
        }
    }

    @Test
    public void clockChangesAreLoggedButNotASameOffsetZoneChange() {
        app.startNewUser(null);
        long before = timeLogs();
        ctx.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        ctx.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        ctx.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        app.run(100);
        // Three broadcasts are sent but only two rows are expected, because one of them is a zone
        // change that the receiver does not log, as the test's name describes.
        assertEquals(before + 2, timeLogs());
    }

    @Test
    public void connectivityChangesReachThePedometer() throws Exception {
        app.startNewUser(null);
        List<Object> events = new ArrayList<>();
        // Subscribing before the broadcast catches everything posted to the shared bus, and
        // disposing right after keeps later posts out of the list.
        Disposable d = PedometerView.getRxBus().asFlowable().subscribe(events::add);
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the receiver's own check agrees with the EXTRA_NO_CONNECTIVITY
        // extra.
        shadowOf(cm).setActiveNetworkInfo(null);
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        app.run(100);
        d.dispose();
        Field connected = EventNetwork.class.getDeclaredField("isConnected");
        connected.setAccessible(true);
        Object last = null;
        // Only the last EventNetwork counts; if none was posted, last stays null and the
        // reflective read below throws, which fails the test.
        for (Object e : events) if (e instanceof EventNetwork) last = e;
        assertEquals(false, connected.get(last));
    }

    @Test
    public void installReferrerReachesItsReceiverWhichLogsNothingInTheOfficialBuild() {
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=friend");
        // Asking the shadow which receivers match the intent proves, before sending it, that the
        // manifest routes the referrer action to InstallReferrerReceiver.
        assertEquals(InstallReferrerReceiver.class, shadowOf(ctx).getReceiversForIntent(referrer).get(0).getClass());
        ctx.sendBroadcast(referrer);
        app.run(100);
        assertTrue(ShadowLog.getLogsForTag("MyApp").isEmpty());
    }
}
