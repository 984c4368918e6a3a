/*
 * Realm table of detected clock problems. create appends one row, numbered one past the largest
 * no, inside a single write transaction on a default Realm that it opens and closes itself. The
 * row keeps the caller's sensorActivatedAt as given and adds the current sensor local time,
 * today's date, the default zone id, the local-minus-UTC offset and both times as text through
 * DBTimeLog.TEXT_FORMAT.
 */
package gala.mix.app_cache.realm;

import android.content.Context;

import gala.mix.app_com.JodaTimeMaker;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.gala_mix_app_cache_realm_DBTimeProblemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.TimeZone;

/**
 * A clock problem seen by the pedometer: the day's sensor activation time lies after the current
 * sensor local time. no counts up from 1; both times are sensor local times, printed like
 * DBTimeLog's.
 */
public class DBTimeProblem extends RealmObject implements gala_mix_app_cache_realm_DBTimeProblemRealmProxyInterface {

    /**
     * Row number: 1 for the first problem, then one past the current maximum.
     */
    @PrimaryKey
    long no;

    long localAt;
    int dateLocal;
    String timeZone;
    /**
     * localAt minus the sensor UTC time in milliseconds, e.g. 32,400,000 nine hours ahead of UTC.
     */
    long offset;
    long sensorActivatedAt;
    String localAtStr;
    String sensorActivatedAtStr;

    public DBTimeProblem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static void create(Context context, long sensorActivatedAt) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // max gives null on an empty table, so the first row gets 1; rows 1 to 3 give 4.
                Number last = r.where(DBTimeProblem.class).findAll().max("no");
                DBTimeProblem problem = r.createObject(DBTimeProblem.class, (last == null) ? 1 : last.longValue() + 1);
                // Read once and reused for localAt, offset and localAtStr, so those three agree.
                long local = JodaTimeMaker.getSensorLocalTime();
                problem.realmSet$localAt(local);
                problem.realmSet$dateLocal(JodaTimeMaker.getToday());
                problem.realmSet$timeZone(TimeZone.getDefault().getID());
                problem.realmSet$offset(local - JodaTimeMaker.getSensorUTCTime());
                problem.realmSet$sensorActivatedAt(sensorActivatedAt);
                problem.realmSet$localAtStr(DBTimeLog.TEXT_FORMAT.print(local));
                // Printed with the same UTC formatter as localAt, so it must be a sensor local
                // time for both strings to read as wall-clock times on the same footing.
                problem.realmSet$sensorActivatedAtStr(DBTimeLog.TEXT_FORMAT.print(sensorActivatedAt));
            });
        }
    }

    /**
     * realmGet$/realmSet$ implement the generated proxy interface; for managed rows the proxy
     * overrides them to reach the database.
     */
    @Override
    public long realmGet$no() {
        return no;
    }

    @Override
    public long realmGet$localAt() {
        return localAt;
    }

    @Override
    public int realmGet$dateLocal() {
        return dateLocal;
    }

    @Override
    public String realmGet$timeZone() {
        return timeZone;
    }

    @Override
    public long realmGet$offset() {
        return offset;
    }

    @Override
    public long realmGet$sensorActivatedAt() {
        return sensorActivatedAt;
    }

    @Override
    public String realmGet$localAtStr() {
        return localAtStr;
    }

    @Override
    public String realmGet$sensorActivatedAtStr() {
        return sensorActivatedAtStr;
    }

    @Override
    public void realmSet$no(long value) {
        this.no = value;
    }

    @Override
    public void realmSet$localAt(long value) {
        this.localAt = value;
    }

    @Override
    public void realmSet$dateLocal(int value) {
        this.dateLocal = value;
    }

    @Override
    public void realmSet$timeZone(String value) {
        this.timeZone = value;
    }

    @Override
    public void realmSet$offset(long value) {
        this.offset = value;
    }

    @Override
    public void realmSet$sensorActivatedAt(long value) {
        this.sensorActivatedAt = value;
    }

    @Override
    public void realmSet$localAtStr(String value) {
        this.localAtStr = value;
    }

    @Override
    public void realmSet$sensorActivatedAtStr(String value) {
        this.sensorActivatedAtStr = value;
    }
}
