/*
 * Unit-tests NotificationPlan.makeNotification against a real Realm. Each case writes today's
 * DBWalkDay or a token, asks for one notification type, and checks whether a DBNotification of
 * that type was queued and whether it is marked notified. open waits for the app's start-up thread
 * and stores an empty profile before opening the Realm; close closes the Realm and clears
 * UserSetting's cached token and profile, so the next test reads them fresh.
 */
package gala.mix.place.service.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gala.mix.app_cache.realm.DBNotification;
import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.netModel.DProfile;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.AppTest;
import io.realm.Realm;

/** What the planner queues: step milestones once a day, unclaimed coins, the video notice. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPlanTest {
    Application ctx = RuntimeEnvironment.getApplication();
    Realm realm;
    NotificationPlan plan;

    @Before
    public void open() throws Exception {
        // Waiting first keeps start-up work from writing settings after the profile below is
        // stored.
        AppTest.awaitStartupThread(ctx);
        UserSetting.setProfile(ctx, new DProfile());
        realm = Realm.getDefaultInstance();
        plan = new NotificationPlan(realm);
    }

    @After
    public void close() throws Exception {
        realm.close();
        for (String f : new String[]{"mRToken", "mDProfile"}) {
            Field cached = UserSetting.class.getDeclaredField(f);
            cached.setAccessible(true);
            cached.set(null, null);
        }
    }

    DBWalkDay today(int steps) {
        realm.beginTransaction();
        DBWalkDay d = DBWalkDay.createNewDay(ctx, realm, JodaTimeMaker.getToday());
        // Later calls within one test are expected to leave today's record with the new count.
        d.setActivityData(ctx, steps);
        realm.commitTransaction();
        return d;
    }

    void shown(String type) {
        // Marks the queued record of this type as read now, which is what the once-a-day rule
        // later checks.
        realm.executeTransaction(r -> NotificationPlan.setNotificationRead(DBNotification.getNotification(r, type), System.currentTimeMillis(), ""));
    }

    @Test
    public void aStepMilestoneIsQueuedAboveItsThresholdOnceADay() {
        today(3000);
        plan.makeNotification(ctx, NotificationPlan.Type.steps_3000);
        // Exactly 3000 steps is not above the threshold, so nothing is queued, while 3001 is.
        assertNull(DBNotification.getNotification(realm, NotificationPlan.Type.steps_3000));
        today(3001);
        plan.makeNotification(ctx, NotificationPlan.Type.steps_3000);
        assertFalse(DBNotification.getNotification(realm, NotificationPlan.Type.steps_3000).isNotifyed());
        shown(NotificationPlan.Type.steps_3000);
        today(7001);
        plan.makeNotification(ctx, NotificationPlan.Type.steps_3000);
        // Once it has been shown, 7001 steps do not queue steps_3000 again, and the record stays
        // notified.
        assertTrue(DBNotification.getNotification(realm, NotificationPlan.Type.steps_3000).isNotifyed());
        plan.makeNotification(ctx, NotificationPlan.Type.steps_7000);
        // Asking for steps_7000 at 7001 steps still leaves only one record in the list.
        assertEquals(1, DBNotification.getList(realm).size());
    }

    @Test
    public void theFirstDayAboveThreeThousandStepsIsQueuedAsADailyRecord() {
        today(3001);
        plan.makeNotification(ctx, NotificationPlan.Type.daily_steps_record);
        // Idling the main looper lets any work the plan posted there run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(DBNotification.getNotification(realm, NotificationPlan.Type.daily_steps_record));
    }

    @Test
    public void unclaimedCoinsNeedTenCoinsAndNoAutoCollection() {
        today(999);
        plan.makeNotification(ctx, NotificationPlan.Type.unclaimed_coins);
        // At 999 steps nothing is queued; 1000 is queued only once remote auto collection is off.
        assertNull(DBNotification.getNotification(realm, NotificationPlan.Type.unclaimed_coins));
        DBWalkDay d = today(1000);
        // A nonzero autoCoinEnabledRemotelyAt blocks the notice even at 1000 steps.
        realm.executeTransaction(r -> d.setAutoCoinEnabledRemotelyAt(1));
        plan.makeNotification(ctx, NotificationPlan.Type.unclaimed_coins);
        assertNull(DBNotification.getNotification(realm, NotificationPlan.Type.unclaimed_coins));
        realm.executeTransaction(r -> d.setAutoCoinEnabledRemotelyAt(0));
        plan.makeNotification(ctx, NotificationPlan.Type.unclaimed_coins);
        DBNotification n = DBNotification.getNotification(realm, NotificationPlan.Type.unclaimed_coins);
        assertEquals("2100", n.getStartDisplayedTime());
        // The queued notice starts at "2100" and has no end time.
        assertNull(n.getEndDisplayedTime());
    }

    @Test
    public void noVideoNoticeWhileTheLotteryIsOff() {
        RToken token = new RToken();
        token.setNotifiedByVideoLottery(true);
        UserSetting.setTokenObject(ctx, token);
        plan.makeNotification(ctx, NotificationPlan.Type.video_cooltime_done);
        // Even with setNotifiedByVideoLottery true, a bare token leads to no video_cooltime_done
        // record.
        assertNull(DBNotification.getNotification(realm, NotificationPlan.Type.video_cooltime_done));
    }
}
