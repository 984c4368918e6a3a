/*
 * Keeps the latest snapshot of activity-recognition results from Google Play services in Realm,
 * one row per DetectedActivity type with its confidence and the snapshot time. createRecord
 * replaces the whole table with a new list in one transaction. The static query helpers read it
 * back sorted by confidence or by type, and isVaildated and isWalking judge whether an activity is
 * foot-based. Readers pass in their own Realm and own its lifetime, while createRecord opens and
 * closes the default instance itself.
 */
package gala.mix.app_cache.realm;

import com.google.android.gms.location.DetectedActivity;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.gala_mix_app_cache_realm_DBDeviceActivityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class DBDeviceActivity extends RealmObject
        implements gala_mix_app_cache_realm_DBDeviceActivityRealmProxyInterface {

    /**
     * The DetectedActivity type constant is the primary key, so the table never holds two rows for
     * the same type.
     */
    @PrimaryKey
    int type;

    /**
     * Indexed because the list queries sort on it in descending order.
     */
    @Index
    int confidence;

    /**
     * Every row written by one createRecord call gets the same value, so this field marks which
     * snapshot a row belongs to.
     */
    long createdAt;

    public DBDeviceActivity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through the setters instead of the fields, so a managed proxy stores the values in the
     * database.
     */
    public DBDeviceActivity(int type, int confidence, long createdAt) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$type(type);
        this.setConfidence(confidence);
        this.setCreatedAt(createdAt);
    }

    public int getType() {
        return this.realmGet$type();
    }

    public int getConfidence() {
        return this.realmGet$confidence();
    }

    public long getCreatedAt() {
        return this.realmGet$createdAt();
    }

    public void setCreatedAt(long createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    public void setConfidence(int confidence) {
        this.realmSet$confidence(confidence);
    }

    /**
     * Maps the type constant to a display label; any value outside the eight listed constants
     * yields "????".
     */
    public String getTypeText() {
        String typeText = "????";
        switch (this.getType()) {
            case DetectedActivity.IN_VEHICLE : typeText = "IN_VEHICLE";    break;
            case DetectedActivity.ON_BICYCLE : typeText = "ON_BICYCLE";    break;
            case DetectedActivity.ON_FOOT : typeText = "ON_FOOT";          break;
            case DetectedActivity.STILL : typeText = "STILL";              break;
            case DetectedActivity.UNKNOWN : typeText = "UNKNOWN";          break;
            case DetectedActivity.TILTING : typeText = "TILTING";          break;
            case DetectedActivity.WALKING : typeText = "WALKING";          break;
            case DetectedActivity.RUNNING : typeText = "RUNNING";          break;
        }
        return typeText;
    }

    /**
     * Only ON_FOOT, WALKING and RUNNING count; STILL, UNKNOWN and every other type return false.
     */
    public boolean isWalking() {
        int type = this.getType();
        return (type == DetectedActivity.ON_FOOT)
                || (type == DetectedActivity.WALKING)
                || (type == DetectedActivity.RUNNING);
    }

    /**
     * 허용되는 활동 (IN_VEHICLE / ON_BICYCLE / TILTING 이 아닌 경우)
     */
    public boolean isAllowedActivity() {
        int type = this.getType();
        return (type != DetectedActivity.IN_VEHICLE)
                && (type != DetectedActivity.ON_BICYCLE)
                && (type != DetectedActivity.TILTING);
    }

    /**
     * Joins the label and the raw confidence with a colon and a tab, for example "WALKING :\t75".
     */
    public String getStatus() {
        return this.getTypeText() + " :\t" + this.realmGet$confidence();
    }

    /**
     * The transaction first deletes all rows, so only the activities in the given list remain
     * afterwards, and an empty list leaves the table empty. The method returns false once the
     * transaction completes.
     */
    public static Boolean createRecord(ArrayList<DetectedActivity> activities) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction((r) -> {
                r.where(DBDeviceActivity.class).findAll().deleteAllFromRealm();
                long createdAt = System.currentTimeMillis();
                for (DetectedActivity da : activities) {
                    // After the delete, a match can only come from an earlier entry of the same
                    // list with a repeated type; that row is reused and the later entry's
                    // confidence wins.
                    DBDeviceActivity dba = r.where(DBDeviceActivity.class).equalTo("type", da.getType()).findFirst();
                    if (dba == null) {
                        dba = r.createObject(DBDeviceActivity.class, da.getType());
                    }
                    dba.setCreatedAt(createdAt);
                    dba.setConfidence(da.getConfidence());
                    r.insert(dba);
                }

            });
        }
        return false;
    }

    /**
     * Returns true when the table is empty, so callers treat a missing snapshot as valid.
     * Otherwise the result is the same foot-based test as isWalking, applied to the
     * highest-confidence row.
     */
    public static boolean isVaildated(Realm realm) {
        boolean result = true;
        RealmResults<DBDeviceActivity> activityRealmResults = realm.where(DBDeviceActivity.class).findAll().sort("confidence", Sort.DESCENDING);
        if ((activityRealmResults != null) && (activityRealmResults.size() > 0)) {
            DBDeviceActivity da = activityRealmResults.first();
            int type = da.getType();
            result = (type == DetectedActivity.ON_FOOT) || (type == DetectedActivity.WALKING) || (type == DetectedActivity.RUNNING);
        }
        return result;
    }

    /**
     * These query helpers return null when Realm raises RealmException, so callers must check for
     * null before using the result.
     */
    public static RealmQuery<DBDeviceActivity> getListQuery(Realm realm) {
        try {
            return realm.where(DBDeviceActivity.class).sort("confidence", Sort.DESCENDING);
        } catch (RealmException e) {
            return null;
        }
    }

    public static  RealmResults<DBDeviceActivity> getList(Realm realm) {
        try {
            RealmQuery<DBDeviceActivity> query = DBDeviceActivity.getListQuery(realm);
            return query.findAll();
        } catch (RealmException e) {
            return null;
        }
    }

    public static RealmQuery<DBDeviceActivity> getAllQuery(Realm realm) {
        try {
            return realm.where(DBDeviceActivity.class).sort("type", Sort.ASCENDING);
        } catch (RealmException e) {
            return null;
        }
    }

    /**
     * A null Realm gives null rather than an exception.
     */
    public static  RealmResults<DBDeviceActivity> getAllList(Realm realm) {
        try {
            return (realm == null) ? null : realm.where(DBDeviceActivity.class).sort("type", Sort.ASCENDING).findAll();
        } catch (RealmException e) {
            return null;
        }
    }
    public static  RealmResults<DBDeviceActivity> getAllListOrdredByConfidence(Realm realm) {
        try {
            return (realm == null) ? null : realm.where(DBDeviceActivity.class).sort("confidence", Sort.DESCENDING).findAll();
        } catch (RealmException e) {
            return null;
        }
    }
    /**
     * Runs the type-ordered query asynchronously and wraps it in a Flowable that emits the result
     * set once it loads and again whenever the table changes.
     */
    public static Flowable<RealmResults<DBDeviceActivity>> getAllListFlowable(Realm realm) {
        try {
            return (realm == null) ? null : getAllQuery(realm).findAllAsync().asFlowable();
        } catch (RealmException e) {
            return null;
        }
    }

    @Override
    public int realmGet$confidence() {
        return confidence;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$confidence(int confidence) {
        this.confidence = confidence;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
