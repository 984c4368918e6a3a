/*
 * Holds notification messages in Realm, one row per type key, with a display window, a step count,
 * the time the row was added and whether it has been sent. The create overloads fill in defaults
 * and all lead to the full version, which upserts the row in its own transaction through copyData.
 * getList returns the rows still waiting to be sent, and senders mark them with setNotifyed and
 * the notifyedAt setters. Readers and writers pass in the Realm they own.
 */
package gala.mix.app_cache.realm;

import gala.mix.app_com.JodaTimeMaker;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.gala_mix_app_cache_realm_DBNotificationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Calendar;

public class DBNotification extends RealmObject implements gala_mix_app_cache_realm_DBNotificationRealmProxyInterface {

    /**
     * The primary key; create reuses the row with the same type, so each type keeps only its
     * latest message.
     */
    @PrimaryKey
    String type;

    String message;

    /**
     * The display window bounds are stored as strings; the shortest create overload writes "0000"
     * and "9999" when none are given.
     */
    @Index
    String startDisplayedTime;

    @Index
    String endDisplayedTime;

    /**
     * 걸음 수
     */
    int steps;

    /**
     * 발송완료 했는지
     */
    @Index
    boolean notifyed;

    /**
     * DB에 추가된 시간
     */
    long addedAt;

    /**
     * Refreshed from JodaTimeMaker.getWeekOfYear on every copyData call, so it reflects the last
     * write rather than the first.
     */
    int weekOfYear;

    /**
     * 메시지가 발송된 시간
     */
    long notifyedAt;

    /**
     * 메시지가 발송된 시간 (텍스트)
     */
    String notifyedAtText;

    /**
     * The month of the last write, 1 to 12, as Joda's getMonthOfYear returns it.
     */
    int month;

    public DBNotification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Overwrites the message fields and restamps addedAt, weekOfYear and month, but leaves
     * notifyedAt and notifyedAtText as they were, so rewriting a sent row with notifyed false
     * keeps its old send time.
     */
    public void copyData(
            boolean notifyed
            , String message
            , String startDisplayedTime
            , String endDisplayedTime
            , int steps
    ) {
        this.realmSet$message(message);
        this.realmSet$startDisplayedTime(startDisplayedTime);
        this.realmSet$endDisplayedTime(endDisplayedTime);
        this.realmSet$steps(steps);
        this.realmSet$notifyed(notifyed);

        this.realmSet$addedAt(System.currentTimeMillis());

        this.realmSet$weekOfYear(JodaTimeMaker.getWeekOfYear());
        this.realmSet$month(JodaTimeMaker.getDateTimeNow().getMonthOfYear());

    }

    public int getSteps() {
        return this.realmGet$steps();
    }

    public String getType() {
        return this.realmGet$type();
    }

    public String getMessage() {
        return this.realmGet$message();
    }

    public int getMonth() {
        return this.realmGet$month();
    }

    public int getWeekOfYear() {
        return this.realmGet$weekOfYear();
    }

    public String getStartDisplayedTime() {
        return this.realmGet$startDisplayedTime();
    }


    public String getEndDisplayedTime() {
        return this.realmGet$endDisplayedTime();
    }


    public boolean isNotifyed() {
        return this.realmGet$notifyed();
    }

    public long getAddedAt() {
        return this.realmGet$addedAt();
    }

    public void setNotifyed(boolean notifyed) {
        this.realmSet$notifyed(notifyed);
    }

    public long getNotifyedAt() {
        return this.realmGet$notifyedAt();
    }

    public void setNotifyedAt(long notifyedAt) {
        this.realmSet$notifyedAt(notifyedAt);
    }

    public String getNotifyedAtText() {
        return this.realmGet$notifyedAtText();
    }

    public void setNotifyedAtText(String notifyedAtText) {
        this.realmSet$notifyedAtText(notifyedAtText);
    }


