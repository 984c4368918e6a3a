/*
 * Unit-tests HybridController's timing rules and StepService.getCurrentSensor's choice between the
 * accelerometer, the step counter and the hybrid step counter. Instead of waiting, the controller
 * test moves the controller's timestamp fields back. The sensor test adds device features and sets
 * the RToken's hybrid flag one step at a time, and at the end it clears UserSetting's cached token
 * so that later code reads it again.
 */
package gala.mix.place.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.AppTest;

/** Which sensor counts steps, and when the hybrid counter gives way to the accelerometer and back. */
@RunWith(RobolectricTestRunner.class)
public class HybridControllerTest {
    Application ctx = RuntimeEnvironment.getApplication();

    @Test
    public void switchToAccelerometerHoldsForADayAndActivityRestartsEveryTwentyMinutes() {
        HybridController c = new HybridController();
        // A fresh controller needs the automatic sensor; after a switch to the accelerometer it
        // does not, until a full day has passed since sensorSwitchedAccelAt.
        assertTrue(c.needAutoSensor());
        c.startToSwitchToAccelerometer();
        assertFalse(c.needAutoSensor());
        // Moving the switch time back by 24 hours plus one millisecond puts it just past the day
        // limit.
        c.sensorSwitchedAccelAt -= 24 * 3600_000L + 1;
        assertTrue(c.needAutoSensor());
        assertTrue(c.needToRestartHybridEveryHour());
        // The second call straight after the first answers false, so a true answer also stamps
        // detectedActivityUsedAt; moving that stamp back past 20 minutes makes it true again.
        assertFalse(c.needToRestartHybridEveryHour());
        c.detectedActivityUsedAt -= 20 * 60_000L + 1;
        assertTrue(c.needToRestartHybridEveryHour());
        c.resetDetectedActivityUsedAt();
        // The check answers true straight after resetDetectedActivityUsedAt, so the reset clears
        // the stamp rather than setting it to now.
        assertTrue(c.needToRestartHybridEveryHour());
    }

    @Test
    public void sensorChoiceFollowsTheDeviceAndTheServersHybridFlag() throws Exception {
        PackageManager pm = ctx.getPackageManager();
        RToken token = new RToken();
        // Waiting for the start-up thread first keeps it from overwriting the token stored on the
        // next line.
        AppTest.awaitStartupThread(ctx);
        UserSetting.setTokenObject(ctx, token);
        // Without the step counter feature the accelerometer is chosen, even when the boolean
        // argument is true.
        assertEquals(StepService.sensorAccelerometer, StepService.getCurrentSensor(ctx, pm, true));
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        shadowOf((SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        // The plain step counter is chosen only once both the feature and a TYPE_STEP_COUNTER
        // sensor exist.
        assertEquals(StepService.sensorStepCounter, StepService.getCurrentSensor(ctx, pm, false));
        Field hybrid = RToken.class.getDeclaredField("usesHybridSensor");
        hybrid.setAccessible(true);
        hybrid.set(token, true);
        assertEquals(StepService.sensorStepCounter_hybrid, StepService.getCurrentSensor(ctx, pm, true));
        // With usesHybridSensor set, a true argument gives the hybrid counter and a false one
        // falls back to the accelerometer.
        assertEquals(StepService.sensorAccelerometer, StepService.getCurrentSensor(ctx, pm, false));
        Field cached = UserSetting.class.getDeclaredField("mRToken");
        cached.setAccessible(true);
        cached.set(null, null);
    }
}
