/*
 * Base class for tests that run the whole app. One StubServer is started per test class and
 * stopped after it. Before each test, the settings caches are cleared, the startup thread is
 * awaited, the advertising id service is installed, permissions are granted, and a fresh AppDriver
 * is made. That driver's screens are closed after the test. The shadows and screen qualifiers in
 * @Config apply to every subclass.
 */
package gala.mix.place;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gala.mix.app_cache.xml.AppSetting;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.utils.AppThemeTool;
import stubs.server.StubServer;

/**
 * The app on a device that has Google Play services (with its advertising id), pointed at the server stand-in, with a user who allows what the
 * app asks for; `app` drives it as the system and the user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlayServices.class, ShadowPlayServices.Light.class, ShadowDeviceStorage.class}, qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    // Static because @BeforeClass runs before any test instance exists; every test in the class
    // shares it.
    protected static StubServer server;
    protected AppDriver app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void startDevice() throws Exception {
        // Each test is a new process: the settings caches don't keep the previous test's values.
        for (Class<?> type : new Class<?>[] {UserSetting.class, AppSetting.class, DeviceSetting.class, AppThemeTool.class}) {
            for (Field field : type.getDeclaredFields()) {
                // Only static, non-final object fields are set to null; primitive fields and
                // constants keep their values between tests.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        awaitStartupThread(RuntimeEnvironment.getApplication());
        ShadowPlayServices.installAdvertisingIdService(RuntimeEnvironment.getApplication());
        // Granting these in advance lets the app's permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS);
        app = new AppDriver();
    }

    /**
     * The app's startup thread loads the stored token once (in initPartners); a token that a test sets while that
     * load runs would be overwritten, so tests set theirs after it.
     */
    public static void awaitStartupThread(android.app.Application app) throws Exception {
        // A boolean field on MasterApplication, read by reflection, serves as the startup thread's
        // done flag.
        Field done = MasterApplication.class.getDeclaredField("isTapResearchInitialized");
        done.setAccessible(true);
        // Polls every 20 ms for up to 30 seconds and returns quietly if the flag never turns true.
        for (long end = System.currentTimeMillis() + 30_000; !done.getBoolean(app) && System.currentTimeMillis() < end; )
            Thread.sleep(20);
    }

    @After
    public void closeScreens() {
        // Every screen is destroyed after each test, so no activity carries over into the next.
        app.closeAll();
    }
}
