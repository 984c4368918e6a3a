/*
 * Every public method goes through parse, which reads the text with Joda's ISO parser and returns
 * a UTC DateTime, so each result is that instant or a value derived from it. The Local variants
 * only move the same instant into the device zone. The cache and creation checks compare against
 * the current clock.
 */
package gala.mix.place.utils;

import android.text.TextUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Parses the server's ISO-8601 dates ("2024-05-01T13:20:00", optionally with fractions and an
 * offset). A date without an offset is server time, i.e. UTC. The "Local" forms give the same
 * instant in the device's time zone. Empty or malformed text gives null (or 0 for millisecond
 * results).
 */
public class TimeTool {
    private static final DateTimeFormatter serverFormat =
            ISODateTimeFormat.dateTimeParser().withZone(DateTimeZone.UTC);

    /** Users created before these dates predate the matching analytics events. */
    private static final DateTime agreeTosEventLoggingStart = new DateTime(2021, 1, 1, 0, 0, DateTimeZone.UTC);
    private static final DateTime firstCoinCollectionPopupEventLoggingStart = new DateTime(2021, 1, 1, 0, 0, DateTimeZone.UTC);

    private static DateTime parse(String date) {
        if (TextUtils.isEmpty(date)) return null;
        try {
            // trim lets surrounding spaces through. Anything the parser rejects throws
            // IllegalArgumentException, which becomes null below.
            return serverFormat.parseDateTime(date.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static DateTime parseLocal(String date) {
        DateTime dateTime = parse(date);
        // Only the zone changes, not the instant, so the millisecond value matches the UTC result.
        return dateTime == null ? null : dateTime.withZone(DateTimeZone.getDefault());
    }

    public static Date getUTCDate(String date) {
        DateTime dateTime = parse(date);
        return dateTime == null ? null : dateTime.toDate();
    }

    /**
     * A Date carries no zone, so this returns the same instant as getUTCDate; the two forms differ
     * only as DateTime values.
     */
    public static Date getLocalDate(String date) {
        DateTime dateTime = parseLocal(date);
        return dateTime == null ? null : dateTime.toDate();
    }

    public static DateTime getLocalDateTime(String date) {
        return parseLocal(date);
    }

    public static DateTime getAchievementTime(String date) {
        return parseLocal(date);
    }

    public static DateTime getAdSecondMediaDateTime(String date) {
        return parseLocal(date);
    }

    public static long getUTCTimeInMilliseconds(String date) {
        DateTime dateTime = parse(date);
        // 0 stands for unparsable text, so it cannot be told apart from the epoch itself.
        return dateTime == null ? 0 : dateTime.getMillis();
    }

    public static long getDateInUnixTimestampInMilliseconds(String date) {
        return getUTCTimeInMilliseconds(date);
    }

    /**
     * True when more than duration milliseconds have passed since cachedAt.
     */
    public static boolean isCacheTimeExpired(long cachedAt, long duration) {
        // Example: with the cache made 10 minutes ago and a duration of 5 minutes in milliseconds,
        // the result is true. A gap exactly equal to duration is not expired, and a cachedAt in
        // the future gives a negative gap, so it is not expired either.
        return System.currentTimeMillis() - cachedAt > duration;
    }

    public static boolean isCacheTimeExpired(long cachedAt, TimeUnit unit, long duration) {
        // Converts the duration to milliseconds first; for example TimeUnit.HOURS with 2 gives
        // 7,200,000.
        return isCacheTimeExpired(cachedAt, unit.toMillis(duration));
    }

    public static boolean isUserCreatedAfterAgreeTosEventLogging(String addDate) {
        DateTime created = parse(addDate);
        // An unparsable date gives false. A creation exactly at the start moment is not after it,
        // so that also gives false.
        return created != null && created.isAfter(agreeTosEventLoggingStart);
    }

    public static boolean isUserCreatedAfterFirstCoinCollectionPopupEventLogging(String addDate) {
        DateTime created = parse(addDate);
        return created != null && created.isAfter(firstCoinCollectionPopupEventLoggingStart);
    }

    public static boolean isUserCreationTimePastInHours(String addDate, int hours) {
        DateTime created = parse(addDate);
        // Example: created at 13:00 with hours 2, the result turns true once the current time is
        // past 15:00.
        return created != null && created.plusHours(hours).isBeforeNow();
    }
}
