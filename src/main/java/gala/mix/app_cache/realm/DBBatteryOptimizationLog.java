/*
 * Keeps a capped Realm log of battery-optimization prompt outcomes, one row per call, keyed by the
 * millisecond it was written. createIfNeeded is the entry point. It trims the table once it holds
 * more than 100 rows, finds or creates the row for the current time, stamps a formatted date-time
 * string, and copies the flags in through copy. It must run inside an open write transaction on
 * the given Realm, because it deletes and creates managed objects.
 */
package gala.mix.app_cache.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import io.realm.gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

public class DBBatteryOptimizationLog extends RealmObject
        implements gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface {

    /**
     * The primary key is System.currentTimeMillis() at write time, so two writes in the same
     * millisecond share one row and the later write overwrites the earlier one.
     */
    @PrimaryKey
    long createdAt;

    /**
     * A readable form of the write time, produced by DateUtils.formatDateTime in createIfNeeded;
     * it is stored as text and never parsed back.
     */
    String dateTime;

    int saveType;

    boolean finalDisplayAnyway;
    boolean fromMain;
    boolean itemChanged;
    boolean prefDisplayed;
    boolean prefConfirmed;

    /**
     * Realm builds managed instances through a generated proxy subclass; the instanceof check lets
     * that proxy bind its object context, while plain unmanaged construction skips this step.
     */
    public DBBatteryOptimizationLog() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Writes through the realmSet$ accessors rather than the fields, so that on a managed instance
     * the values reach the database; the primary key is left untouched.
     */
    public void copy(String dateTime
            , int saveType
            , boolean finalDisplayAnyway
            , boolean fromMain
            , boolean itemChanged
            , boolean prefDisplayed
            , boolean prefConfirmed
    ) {
        this.realmSet$dateTime(dateTime);
        this.realmSet$saveType(saveType);
        this.realmSet$finalDisplayAnyway(finalDisplayAnyway);
        this.realmSet$fromMain(fromMain);
        this.realmSet$itemChanged(itemChanged);
        this.realmSet$prefDisplayed(prefDisplayed);
        this.realmSet$prefConfirmed(prefConfirmed);
    }

    /**
     * 트랜잭션 안에서 실행하며 100개가 넘으면 오래된 기록을 지운다
     */
    public static void createIfNeeded(Context context
            , Realm realm
            , int saveType
            , boolean finalDisplayAnyway
            , boolean fromMain
            , boolean itemChanged
            , boolean prefDisplayed
            , boolean prefConfirm
    ) {
        RealmResults<DBBatteryOptimizationLog> log = realm.where(DBBatteryOptimizationLog.class).findAll();
        // Trimming starts only above 100 rows. With 101 rows, the row at index 50 of the
        // unfiltered result supplies a cutoff key, and every row whose key is at or below it is
        // deleted in one call.
        if (log.size() > 100) {
            RealmResults<DBBatteryOptimizationLog> oldLog = realm.where(DBBatteryOptimizationLog.class).lessThanOrEqualTo("createdAt", log.get(50).realmGet$createdAt()).sort("createdAt", Sort.DESCENDING).findAll();
            oldLog.deleteAllFromRealm();
        }
        // The key for the new row is looked up first, because createObject fails when a row with
        // the same primary key already exists.
        long createdAt = System.currentTimeMillis();
        DBBatteryOptimizationLog savedLog = realm.where(DBBatteryOptimizationLog.class).equalTo("createdAt", createdAt).findFirst();
        if (savedLog == null) {
            savedLog = realm.createObject(DBBatteryOptimizationLog.class, createdAt);
        }

        // The numeric flags value is passed through as given, and the text is formatted with the
        // supplied Context.
        String dateTime = DateUtils.formatDateTime(context, DateTime.now(), 524307);
        savedLog.copy(dateTime, saveType, finalDisplayAnyway, fromMain, itemChanged, prefDisplayed, prefConfirm);

        realm.insert(savedLog);
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$dateTime() {
        return dateTime;
    }

    @Override
    public boolean realmGet$finalDisplayAnyway() {
        return finalDisplayAnyway;
    }

    @Override
    public boolean realmGet$fromMain() {
        return fromMain;
    }

    @Override
    public boolean realmGet$itemChanged() {
        return itemChanged;
    }

    @Override
    public boolean realmGet$prefConfirmed() {
        return prefConfirmed;
    }

    @Override
    public boolean realmGet$prefDisplayed() {
        return prefDisplayed;
    }

    @Override
    public int realmGet$saveType() {
        return saveType;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$dateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public void realmSet$finalDisplayAnyway(boolean finalDisplayAnyway) {
        this.finalDisplayAnyway = finalDisplayAnyway;
    }

    @Override
    public void realmSet$fromMain(boolean fromMain) {
        this.fromMain = fromMain;
    }

    @Override
    public void realmSet$itemChanged(boolean itemChanged) {
        this.itemChanged = itemChanged;
    }

    @Override
    public void realmSet$prefConfirmed(boolean prefConfirmed) {
        this.prefConfirmed = prefConfirmed;
    }

    @Override
    public void realmSet$prefDisplayed(boolean prefDisplayed) {
        this.prefDisplayed = prefDisplayed;
    }

    @Override
    public void realmSet$saveType(int saveType) {
        this.saveType = saveType;
    }
}
