/*
 * Checks how DBWalkDay packs day records into Sunday-to-Saturday weeks and calendar months,
 * averaging only the days that have records, and how it counts periods since the first record. A
 * @Before step writes four January and February days into the default Realm. The list queries
 * return Rx Singles, which await drives by idling the main looper until a value or an error
 * arrives.
 */
package gala.mix.app_cache.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.realm.Realm;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import gala.mix.app_cache.realm.rePack.WalkMonthly;
import gala.mix.app_cache.realm.template.WalkTemplate;
import gala.mix.place.AppTest;

/** Day records packed into the statistics' weeks (Sunday to Saturday) and months, in the past of 2024. */
public class WalkPacksTest extends AppTest {
    /**
     * The Robolectric application, passed to DBWalkDay where it needs a Context.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void days() {
        // Tuesday 9 and Thursday 11 January, Wednesday 17 January, Monday 5 February 2024.
        int[][] days = {{20240109, 3000}, {20240111, 5000}, {20240117, 9000}, {20240205, 1000}};
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // All four days go in one transaction, each made with createNewDay and then given
                // its step count.
                for (int[] d : days) DBWalkDay.createNewDay(context, r, d[0]).setSteps(d[1]);
            });
        }
    }

    static DateTime at(int date) {
        return DBWalkDay.getDateTime(date);
    }

    static <T> T await(Single<T> single) {
        TestObserver<T> observer = single.test();
        // Polls up to 200 times with 10 ms sleeps, about two seconds, because results may be
        // posted to the main looper, which runs only when idled.
        for (int i = 0; i < 200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // If nothing arrived in time, assertNoErrors passes and get(0) then throws on the empty
        // list.
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    @Test
    public void periodsAreCountedFromTheFirstDay() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // One-week periods run seven days from the first record on 9 January, so 15 January
            // ends the first period and 16 January starts the second; 8 January comes before any
            // record and gives 0.
            assertEquals(1, DBWalkDay.get1WeekCount(realm, at(20240115)));
            assertEquals(2, DBWalkDay.get1WeekCount(realm, at(20240116)));
            assertEquals(0, DBWalkDay.get1WeekCount(realm, at(20240108)));
            // Seven-week periods start at the Sunday of the first record's week, 7 January, so 49
            // days later, 25 February, starts the second.
            assertEquals(1, DBWalkDay.get7WeeksCount(realm, at(20240224)));
            assertEquals(2, DBWalkDay.get7WeeksCount(realm, at(20240225)));
            // Seven-month periods start in January, so July is still in the first period and
            // August is in the second.
            assertEquals(1, DBWalkDay.get7MonthCount(realm, at(20240715)));
            assertEquals(2, DBWalkDay.get7MonthCount(realm, at(20240815)));
        }
    }

    @Test
    public void weeksAverageTheirRecordedDays() {
        List<WalkTemplate> weeks = await(DBWalkDay.get7WeeksForFragment(context, at(20240207)));
        assertEquals(7, weeks.size());
        // Oldest first: 24-30 Dec ... 4-10 Feb; 7-13 Jan averages its two days.
        int[] steps = {-1, -1, 4000, 9000, -1, -1, 1000};
        for (int i = 0; i < 7; i++) assertEquals(steps[i], weeks.get(i).getSteps());
        // A date before the first record gives an empty list rather than seven empty weeks.
        assertTrue(await(DBWalkDay.get7WeeksForFragment(context, at(20231201))).isEmpty());
    }

    @Test
    public void monthsAverageTheirRecordedDays() {
        List<WalkTemplate> months = await(DBWalkDay.get7Month(context, at(20240315)));
        assertEquals(7, months.size());
        // The seven months up to March run from September, and January's three days average 17000
        // / 3 with integer division, which is 5666.
        int[] steps = {-1, -1, -1, -1, 17000 / 3, 1000, -1};
        for (int i = 0; i < 7; i++) assertEquals(steps[i], months.get(i).getSteps());
        // The fifth entry is January, and its month reads 1.
        assertEquals(1, ((WalkMonthly) months.get(4)).getMonth());
    }

    @Test
    public void bestWeekAndMonthCountTheFirstRecordedOnes() {
        // With Wednesday 10 January, 7-13 Jan averages 10000 and January 9750, each the best.
        try (Realm realm = Realm.getDefaultInstance()) {
            // The extra day is committed before the queries run, so both best-of lookups see four
            // January days.
            realm.executeTransaction(r -> DBWalkDay.createNewDay(context, r, 20240110).setSteps(22000));
            assertEquals(10000, await(DBWalkDay.getWeeklyBest(realm, context)).getSteps());
            assertEquals(9750, await(DBWalkDay.getMonthlyBest(realm, context)).getSteps());
        }
    }
}
