/*
 * Records each change in whether battery optimization is being ignored as a Realm row keyed by its
 * creation time in milliseconds, and tracks whether that row has been synced. createIfNeeded adds
 * a row only when there is none or the newest row's state differs. It returns the row still
 * waiting to be synced, or null. markLatestSynced then flags the newest row once the state that
 * was sent matches it.
 */
package gala.mix.app_cache.realm;

import android.content.Context;

import gala.mix.app_com.JodaTimeMaker;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

public class DBBatteryOptimization extends RealmObject {

    @PrimaryKey
    @Getter
    long createdAt;

    @Getter
    boolean isIgnoring;
    @Getter
    String dateTime;
    @Getter
    int date;

    @Getter
    @Setter
    boolean synced;

    @Getter
    @Setter
    String syncedDateTime;

    public DBBatteryOptimization() {
    }

    /**
     * Fills the three descriptive fields; createIfNeeded calls it on the new managed row inside
     * its transaction.
     */
    public void copy(boolean isIgnoring, String dateTime, int date) {

        this.isIgnoring = isIgnoring;
        this.dateTime = dateTime;
        this.date = date;
    }

    public static DBBatteryOptimization createIfNeeded(Context context, Realm realm, boolean isIgnoring) {

        // The newest row by createdAt stands for the current recorded state.
        DBBatteryOptimization latestInDB = realm.where(DBBatteryOptimization.class).sort("createdAt", Sort.DESCENDING).findFirst();

        if ((latestInDB == null) || (latestInDB.isIgnoring != isIgnoring)) {

            try {

                realm.beginTransaction();

                // The key is the current millisecond, so two rows created in the same millisecond
                // conflict. That failure is rethrown after the catch below cancels the
                // transaction.
                DBBatteryOptimization batteryOptimization = realm.createObject(DBBatteryOptimization.class, System.currentTimeMillis());
                batteryOptimization.copy(
                        isIgnoring,
                        DateUtils.formatDateTime(context, DateTime.now(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL),
                        JodaTimeMaker.getToday()
                );

                DBBatteryOptimization result = realm.copyToRealm(batteryOptimization);

                realm.commitTransaction();

                return result;
            }
            catch (Throwable e) {

                if (realm.isInTransaction()) {

                    realm.cancelTransaction();
                }

                throw e;
            }
        }

        // When the state is unchanged, the newest row is returned only while it is unsynced, so
        // callers get null when nothing is left to send.
        if (latestInDB.isSynced()) {

            return null;
        }

        return latestInDB;
    }

    public static void markLatestSynced(Context context, boolean isIgnoring) {

        try (Realm realmLocal = Realm.getDefaultInstance()) {

            realmLocal.executeTransaction(realm -> {

                DBBatteryOptimization latest = realm.where(DBBatteryOptimization.class).sort("createdAt", Sort.DESCENDING).findFirst();

                // Marking is skipped when the newest row records a different state from the one
                // just sent.
                if ((latest != null) && (latest.isIgnoring == isIgnoring)) {

                    latest.setSynced(true);
                    latest.setSyncedDateTime(DateUtils.formatDateTime(context, DateTime.now(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL));

                    realm.insert(latest);
                }
            });
        }
    }

}
