/*
 * Drives StepManagerHighSpec with fake step-counter events and reads the per-day DBWalkDay records
 * it writes back from Realm. Each test calls start() first, feeds running totals through count(),
 * and reads a date with steps(). stop() runs after every test: it restores the Joda system clock,
 * so a fixed time cannot leak into the next test, and it releases the manager and Realm.
 */
package gala.mix.place.service.stepCountHighSpec;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.AppTest;
import io.realm.Realm;

/** The step counter's day records: a baseline per day, too-fast steps left out, midnight starting a new day. */
public class StepManagerHighSpecTest extends AppTest {
    /**
     * A shadow step-counter sensor; every event this test builds carries it.
     */
    Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
    Realm realm;
    StepManagerHighSpec manager;

    /**
     * This must run inside each test, before count() or steps(). The midnight test fixes the clock
     * first, so the user and manager are set up under the late time.
     */
    void start() {
        app.startNewUser(null);
        realm = Realm.getDefaultInstance();
        manager = new StepManagerHighSpec(app.top(), realm, null);
    }

    @After
    public void stop() {
        DateTimeUtils.setCurrentMillisSystem();
        // These fields are null when a test failed or ended before start() ran.
        if (manager != null) manager.clear();
        if (realm != null) realm.close();
    }

    void count(float value) {
        // values[0] is the sensor's running total since boot, not a delta. Every event carries the
        // same timestamp of 1.
        manager.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(counter).setTimestamp(1).setValues(new float[]{value}).build());
        app.run(1500);
    }

    int steps(int date) {
        // refresh brings in writes committed since this Realm last read, such as the manager's.
        realm.refresh();
        DBWalkDay d = DBWalkDay.getDBWalkDay(realm, date);
        // -1 means no record exists for the date, which keeps it apart from a day with 0 steps.
        return d == null ? -1 : d.getSteps();
    }

    @Test
    public void stepsFasterThanAPersonWalksAreLeftOut() {
        start();
        // The first reading only sets the day's baseline of 5000, which is why the assert expects
        // 3 and not 5103.
        count(5000);
        // The day's speed check measures from the sensor's activation: here, now.
        realm.executeTransaction(r -> DBWalkDay.getDBWalkDay(r, JodaTimeMaker.getToday()).setSensorActivatedAt(JodaTimeMaker.getSensorLocalTime()));
        // This adds 100 steps moments after activation, so they are left out; 5103 then adds 3
        // that count: 0 + 3 = 3.
        count(5100);
        count(5103);
        assertEquals(3, steps(JodaTimeMaker.getToday()));
    }

    @Test
    public void midnightStartsANewDayFromZero() {
        // This is ten seconds before local midnight; the clock stays fixed until it is moved
        // below.
        DateTime late = DateTime.now().withTime(23, 59, 50, 0);
        DateTimeUtils.setCurrentMillisFixed(late.getMillis());
        start();
        count(5000);
        count(5006);
        // The clock moves to 00:00:20 of the next day. 5010 becomes the new day's zero and 5014
        // gives 4, while the old day keeps its 6 (5006 - 5000).
        DateTimeUtils.setCurrentMillisFixed(late.plusSeconds(30).getMillis());
        count(5010);
        count(5014);
        assertEquals(6, steps(JodaTimeMaker.getDate(late)));
        assertEquals(4, steps(JodaTimeMaker.getToday()));
    }
}
