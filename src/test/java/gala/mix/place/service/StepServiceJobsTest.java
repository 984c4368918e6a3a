/*
 * Robolectric tests that start StepService as the system would and check what it leaves behind.
 * Shadow accelerometer or step-counter events turn into steps in today's DBWalkDay record in
 * Realm, and the foreground notification shows that count. Past days, battery optimisation,
 * database uploads and resync flags show up on the user record the server keeps. Helpers build
 * shadow sensors, feed them events and poll with until(), and every started service is destroyed
 * after its test. Tests that change process-wide state (the RxJava computation scheduler, the Joda
 * clock, static fields set by reflection) put it back in finally.
 */
package gala.mix.place.service;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.widget.TextView;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import gala.mix.app_cache.realm.DBBatteryOptimization;
import gala.mix.app_cache.realm.DBDeviceActivity;
import gala.mix.app_cache.realm.DBNotification;
import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.DBWalkDayUTC;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.AppTest;
import gala.mix.place.R;
import gala.mix.place.StartUpJobsTest;
import gala.mix.place.network.CountingFileRequestBody;
import gala.mix.place.receiver.BootingReceiver;
import gala.mix.place.service.notification.NotificationPlan;
import gala.mix.place.service.stepCountGoogleFit.StepManagerGoogleFit_utc;
import gala.mix.place.service.stepCountLowSpec.StepManagerLowSpec;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;
import okio.Buffer;