    /**
     * Returns at once without writing when the Realm is already in a transaction, so calling it
     * from inside another write block does nothing.
     */
    public static void create(Realm realm, boolean notifyed, String type, String message, String startDisplayedTime, String endDisplayedTime, int steps) {
        if (realm.isInTransaction()) return;
        try {
            realm.beginTransaction();
            DBNotification ns = realm.where(DBNotification.class).equalTo("type", type).findFirst();
            // createObject fails on an existing primary key, hence the lookup first.
            ns = (ns == null) ? realm.createObject(DBNotification.class, type) : ns;
            ns.copyData(notifyed, message, startDisplayedTime, endDisplayedTime, steps);
            realm.insert(ns);
            realm.commitTransaction();
        } catch (Throwable th) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw th;
        }
    }

    /**
     * notifyed defaults to false, so new or rewritten rows count as unsent.
     */
    public static void create(Realm realm, String type, String message, String startDisplayedTime, String endDisplayedTime, int steps) {
        create(realm, false, type, message, startDisplayedTime, endDisplayedTime, steps);
    }

    public static void create(Realm realm, String type, String message, String startDisplayedTime, String endDisplayedTime) {
        DBNotification.create(realm, type, message, startDisplayedTime, endDisplayedTime, 0);
    }

    public static void create(Realm realm, String type, String message) {
        DBNotification.create(realm, type, message, "0000", "9999", 0);
    }

    public static DBNotification getNotification(Realm realm, String type) {
        try {
            return realm.where(DBNotification.class).equalTo("type", type).findFirst();
        } catch (RealmException e) {
            return null;
        }
    }

    /**
     * Returns only unsent rows, so rows marked with setNotifyed(true) drop out; returns null when
     * Realm raises RealmException.
     */
    public static RealmResults<DBNotification> getList(Realm realm) {
        try {
            return realm.where(DBNotification.class).equalTo("notifyed", false).findAll();
        } catch (RealmException e) {
            return null;
        }
    }

    /**
     * Turns addedAt into a yyyyMMdd integer in the device's default time zone. Calendar.MONTH is
     * zero-based, hence the plus one, so a March 7 timestamp ends in 0307.
     */
    public int getAddedAt_date() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(this.getAddedAt());
        return Integer.valueOf(
                String.format("%04d", cal.get(Calendar.YEAR))
                        + String.format("%02d", cal.get(Calendar.MONTH) + 1)
                        + String.format("%02d", cal.get(Calendar.DAY_OF_MONTH))
        );
    }

    @Override
    public long realmGet$addedAt() {
        return addedAt;
    }

    @Override
    public String realmGet$endDisplayedTime() {
        return endDisplayedTime;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public int realmGet$month() {
        return month;
    }

    @Override
    public boolean realmGet$notifyed() {
        return notifyed;
    }

    @Override
    public long realmGet$notifyedAt() {
        return notifyedAt;
    }

    @Override
    public String realmGet$notifyedAtText() {
        return notifyedAtText;
    }

    @Override
    public String realmGet$startDisplayedTime() {
        return startDisplayedTime;
    }

    @Override
    public int realmGet$steps() {
        return steps;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public int realmGet$weekOfYear() {
        return weekOfYear;
    }

    @Override
    public void realmSet$addedAt(long addedAt) {
        this.addedAt = addedAt;
    }

    @Override
    public void realmSet$endDisplayedTime(String endDisplayedTime) {
        this.endDisplayedTime = endDisplayedTime;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$month(int month) {
        this.month = month;
    }

    @Override
    public void realmSet$notifyed(boolean notifyed) {
        this.notifyed = notifyed;
    }

    @Override
    public void realmSet$notifyedAt(long notifyedAt) {
        this.notifyedAt = notifyedAt;
    }

    @Override
    public void realmSet$notifyedAtText(String notifyedAtText) {
        this.notifyedAtText = notifyedAtText;
    }

    @Override
    public void realmSet$startDisplayedTime(String startDisplayedTime) {
        this.startDisplayedTime = startDisplayedTime;
    }

    @Override
    public void realmSet$steps(int steps) {
        this.steps = steps;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$weekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }
}
