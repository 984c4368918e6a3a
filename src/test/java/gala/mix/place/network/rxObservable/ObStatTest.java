/*
 * Runs ObStat and ObStatUtility directly under Robolectric, needing only the app's startup thread.
 * put hands one step batch to ObStat.updateStep, then polls Realm until today's DBWalkDay shows a
 * new steps/active-time pair or the wait ends. forgetToken clears UserSetting's cached token and
 * profile after each test. The sync test calls needToSync on one ObStatUtility in order, because
 * each answer depends on the previous upload.
 */
package gala.mix.place.network.rxObservable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.DProfile;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.AppTest;
import io.realm.Realm;

/** How step batches become today's record, and when the days are uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ObStatTest {
    Application ctx = RuntimeEnvironment.getApplication();
    /**
     * Today's day key, read once per test and used both to write and to read the DBWalkDay.
     */
    int today = JodaTimeMaker.getToday();

    @After
    public void forgetToken() throws Exception {
        // Sets both static caches to null, so the RToken and DProfile stored by one test do not
        // carry over to the next.
        for (String f : new String[]{"mRToken", "mDProfile"}) {
            Field cached = UserSetting.class.getDeclaredField(f);
            cached.setAccessible(true);
            cached.set(null, null);
        }
    }

    /** Hands a batch to ObStat and waits for its write (up to 30 s, or 5 s where none is due). */
    DBWalkDay put(ObStat stat, Realm realm, int steps, long sensorTime) throws InterruptedException {
        // The default waits up to 30 s for a batch that should change the day.
        return put(stat, realm, steps, sensorTime, 30_000);
    }

    DBWalkDay put(ObStat stat, Realm realm, int steps, long sensorTime, long wait) throws InterruptedException {
        DBWalkDay day = DBWalkDay.getDBWalkDay(realm, today);
        // The steps/active-time pair before the batch, or null when there is no day yet; the
        // polling loop compares against it.
        String before = day == null ? null : day.getSteps() + "/" + day.getActiveTimeInMilliseconds();
        stat.updateStep(realm, today, steps, true, steps, sensorTime);
        long end = System.currentTimeMillis() + wait;
        // The do-while polls at least once. Each pass idles the main looper so posted work runs,
        // and copyFromRealm detaches the day before the transaction is cancelled.
        do {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Stored objects are shared, so the read waits for a write in progress to end.
            realm.beginTransaction();
            day = DBWalkDay.getDBWalkDay(realm, today);
            day = day == null ? null : realm.copyFromRealm(day);
            realm.cancelTransaction();
        } while (System.currentTimeMillis() < end
                && (day == null || (day.getSteps() + "/" + day.getActiveTimeInMilliseconds()).equals(before)));
        return day;
    }

    @Test
    public void aDayKeepsItsNewestCountAndActiveTimeUpToTheCap() throws Exception {
        AppTest.awaitStartupThread(ctx);
        UserSetting.setTokenObject(ctx, new RToken());
        UserSetting.setProfile(ctx, new DProfile());
        ObStat stat = new ObStat(ctx);
        try (Realm realm = Realm.getDefaultInstance()) {
            long t = JodaTimeMaker.getSensorLocalTime();
            DBWalkDay d = put(stat, realm, 100, t);
            assertEquals(100, d.getSteps());
            // 100 steps in the first batch give 60 000 ms of active time, 600 ms per step.
            assertEquals(100 * 600, d.getActiveTimeInMilliseconds());
            // A smaller count with an earlier sensor time leaves the day at 100.
            assertEquals(100, put(stat, realm, 50, t - 1000, 5000).getSteps());
            // 130 steps 10 s later add exactly 10 000 ms, the elapsed sensor time, not 30 × 600 =
            // 18 000.
            d = put(stat, realm, 130, t + 10_000);
            assertEquals(130, d.getSteps());
            assertEquals(100 * 600 + 10_000, d.getActiveTimeInMilliseconds());
            // A count of 150 000 is stored capped at 100 000.
            assertEquals(100_000, put(stat, realm, 150_000, t + 20_000).getSteps());
        } finally {
            stat.close();
        }
    }

    @Test
    public void uploadsOnTheFirstStepsOfADayThenAfterEachThousand() {
        ObStatUtility sync = new ObStatUtility();
        // Zero steps need no upload, while the first step does (1). After that upload, 1001 is
        // only 1000 more and gives false; 1002 is 1001 more and gives true. A new day uploads at
        // once, even at 5 steps.
        assertFalse(sync.needToSync(today, 0));
        assertTrue(sync.needToSync(today, 1));
        assertFalse(sync.needToSync(today, 1001));
        assertTrue(sync.needToSync(today, 1002));
        assertTrue(sync.needToSync(today + 1, 5));
    }
}
