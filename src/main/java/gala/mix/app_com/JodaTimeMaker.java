/*
 * Static time helpers built on Joda-Time and the system clock: epoch timestamps in seconds or
 * milliseconds, with or without the default zone's offset added, and calendar dates packed as
 * yyyyMMdd integers. Most date helpers start from getDateTimeNow(), which uses the default zone,
 * then shift the date and print it with the same pattern; getTodayUTC and getDateTimeUTC use UTC
 * instead. The week helpers treat a week as Sunday through Saturday by snapping to that week's
 * Saturday.
 */
package gala.mix.app_com;

import java.math.BigDecimal;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class JodaTimeMaker {

    public static long getLocalTimestamp() {
        // Adds the default zone's offset at the current instant, daylight saving included, to the
        // epoch millis, then drops the remainder when dividing by 1000; in a zone at UTC+2 the
        // result is 7200 seconds ahead of getUTCTimestamp.
        return (new BigDecimal(System.currentTimeMillis()))
                .add(new BigDecimal(TimeZone.getDefault().getOffset(System.currentTimeMillis())))
                .divide(new BigDecimal(1000), BigDecimal.ROUND_DOWN).longValue();
    }

    public static long getUTCTimestamp() {
        // Epoch seconds, truncated: 1999 ms gives 1.
        return (new BigDecimal(System.currentTimeMillis())).divide(new BigDecimal(1000), BigDecimal.ROUND_DOWN).longValue();
    }

    public static DateTime getDateTimeNow(DateTime dateTime, int date){
        String d = String.valueOf(date);

        // Reads the int as yyyyMMdd: characters 0-3 are the year, 4-5 the month and 6-7 the day,
        // and a number with fewer than eight digits makes substring throw. Fields are set year,
        // then month, then day, so the day is checked against the target month; the time of day
        // and the zone come from the argument.
        return dateTime.withYear(Integer.valueOf(d.substring(0, 4))).withMonthOfYear(Integer.valueOf(d.substring(4, 6))).withDayOfMonth(Integer.valueOf(d.substring(6, 8)));

    }

    public static DateTime getDateTimeNow(int date){
        // Keeps the current time of day in the default zone and replaces only the date.
        return getDateTimeNow(getDateTimeNow(), date);

    }

    public static int getDate(DateTime dateTime){
        // Prints in the DateTime's own zone, so the same instant can give different ints for
        // different zones.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyyMMdd");
        return Integer.valueOf(fmt.print(dateTime));
    }

    /**
     * Returns milliseconds, not seconds, and adds the zone's raw offset, which leaves daylight
     * saving out, unlike getLocalTimestamp.
     */
    public static long getSensorLocalTime() {
        return (new BigDecimal(System.currentTimeMillis()))
                .add(new BigDecimal(TimeZone.getDefault().getRawOffset())).longValue();
    }

    public static long getSensorUTCTime() {
        return System.currentTimeMillis();
    }

    public static int getToday() {
        return getDay(0);
    }

    /**
     * A daysBefore of 0 is today and 1 is yesterday in the default zone; a negative value moves
     * forward.
     */
    public static int getDay(int daysBefore) {
        DateTime dateTime = getDateTimeNow().minusDays(daysBefore);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyyMMdd");
        return Integer.valueOf(fmt.print(dateTime));
    }

    public static int getWeekOfYearBasedOnYesterday() {
        return JodaTimeMaker.getWeekOfYear(1);
    }

    public static int getWeekOfYear() {
        return JodaTimeMaker.getWeekOfYear(0);
    }

    /**
     * Sunday is moved a week ahead before snapping because ISO weeks run Monday to Sunday: for a
     * Sunday, plusWeeks(1) then SATURDAY lands six days later, while any other day snaps to the
     * Saturday of its own ISO week. The result is the ISO week number of that Saturday, so a
     * Sunday counts with the Monday to Saturday that follow it.
     */
    public static int getWeekOfYear(int daysBefore) {
        DateTime dateTime = getDateTimeNow().minusDays(daysBefore);
        if (dateTime.getDayOfWeek() == DateTimeConstants.SUNDAY) {
            dateTime = dateTime.plusWeeks(1).withDayOfWeek(DateTimeConstants.SATURDAY);
        } else {
            dateTime = dateTime.withDayOfWeek(DateTimeConstants.SATURDAY);
        }
        return dateTime.getWeekOfWeekyear();
    }

    public static int lastSaterday() {
        // Goes back one week, then snaps to the Saturday that closes that Sunday-to-Saturday week;
        // run on a Wednesday this gives the date four days earlier, and run on a Sunday it gives
        // yesterday.
        DateTime dateTime = getDateTimeNow().minusWeeks(1);
        if (dateTime.getDayOfWeek() == DateTimeConstants.SUNDAY) {
            dateTime = dateTime.plusWeeks(1).withDayOfWeek(DateTimeConstants.SATURDAY);
        } else {
            dateTime = dateTime.withDayOfWeek(DateTimeConstants.SATURDAY);
        }
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyyMMdd");
        return Integer.valueOf(fmt.print(dateTime));
    }

    public static int lastDayOfPreviousMonth() {
        // Takes day 1 of the current month minus one day, which covers differing month lengths and
        // the January-to-December year rollover.
        DateTime dateTime = getDateTimeNow().withDayOfMonth(1).minusDays(1);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyyMMdd");
        return Integer.valueOf(fmt.print(dateTime));
    }

    /**
     *
     * @return Current DateTime
     */
    public static DateTime getDateTimeNow(){
        return DateTime.now();
    }

    /**
     *
     * @return Current DateTime using Zone UTC
     */
    public static DateTime getDateTimeUTC(){
        return DateTime.now(DateTimeZone.UTC);
    }

    public static int getTodayUTC() {
        // Unlike getToday, the date is taken in UTC, so near midnight the two can differ by one
        // day.
        DateTime dateTime = DateTime.now(DateTimeZone.UTC);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyyMMdd");
        return Integer.valueOf(fmt.print(dateTime));
    }
}
