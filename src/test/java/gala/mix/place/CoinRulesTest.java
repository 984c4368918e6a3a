/*
 * Checks DBWalkDay's coin arithmetic on unsaved day objects. With the full app and StubServer, it
 * also checks the clock check and the bonus cooldown on the home screen. show writes today's
 * record in a transaction, sends it on StepService's bus and lets the home screen handle it before
 * the assertions run.
 */
package gala.mix.place;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import gala.mix.app_cache.realm.DBTimeProblem;
import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.xml.model.WalkData;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.service.StepService;
import io.realm.Realm;

/** The rules that turn steps into coins, and the clock check that reports a clock set back on the pedometer. */
public class CoinRulesTest extends AppTest {

    /**
     * An unsaved record; only the step and reported-coin counts matter to the rules under test.
     */
    static DBWalkDay day(int steps, int reported) {
        DBWalkDay day = new DBWalkDay();
        day.setSteps(steps);
        day.setCoinReported(reported);
        return day;
    }

    @Test
    public void stepsGiveOneCoinPerHundredUpToTheDayCap() {
        // One coin per 100 steps, rounded down: 4550 gives 45, and 30 already reported leaves 15.
        assertEquals(45, day(4550, 0).getCoinAvailable());
        assertEquals(15, day(4550, 30).getCoinAvailable());
        // The argument is also taken off and the result never drops below zero: 15 - 10 = 5, and
        // 15 - 20 gives 0.
        assertEquals(5, day(4550, 30).getCoinAvailable(10));
        assertEquals(0, day(4550, 30).getCoinAvailable(20));
        // 25 000 steps are capped at 100 coins, so 60 reported leaves 40 and 100 reported leaves
        // none.
        assertEquals(100, day(25000, 0).getCoinAvailable());
        assertEquals(40, day(25000, 60).getCoinAvailable());
        assertEquals(0, day(25000, 100).getCoinAvailable());
        // The server answers the coins still to collect; the day keeps what was collected, from at most 10 000 steps.
        DBWalkDay day = day(12345, 0);
        // 12 345 steps cap at 100 coins; with 60 still to collect, the day stores 100 - 60 = 40 as
        // reported.
        day.setCoinReported(RuntimeEnvironment.getApplication(), 12345, 60);
        assertEquals(40, day.getCoinReported());
        assertEquals(60, day.getCoinAvailable());
    }

    int problems() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(DBTimeProblem.class).findAll().size();
        }
    }

    void show(MainActivity main, int steps, long sensorActivatedAt) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                DBWalkDay day = DBWalkDay.createNewDay(main, r, JodaTimeMaker.getToday());
                day.setActivityData(main, steps);
                day.setSensorActivatedAt(sensorActivatedAt);
            });
        }
        // The bus message makes the home screen read today's record, and the pass then lets it
        // react.
        StepService.getRxBusSingleton().send(new WalkData(DBWalkDay.getToday()));
        HomeJobsTest.pass(app, 1500);
    }

    @Test
    public void clockSetBackBehindTheSensorStartIsReported() {
        MainActivity main = app.startNewUser(null);
        // A sensor start an hour after the current sensor time looks like a clock set back: the
        // warning toast shows and one DBTimeProblem row is stored.
        show(main, 2500, JodaTimeMaker.getSensorLocalTime() + TimeUnit.HOURS.toMillis(1));
        assertEquals(main.getString(R.string.message_time_manipulated), ShadowToast.getTextOfLatestToast());
        assertEquals(1, problems());
        // A second update of the same kind leaves the count at one.
        show(main, 2600, JodaTimeMaker.getSensorLocalTime() + TimeUnit.HOURS.toMillis(1));
        assertEquals(1, problems());
    }

    @Test
    public void nextStepBonusWaitsForItsCooldown() throws Exception {
        MainActivity main = app.startNewUser(null);
        show(main, 6500, 0);
        // Claims the first bonus through the video-ad offer, then reads the coin total from the
        // server.
        app.click(R.id.iv_bonus);
        app.click(main.getString(R.string.watch_video_ad));
        HomeJobsTest.pass(app, 3000);
        int coins = HomeJobsTest.api("User/GetUserCoins").getAsInt();
        // 6 500 steps also reach the next bonus at 6 000, which opens an hour later.
        main.getWindow().getDecorView().findViewById(R.id.iv_bonus).performClick();
        assertEquals(String.format(main.getString(R.string.step_coin_bonus_cooltime), 60), ShadowToast.getTextOfLatestToast());
        HomeJobsTest.pass(app, 1000);
        // The unchanged server total shows that the tap during the cooldown claimed nothing.
        assertEquals(coins, HomeJobsTest.api("User/GetUserCoins").getAsInt());
    }
}
