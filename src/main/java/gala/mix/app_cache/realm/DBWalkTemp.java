/*
 * Keeps one Realm row per integer date with its step count; createWalkDay upserts within a
 * caller's transaction and getToday reads today's row.
 */
package gala.mix.app_cache.realm;

import gala.mix.app_com.JodaTimeMaker;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class DBWalkTemp extends RealmObject {
    @PrimaryKey
    int date;
    @Index
    int steps;

    /**
     * Needs an open write transaction on realm; reuses the row with insertWalkDay's date or
     * creates it under that key, then overwrites steps, so repeat calls for a date replace rather
     * than add.
     */
    public static DBWalkTemp createWalkDay(Realm realm, DBWalkTemp insertWalkDay) {
        DBWalkTemp walkDay = realm.where(DBWalkTemp.class).equalTo("date", insertWalkDay.getDate()).findFirst();
        if (walkDay == null) {
            walkDay = realm.createObject(DBWalkTemp.class, insertWalkDay.getDate());
        }
        walkDay.setSteps(insertWalkDay.getSteps());

        return realm.copyToRealm(walkDay);
    }

    public static DBWalkTemp getToday() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<DBWalkTemp> todayWalkDays = realm.where(DBWalkTemp.class)
                    .equalTo("date", JodaTimeMaker.getToday())
                    .findAll()
                    .sort("date", Sort.DESCENDING);
            // copyFromRealm detaches the row so it outlives the realm closed by the try block; no
            // row for today returns null.
            if (todayWalkDays != null && todayWalkDays.size() > 0) return realm.copyFromRealm(todayWalkDays.first());
            return null;
        }
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
