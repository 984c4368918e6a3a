/*
 * Checks the statistics screen's day, week and month tabs. Walk days are recorded through
 * HomeJobsTest's helpers before the screen opens. Each tab swaps in its own pager adapter, and the
 * "best" box shows the best finished period's step count with comma grouping. The month case works
 * out its expected value from the recorded days, so the test holds whatever day of the month it
 * runs on.
 */
package gala.mix.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.joda.time.DateTime;
import org.junit.Test;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.activity.statistics.StatisticsActivity;

/** Job D1: the statistics screen's daily, weekly and monthly views with their best period. */
public class StatisticsJobsTest extends AppTest {

    String best() {
        // The best figure is the text of tv_main1 inside walkInfoView2 on the top screen; "-"
        // means no period qualifies.
        View stats = app.top().findViewById(R.id.walkInfoView2);
        return ((TextView) stats.findViewById(R.id.tv_main1)).getText().toString();
    }

    /** A new user has no finished day or week yet: each period view is still laid out, with no best one. */
    @Test
    public void newUserSeesEmptyPeriods() {
        app.startNewUser(null);
        // Only today has steps, and today is not finished, so no period can be best.
        HomeJobsTest.record(JodaTimeMaker.getToday(), 3000);
        app.click(R.id.iv_statistics);
        app.runUntil(StatisticsActivity.class, 5000);
        HomeJobsTest.pass(app, 1000);
        ViewPager pager = app.top().findViewById(R.id.viewPager);
        PagerAdapter daily = pager.getAdapter();
        assertNotNull(daily);
        app.click(R.id.tv_2);
        HomeJobsTest.pass(app, 1000);
        // Switching to the week tab puts a new adapter in place of the daily one.
        assertNotSame(daily, pager.getAdapter());
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals("-", best());
    }

    @Test
    public void bestDayWeekAndMonth() {
        app.startNewUser(null);
        // Two Sunday-to-Saturday weeks in the past: the older one averages 8000 steps, the later one 4000.
        DateTime monday = JodaTimeMaker.getDateTimeNow().minusWeeks(2).withDayOfWeek(1);
        // The older week has 6000 and 10000, averaging 8000 over its two recorded days; the later
        // week has 4000.
        int[][] days = {{DBWalkDay.getFormatedDate(monday), 6000}, {DBWalkDay.getFormatedDate(monday.plusDays(1)), 10000},
                {DBWalkDay.getFormatedDate(monday.plusWeeks(1)), 4000}};
        for (int[] d : days) HomeJobsTest.record(d[0], d[1]);
        // Today's 20000 is higher than any past day, but the best day stays 10,000, so unfinished
        // days do not count.
        HomeJobsTest.record(JodaTimeMaker.getToday(), 20000);
        app.click(R.id.iv_statistics);
        assertTrue(app.runUntil(StatisticsActivity.class, 5000) instanceof StatisticsActivity);
        HomeJobsTest.pass(app, 1000);
        assertEquals(app.top().getString(R.string.best_day), ((TextView) app.top().findViewById(R.id.tv_best)).getText());
        assertEquals("10,000", best());
        app.click(R.id.tv_2);
        HomeJobsTest.pass(app, 1000);
        assertEquals(app.top().getString(R.string.best_week), ((TextView) app.top().findViewById(R.id.tv_best)).getText());
        assertEquals("8,000", best());
        app.click(R.id.tv_3);
        HomeJobsTest.pass(app, 1000);
        assertEquals(app.top().getString(R.string.best_month), ((TextView) app.top().findViewById(R.id.tv_best)).getText());
        // The best month is the best average of the finished calendar months (here the month or months of those days).
        Map<Integer, List<Integer>> months = new TreeMap<>();
        for (int[] d : days) {
            // Dividing a yyyyMMdd date by 100 gives yyyyMM; only months before the current one are
            // counted.
            if (d[0] / 100 < JodaTimeMaker.getToday() / 100) months.computeIfAbsent(d[0] / 100, k -> new ArrayList<>()).add(d[1]);
        }
        int month = -1;
        // The average uses integer division: if all three days fall in one finished month,
        // (6000+10000+4000)/3 = 6666.
        for (List<Integer> steps : months.values()) month = Math.max(month, steps.stream().mapToInt(i -> i).sum() / steps.size());
        // -1 means no finished month, which the screen shows as "-"; otherwise the expected text
        // has US grouping, such as "6,666".
        assertEquals(month < 0 ? "-" : String.format(Locale.US, "%,d", month), best());
    }
}