/** Jobs R1-R11 and T1: the step service as the system starts it, against the server stand-in. */
public class StepServiceJobsTest extends AppTest {
    Application ctx = RuntimeEnvironment.getApplication();
    /**
     * The shadow-backed sensor manager; the tests add their sensors to it before calling start().
     */
    SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);

    /**
     * Registers a new shadow sensor of the given type with the manager, so the service can find it
     * and event() can target it.
     */
    Sensor sensor(int type) {
        Sensor s = ShadowSensor.newInstance(type);
        shadowOf(sm).addSensor(s);
        return s;
    }

    /**
     * Each controller made by start(), so stopServices can destroy it; a test that destroys one
     * itself removes it from this list first, so it is not destroyed twice.
     */
    List<ServiceController<StepService>> started = new ArrayList<>();

    ServiceController<StepService> start(Intent i) {
        // create() followed by startCommand(flags 0, startId 1) runs onCreate and then
        // onStartCommand, the order the system uses.
        ServiceController<StepService> c = Robolectric.buildService(StepService.class, i).create().startCommand(0, 1);
        started.add(c);
        return c;
    }

    /** Stops the services, which would otherwise go on hearing the shared step bus in later tests. */
    @After
    public void stopServices() {
        for (ServiceController<StepService> c : started) c.destroy();
    }

    ServiceController<StepService> start() {
        return start(new Intent(ctx, StepService.class));
    }

    void event(Sensor s, long nanos, float... values) {
        // Delivers the event to every listener registered on the shadow manager; nanos becomes the
        // event timestamp.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setTimestamp(nanos).setValues(values).build());
    }

    /** Walks at two steps a second for the given seconds, as 50 Hz accelerometer samples. */
    void walk(Sensor acc, int seconds) {
        // 50 samples a second, so 15 seconds gives 750 samples. The z value 9.8 + 4·sin(4πn/50)
        // repeats every 25 samples (0.5 s), giving two peaks a second and about 30 for 15 s.
        // Timestamps advance 20,000,000 ns (20 ms) per sample.
        for (int n = 0; n < seconds * 50; n++) {
            event(acc, n * 20_000_000L, 0, 0, (float) (9.8 + 4 * Math.sin(4 * Math.PI * n / 50.0)));
        }
    }

    void until(BooleanSupplier done) {
        // A wall-clock deadline: a condition that never comes true ends the loop after 15 s, so
        // the following assertion reports the failure instead of the test hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) app.run(100);
    }

    /**
     * Takes a yyyyMMdd int and returns an unmanaged copy of that day's record, or null when there
     * is none.
     */
    static DBWalkDay day(int date) {
        try (Realm realm = Realm.getDefaultInstance()) {
            DBWalkDay d = DBWalkDay.getDBWalkDay(realm, date);
            // The copy stays readable after try-with-resources closes the Realm instance, which a
            // managed object would not.
            return d == null ? null : realm.copyFromRealm(d);
        }
    }

    static int todaySteps() {
        // A missing record counts as zero steps.
        DBWalkDay d = day(JodaTimeMaker.getToday());
        return d == null ? 0 : d.getSteps();
    }

    /** The app's user as the server stand-in keeps it; the server keeps the earlier tests' users too. */
    JsonObject user() {
        try {
            // Wraps the checked exception so the call can be used inside lambdas passed to
            // until().
            return StartUpJobsTest.me();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets a private field of the stored token by reflection and saves the token back, as if the
     * server had sent that setting. The name must match RToken's declared field, or
     * getDeclaredField throws NoSuchFieldException.
     */
    void token(String field, Object value) throws Exception {
        RToken t = UserSetting.getTokenObject(ctx);
        Field f = RToken.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(t, value);
        UserSetting.setTokenObject(ctx, t);
    }

    /**
     * Turns 20200101 into "2020-01-01"; the substring calls expect exactly eight digits.
     */
    static String dashed(int date) {
        String d = String.valueOf(date);
        return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6);
    }

    @Test
    public void countsAccelerometerStepsShowsThemAndUploadsPastDays() throws Exception {
        app.startNewUser(null);
        int yesterday = JodaTimeMaker.getDay(1);
        try (Realm realm = Realm.getDefaultInstance()) {
            // Yesterday gets a record with 4321 steps; the wait below expects the service to
            // upload it and mark it synced.
            realm.executeTransaction(r -> DBWalkDay.createNewDay(ctx, r, yesterday).setActivityData(ctx, 4321));
        }
        Sensor acc = sensor(Sensor.TYPE_ACCELEROMETER);
        StepService s = start().get();
        assertNotNull(shadowOf(s).getLastForegroundNotification());
        walk(acc, 15);
        // Both are awaited: steps counted from the walk, and yesterday's upload.
        until(() -> todaySteps() > 20 && day(yesterday).isSynced());
        int steps = todaySteps();
        // walk(acc, 15) holds about 30 peaks; the 20–35 range leaves room for steps the detector
        // misses or adds.
        assertTrue("steps " + steps, steps > 20 && steps < 35);
        Notification n = shadowOf(s).getLastForegroundNotification();
        // Inflates the notification's custom content view to read the step number it shows.
        TextView shown = n.contentView.apply(ctx, null).findViewById(R.id.tv_step);
        assertEquals(String.valueOf(steps), shown.getText().toString());
        // The server keeps days under their dashed date, so yesterday's uploaded 4321 is read from
        // there.
        assertEquals(4321, user().getAsJsonObject("Days").getAsJsonObject(dashed(yesterday)).get("Steps").getAsInt());
        assertTrue(day(yesterday).isSynced());
    }

    @Test
    public void countsStepCounterStepsFromItsFirstValue() throws Exception {
        app.startNewUser(null);
        // The test turns on both the step-counter feature and the step-counter sensor.
        shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        Sensor counter = sensor(Sensor.TYPE_STEP_COUNTER);
        start();
        // Lets the service register its listener before the first value arrives.
        app.run(1500);
        // The first reading of 5000 is the baseline, so the later 5006 must count as 6 steps, not
        // 5006.
        event(counter, 1, 5000);
        event(counter, 2, 5006);
        until(() -> todaySteps() == 6);
        assertEquals(6, todaySteps());
    }

    @Test
    public void hybridCounterSwitchesToAccelerometerWhenWalkingBringsNoSteps() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Rx timers on the computation scheduler now fire only when the test advances this clock;
        // the handler is global, so finally resets it.
        RxJavaPlugins.setComputationSchedulerHandler(x -> clock);
        try {
            app.startNewUser(null);
            token("usesHybridSensor", true);
            // The static controller is cleared so the service builds one under the hybrid token
            // setting; finally clears it again so later tests don't inherit it.
            StepService.hybridController = null;
            shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
            sensor(Sensor.TYPE_STEP_COUNTER);
            Sensor acc = sensor(Sensor.TYPE_ACCELEROMETER);
            start();
            assertEquals("Step Counter", StepService.getCurrentSensor(ctx));
            ArrayList<DetectedActivity> walking = new ArrayList<>();
            walking.add(new DetectedActivity(DetectedActivity.WALKING, 90));
            // A walking activity at confidence 90 is recorded while the step counter sends
            // nothing.
            DBDeviceActivity.createRecord(walking);
            app.run(300);
            // Moves the virtual clock 41 s so Rx timers due by then fire; the app.run calls around
            // it let main-thread work settle.
            clock.advanceTimeBy(41, TimeUnit.SECONDS);
            app.run(300);
            assertEquals("Accelerometer", StepService.getCurrentSensor(ctx));
            // The accelerometer path registers a StepManagerLowSpec listener, which must now be on
            // the shadow manager.
            assertTrue(shadowOf(sm).getListeners().stream().anyMatch(l -> l instanceof StepManagerLowSpec));
        } finally {
            RxJavaPlugins.reset();
            StepService.hybridController = null;
        }
    }

    @Test
    public void countsGoogleFitSteps() throws Exception {
        app.startNewUser(null);
        // Sets the token's steps data source to 1, the setting this Google Fit test runs under.
        token("stepsDataSource", 1);
        Sensor counter = sensor(Sensor.TYPE_STEP_COUNTER);
        start();
        event(counter, 1, 100);
        event(counter, 2, 150);
        // 150 − 100 = 50: steps are counted from the first reading.
        until(() -> todaySteps() == 50);
        assertEquals(50, todaySteps());
    }

    @Test
    public void googleFitKeepsTheStepsRestoredFromTheServerOnTheDayItStarts() throws Exception {
        app.startNewUser(null);
        // Closes the app so the service runs alone, as it would on a new day.
        app.closeAll();
        int today = JodaTimeMaker.getToday();
        // As on a new day before the app is opened: the service makes today's record.
        try (Realm realm = Realm.getDefaultInstance()) {
            // With today's record removed, the service has to make it itself.
            realm.executeTransaction(r -> r.where(DBWalkDay.class).equalTo("date", today).findAll().deleteAllFromRealm());
        }
        token("stepsDataSource", 1);
        token("step_Date", dashed(today));
        // Gives the token a server-restored count of 3000 steps for today.
        token("step_Count", 3000);
        Sensor counter = sensor(Sensor.TYPE_STEP_COUNTER);
        start();
        try {
            event(counter, 1, 100);
            event(counter, 2, 150);
            // The restored 3000 stays, though the counter has only moved by 50.
            until(() -> todaySteps() == 3000);
            // 170 − 100 = 70 steps is still below 3000; the loop ends on the "not increased" toast
            // or on any change, and the count must stay 3000.
            event(counter, 3, 170);
            String notIncreased = String.format(ctx.getString(R.string.google_fit_not_increase), 3000);
            until(() -> ShadowToast.showedToast(notIncreased) || todaySteps() != 3000);
            assertEquals(3000, todaySteps());
        } finally {
            // Disables Fit in finally so the Fit state this test turned on does not reach later
            // tests.
            Fitness.getConfigClient(ctx, null).disableFit();
        }
    }

    @Test
    public void googleFitSkipsAReadingWhileTodaysUtcRecordCannotBeMade() {
        app.startNewUser(null);
        try (Realm realm = Realm.getDefaultInstance()) {
            // All UTC records are cleared, so a null afterwards means this reading made none.
            realm.executeTransaction(r -> r.where(DBWalkDayUTC.class).findAll().deleteAllFromRealm());
            // Inside another write the manager makes no record, so the reading is skipped.
            realm.beginTransaction();
            try {
                new StepManagerGoogleFit_utc(ctx, realm).onSensorChanged(100);
            } finally {
                // Cancelling throws away the open write, so nothing from it is committed.
                realm.cancelTransaction();
            }
            assertNull(DBWalkDayUTC.getDBWalkDay(realm, JodaTimeMaker.getTodayUTC()));
        }
    }

    @Test
    public void vehicleActivityKeepsAccelerometerFromCounting() throws Exception {
        app.startNewUser(null);
        // Makes accelerometer counting depend on the detected activity.
        token("usesDetectedActivityForAccelerometer", true);
        // The extra under which the activity recognition result travels in the intent that
        // onHandleIntent reads.
        Intent result = new Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
                new ActivityRecognitionResult(new ArrayList<>(List.of(new DetectedActivity(DetectedActivity.IN_VEHICLE, 80))),
                        System.currentTimeMillis(), 1));
        Robolectric.buildService(DetectedActivityService.class).create().get().onHandleIntent(result);
        try (Realm realm = Realm.getDefaultInstance()) {
            // The in-vehicle activity must be stored as exactly one record.
            assertEquals(1, DBDeviceActivity.getAllList(realm).size());
        }
        Sensor acc = sensor(Sensor.TYPE_ACCELEROMETER);
        start();
        walk(acc, 15);
        // Gives any counting 1.5 s to finish before the count of zero is asserted.
        app.run(1500);
        assertEquals(0, todaySteps());
    }

    @Test
    public void keepsItselfAliveWithAlarmsThatRestartIt() throws Exception {
        app.startNewUser(null);
        // Exact alarms are allowed, so the service can schedule them.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        ServiceController<StepService> c = start();
        int alarms = restartAlarms(am);
        assertTrue(alarms >= 2);
        // Removed from started so stopServices does not destroy it a second time.
        started.remove(c);
        c.destroy();
        // Destroying the service must add exactly one more restart alarm.
        assertEquals(alarms + 1, restartAlarms(am));
        // Broadcasting the saved intent of the next alarm stands for that alarm firing.
        Intent fire = shadowOf(shadowOf(am).peekNextScheduledAlarm().operation).getSavedIntent();
        // Cleared so the only service start seen afterwards comes from that broadcast.
        shadowOf(ctx).clearStartedServices();
        ctx.sendBroadcast(fire);
        app.run(100);
        assertEquals(StepService.class.getName(), shadowOf(ctx).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Counts only scheduled alarms whose pending intent carries the restart action; all other
     * alarms are ignored.
     */
    int restartAlarms(AlarmManager am) {
        int n = 0;
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            if (BootingReceiver.ACTION_RESTART_PERSISTENTSERVICE.equals(shadowOf(a.operation).getSavedIntent().getAction())) n++;
        }
        return n;
    }

    @Test
    public void resyncsTheDbOnceFromTheServer() throws Exception {
        app.startNewUser(null);
        int yesterday = JodaTimeMaker.getDay(1);
        JsonObject d = new JsonObject();
        d.addProperty("Date", dashed(yesterday));
        // All four fields of yesterday get 777, so a resynced record is easy to tell from the
        // local one.
        for (String k : new String[]{"Steps", "KCalories", "DistanceInCm", "ActiveTimeInMilliseconds"}) d.addProperty(k, 777);
        user().getAsJsonObject("Days").add(dashed(yesterday), d);
        user().addProperty("DbRecreationRequired", true);
        // an install from before the resync: a fresh one is marked resynced at start
        ctx.getSharedPreferences(DeviceSetting.PREF_File, 0).edit().remove("PREF_KEY_DB_RESYNC_CHECKED").commit();
        shadowOf(ctx).clearStartedServices();
        start();
        // Waits for the resync flag; the checks below expect the server's 777 steps locally, the
        // server flag removed, and StepService started again.
        until(() -> DeviceSetting.isDbResynced(ctx));
        assertTrue(DeviceSetting.isDbResynced(ctx));
        assertEquals(777, day(yesterday).getSteps());
        assertFalse(user().has("DbRecreationRequired"));
        assertEquals(StepService.class.getName(), shadowOf(ctx).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void reportsBatteryOptimisationToTheServer() throws Exception {
        app.startNewUser(null);
        shadowOf((PowerManager) ctx.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(ctx.getPackageName(), true);
        start();
        // Waits for both sides: the field on the server and a synced local record.
        until(() -> user().has("IgnoresBatteryOptimization") && synced());
        assertTrue(user().get("IgnoresBatteryOptimization").getAsBoolean());
        assertTrue(synced());
    }

    /**
     * True only when the first DBBatteryOptimization record is both synced and ignoring; false
     * when there is none.
     */
    boolean synced() {
        try (Realm realm = Realm.getDefaultInstance()) {
            DBBatteryOptimization b = realm.where(DBBatteryOptimization.class).findFirst();
            return b != null && b.isSynced() && b.isIgnoring();
        }
    }

    @Test
    public void uploadsTheDbWhenTheServerAsks() throws Exception {
        app.startNewUser(null);
        shadowOf(ctx).clearStartedServices();
        // Starting the service from this intent is left to the next line, which takes the recorded
        // intent and runs it through start().
        StepService.launch_uploadDb(ctx);
        start(shadowOf(ctx).getNextStartedService());
        until(() -> user().has("DbUploads"));
        // Exactly one size log and one upload must reach the server.
        assertEquals(1, user().getAsJsonArray("DbSizeLogs").size());
        assertEquals(1, user().getAsJsonArray("DbUploads").size());
        // The database sent is Realm's file, which holds the user's days.
        String sent = user().getAsJsonArray("DbUploads").get(0).getAsJsonObject().get("default.realm").getAsString();
        // The server records the size as "N bytes"; more than 100 bytes rules out an empty file.
        assertTrue(sent, Long.parseLong(sent.replace(" bytes", "")) > 100);
        String file = new String(Files.readAllBytes(Paths.get(Realm.getDefaultConfiguration().getPath())), UTF_8);
        // The file's text must hold a non-empty DBWalkDay list.
        assertTrue(file, file.contains("\"DBWalkDay\":[{"));
        // A commit that lands between the body's length and its bytes doesn't change what is sent.
        CountingFileRequestBody body = new CountingFileRequestBody("multipart/form-data", new File(Realm.getDefaultConfiguration().getPath()), null);
        // The length is taken first; the commit below changes the file, and writeTo must still
        // write exactly that many bytes.
        long length = body.contentLength();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> DBWalkDay.createNewDay(ctx, r, 20200101));
        }
        Buffer bytes = new Buffer();
        body.writeTo(bytes);
        assertEquals(length, bytes.size());
    }

    @Test
    public void restartsAutoCoinCollectionOnTheTimerAtMostEveryHalfHour() throws Exception {
        app.startNewUser(null);
        Field at = AutoCoinCollectionService.class.getDeclaredField("launchedAt");
        Field cached = DeviceSetting.class.getDeclaredField("mAutoCoinCollection");
        at.setAccessible(true);
        cached.setAccessible(true);
        // A launchedAt of 0 keeps the half-hour limit from blocking the first launch; finally sets
        // it back to 0 and clears the cached setting so later tests read it fresh.
        at.set(null, 0L);
        // Auto coin collection is switched on with today as its activation date.
        DeviceSetting.setAutoCoinCollection(ctx, new com.google.gson.Gson().fromJson(
                "{activatedDate:" + JodaTimeMaker.getToday() + "}", DeviceSetting.AutoCoinCollection.class));
        try {
            shadowOf(ctx).clearStartedServices();
            start();
            Intent i = shadowOf(ctx).getNextStartedService();
            assertEquals(AutoCoinCollectionService.class.getName(), i.getComponent().getClassName());
            assertEquals(JodaTimeMaker.getToday(), i.getIntExtra("date", 0));
            assertTrue(i.getBooleanExtra("fromTimer", false));
            // A second plain start, and then one from launch, both fall inside the half hour, so
            // neither may start the coin service again.
            start();
            start(new Intent(ctx, StepService.class).putExtra("fromLaunch", true));
            assertEquals(null, shadowOf(ctx).getNextStartedService());
        } finally {
            at.set(null, 0L);
            cached.set(null, null);
        }
    }

    @Test
    public void showsPlannedNotificationsInsideTheirWindowOnly() throws Exception {
        app.startNewUser(null);
        long noon = JodaTimeMaker.getDateTimeNow().withTime(12, 0, 0, 0).getMillis();
        // The Joda clock is fixed at noon today so time-window checks are stable; finally returns
        // it to the system clock.
        DateTimeUtils.setCurrentMillisFixed(noon);
        try (Realm realm = Realm.getDefaultInstance()) {
            NotificationPlan plan = new NotificationPlan(realm);
            plan.makeNotification(ctx, NotificationPlan.Type.referral);
            plan.getMission("mission ready");
            // This notification is made with the argument "2100"; the test expects it to stay
            // unshown and to be the only record left.
            DBNotification.create(realm, NotificationPlan.Type.unclaimed_coins, "later", "2100", null);
            start();
            // Waits until something is shown and only one DBNotification record remains.
            until(() -> !shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty()
                    && DBNotification.getList(realm).size() == 1);
            List<String> texts = new ArrayList<>();
            for (Notification n : shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
            }
            // Either of the two due texts is accepted as the one shown.
            assertTrue(texts.toString(), texts.contains("mission ready") || texts.contains(ctx.getString(R.string.noti_msg_referral)));
            assertFalse(texts.contains("later"));
            // Refresh so this Realm instance sees the deletions the service made.
            realm.refresh();
            assertEquals(NotificationPlan.Type.unclaimed_coins, DBNotification.getList(realm).get(0).getType());
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }
}
