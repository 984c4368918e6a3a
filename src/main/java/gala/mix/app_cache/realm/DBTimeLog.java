/*
 * Realm table of device-clock snapshots. init writes a first row only when the table is empty;
 * create appends one row inside a write transaction, and setNow fills it with the sensor UTC and
 * local times, their difference, the default zone id, today's date, both times as text and the
 * active network type. Each static method opens its own default Realm and closes it when done.
 */
package gala.mix.app_cache.realm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import gala.mix.app_com.JodaTimeMaker;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.gala_mix_app_cache_realm_DBTimeLogRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.TimeZone;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Log of the device clock, written when the time or time zone changes. no counts up from 1.
 * timeLocal is the sensor local time (UTC plus the raw zone offset, as JodaTimeMaker gives it), so
 * both text forms are printed in UTC to show the wall-clock time each one stands for.
 */
public class DBTimeLog extends RealmObject implements gala_mix_app_cache_realm_DBTimeLogRealmProxyInterface {

    /**
     * Shared with DBTimeProblem; Joda formatters are immutable, so one static instance serves
     * every caller. With a zone nine hours ahead, a local value of UTC 00:00:00 plus 32,400,000 ms
     * prints as 09:00:00, while timeUTCStr prints 00:00:00.
     */
    static final DateTimeFormatter TEXT_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC();

    /**
     * Row number: 1 for the first row, then one past the current maximum.
     */
    @PrimaryKey
    long no;

    long timeUTC;
    long timeLocal;
    int dateLocal;
    /**
     * Type name of the active network, or null when none is active.
     */
    String networkType;
    /**
     * timeLocal minus timeUTC in milliseconds, e.g. 32,400,000 for a zone nine hours ahead of UTC.
     */
    long offset;
    String timeZone;
    String timeLocalStr;
    String timeUTCStr;

    public DBTimeLog() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Writes the first row when the log is still empty, so later changes have a starting point.
     */
    public static void init(Context context) {
        try (Realm realm = Realm.getDefaultInstance()) {
            if (realm.where(DBTimeLog.class).count() == 0)
                create(context);
        }
    }

    public static void create(Context context) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Reading the maximum and inserting in one write transaction keeps the number
            // consistent with the data the row joins; createObject rejects a duplicate primary
            // key.
            realm.executeTransaction(r -> {
                // max gives null on an empty table, hence the 1; rows numbered 1 to 5 give 6.
                Number last = r.where(DBTimeLog.class).findAll().max("no");
                DBTimeLog log = r.createObject(DBTimeLog.class, (last == null) ? 1 : last.longValue() + 1);
                // The row is managed from here on, so its fields can only be set inside this
                // transaction.
                log.setNow(context);
            });
        }
    }

    private void setNow(Context context) {
        // Each clock is read once, and offset and both strings all derive from that same pair, so
        // they describe one instant.
        long utc = JodaTimeMaker.getSensorUTCTime();
        long local = JodaTimeMaker.getSensorLocalTime();
        realmSet$timeUTC(utc);
        realmSet$timeLocal(local);
        realmSet$offset(local - utc);
        realmSet$timeZone(TimeZone.getDefault().getID());
        realmSet$dateLocal(JodaTimeMaker.getToday());
        realmSet$timeUTCStr(TEXT_FORMAT.print(utc));
        realmSet$timeLocalStr(TEXT_FORMAT.print(local));

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both leave networkType null.
        NetworkInfo activeNetwork = (cm == null) ? null : cm.getActiveNetworkInfo();
        realmSet$networkType((activeNetwork == null) ? null : activeNetwork.getTypeName());
    }

    /**
     * Same proxy-interface accessors as the other Realm tables; for managed rows the proxy
     * overrides them to reach the database.
     */
    @Override
    public long realmGet$no() {
        return no;
    }

    @Override
    public long realmGet$timeUTC() {
        return timeUTC;
    }

    @Override
    public long realmGet$timeLocal() {
        return timeLocal;
    }

    @Override
    public int realmGet$dateLocal() {
        return dateLocal;
    }

    @Override
    public String realmGet$networkType() {
        return networkType;
    }

    @Override
    public long realmGet$offset() {
        return offset;
    }

    @Override
    public String realmGet$timeZone() {
        return timeZone;
    }

    @Override
    public String realmGet$timeLocalStr() {
        return timeLocalStr;
    }

    @Override
    public String realmGet$timeUTCStr() {
        return timeUTCStr;
    }

    @Override
    public void realmSet$no(long value) {
        this.no = value;
    }

    @Override
    public void realmSet$timeUTC(long value) {
        this.timeUTC = value;
    }

    @Override
    public void realmSet$timeLocal(long value) {
        this.timeLocal = value;
    }

    @Override
    public void realmSet$dateLocal(int value) {
        this.dateLocal = value;
    }

    @Override
    public void realmSet$networkType(String value) {
        this.networkType = value;
    }

    @Override
    public void realmSet$offset(long value) {
        this.offset = value;
    }

    @Override
    public void realmSet$timeZone(String value) {
        this.timeZone = value;
    }

    @Override
    public void realmSet$timeLocalStr(String value) {
        this.timeLocalStr = value;
    }

    @Override
    public void realmSet$timeUTCStr(String value) {
        this.timeUTCStr = value;
    }
}
