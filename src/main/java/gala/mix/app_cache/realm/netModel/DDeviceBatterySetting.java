/*
 * Stores a list of per-device settings screens as Realm rows, each with a package, an activity, a
 * title, a checksum and attached image and app lists. save compares an incoming
 * DDeviceBatterySettings with the stored rows to classify the update. It then, in one transaction,
 * deletes every row, writes an optional URL row and fresh copies of the incoming entries, and
 * passes the classification to DBBatteryOptimizationLog. The static query methods read the rows
 * back, either as a query sorted by id or as a Single that emits once the async result has loaded.
 */
package gala.mix.app_cache.realm.netModel;

import android.content.Context;
import android.text.TextUtils;

import gala.mix.app_cache.realm.DBBatteryOptimizationLog;

import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class DDeviceBatterySetting extends RealmObject {
    /**
     * Update kinds computed by save and passed to DBBatteryOptimizationLog; 0 means nothing new
     * and makes save return false.
     */
    private static final int editType_Additional = 1;
    private static final int editType_Change = 2;
    private static final int editType_New = 3;
    private static final int editType_URL = 4;
    /**
     * Rows whose activityName equals this value are the ones isThisBatteryOptimization and
     * getBatteryOPtimizationOnly pick out.
     */
    public static final String BATTERY_OPTIMIZATION_ACTIVITY_NAME = "com.android.settings.Settings$HighPowerApplicationsActivity";

    /**
     * Id sent with the entry; the row written for a URL gets -1, which keeps it out of the id map
     * save builds and sorts it first.
     */
    int id;

    /**
     * Local key, a new random UUID each time save rewrites the rows, so it does not stay the same
     * across saves.
     */
    @PrimaryKey
    String localId;

    /**
     * Compared by save against the stored row with the same id; a difference marks that entry as
     * changed.
     */
    int checksum;
    String title;
    boolean isAutoSetting;
    String packageName;
    String activityName;
    /**
     * Time of the save that wrote this row; every row from one save shares the same value.
     */
    long cachedAt;
    /**
     * Realm does not persist this field, so the flag lives only on the in-memory instance.
     */
    @Ignore
    boolean selected;

    RealmList<DPermissionImage> imgData;
    RealmList<DAppData> appData;

    /**
     * Fills the URL row: the URL is kept in activityName, and no other field is set.
     */
    public void copy(String activityName, long cachedAt){
        this.activityName = activityName;
        this.cachedAt = cachedAt;
    }
    /**
     * Copies every persisted field except localId from src; the lists are appended to this
     * object's own lists rather than replaced, so on a newly created row with empty lists the
     * result matches src.
     */
    public void copy(DDeviceBatterySetting src, long cachedAt){
        this.id = src.id;
        this.checksum = src.checksum;
        this.title = src.title;
        this.isAutoSetting = src.isAutoSetting;
        this.packageName = src.packageName;
        this.activityName = src.activityName;
        if (src.imgData != null && src.imgData.size() > 0) {
            this.imgData.addAll(src.imgData);
        }
        if (src.appData != null && src.appData.size() > 0) {
            this.appData.addAll(src.appData);
        }
        this.cachedAt = cachedAt;
    }
    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }
    public int getChecksum() {
        return checksum;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Comparing from the constant side makes a null activityName return false.
     */
    public boolean isThisBatteryOptimization(){
        return BATTERY_OPTIMIZATION_ACTIVITY_NAME.equals(this.activityName);
    }
    public DDeviceBatterySetting() {
    }

    /**
     * Unmanaged instance that carries only a title and a selection flag.
     */
    public DDeviceBatterySetting(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public DDeviceBatterySetting(String title, String packageName, String activityName, RealmList<DPermissionImage> imgData, RealmList<DAppData> appData) {
        this.title = title;
        this.packageName = packageName;
        this.activityName = activityName;
        this.imgData = imgData;
        this.appData = appData;
    }

    public DDeviceBatterySetting(String title, String packageName, String activityName, RealmList<DPermissionImage> imgData) {
        this.title = title;
        this.packageName = packageName;
        this.activityName = activityName;
        this.imgData = imgData;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isAutoSetting() {
        return isAutoSetting;
    }

    public String getActivityName() {
        return activityName;
    }

    public List<DPermissionImage> getImgData() {
        return imgData;
    }

    public List<DAppData> getAppData() {
        return appData;
    }

    public long getCachedAt() {
        return cachedAt;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setImgData(RealmList<DPermissionImage> imgData) {
        this.imgData = imgData;
    }

    public void setAppData(RealmList<DAppData> appData) {
        this.appData = appData;
    }

    public void setCachedAt(long cachedAt) {
        this.cachedAt = cachedAt;
    }

    /**
     * Returns true when the incoming data counts as an update (editType above 0). Returns false
     * with nothing written when the realm is already in a transaction or the input is null.
     */
    public static boolean save(Context context, Realm realm, DDeviceBatterySettings dDeviceBatterySettings, boolean forced, boolean force_permission, boolean already_checked_usage_stats, boolean force_usage_stats, boolean force_system_alert) {
        if (realm.isInTransaction()) {
            return false;
        }
        int editType = 0;
        if (dDeviceBatterySettings != null ) {
            RealmResults<DDeviceBatterySetting> curDDeviceBatterySettings = getAllQuery(realm).findAll();

            HashMap<Integer, DDeviceBatterySetting> curMap = new HashMap<>();
            if( curDDeviceBatterySettings != null ){
                for( DDeviceBatterySetting curDDeviceBatterySetting : curDDeviceBatterySettings){
                    // Rows with id -1, such as the URL row, stay out of the map so they never
                    // match an incoming entry.
                    if( curDDeviceBatterySetting.id > -1) {
                        curMap.put(curDDeviceBatterySetting.id, curDDeviceBatterySetting);
                    }
                }
            }

            // 기존 ID만 검사
            if (curDDeviceBatterySettings != null && curDDeviceBatterySettings.size() > 0) {
                // With stored rows present, each incoming entry may overwrite the kind set by an
                // earlier one, so the last matching entry decides: entries [id 5 unknown, id 2
                // with a new checksum] end as Change. A url with an empty list here leaves the
                // kind at 0, because the URL branch below is never reached.
                if (dDeviceBatterySettings.deviceBatterySettings != null && dDeviceBatterySettings.deviceBatterySettings.size() > 0) {
                    // 기존 ID의 체크섬이 새로 온 것과 다를 경우 변경으로 본다.
                    for (DDeviceBatterySetting newDDeviceBatterySetting : dDeviceBatterySettings.deviceBatterySettings) {
                        DDeviceBatterySetting curDDeviceBatterySetting = curMap.get(newDDeviceBatterySetting.id);
                        // 새로 추가된 것
                        if (curDDeviceBatterySetting == null) {
                            editType = editType_Additional;
                        } else if (newDDeviceBatterySetting.id > 0 && newDDeviceBatterySetting.checksum != curDDeviceBatterySetting.checksum) {
                            editType = editType_Change;
                        }
                    }
                }
            }
            // 아무게 없다가 새로 추가된 것
            else if( (curDDeviceBatterySettings == null || curDDeviceBatterySettings.size() == 0)
                && dDeviceBatterySettings.deviceBatterySettings != null
                && dDeviceBatterySettings.deviceBatterySettings.size() > 0){
                // Nothing stored yet: any incoming entry with a positive id marks the update as
                // New.
                for( DDeviceBatterySetting newDDeviceBatterySetting : dDeviceBatterySettings.deviceBatterySettings ){
                    if( newDDeviceBatterySetting.id > 0) {
                        editType = editType_New;
                    }
                }
            }
            else if (!TextUtils.isEmpty(dDeviceBatterySettings.url)) {
                // Reached only when nothing is stored and no entries arrived; a non-empty url then
                // counts as a URL update.
                editType = editType_URL;
            }

            // One timestamp for all rows written by this save.
            long _currentTimeMillis = System.currentTimeMillis();

            realm.beginTransaction();
            try {
                // Every stored row is deleted first, so after commit the table holds only what
                // this call received.
                realm.where(DDeviceBatterySetting.class).findAll().deleteAllFromRealm();

                if( !TextUtils.isEmpty(dDeviceBatterySettings.url) ){
                    String localId = UUID.randomUUID().toString();
                    if( realm.where(DDeviceBatterySetting.class).equalTo("localId", localId).findFirst() == null ){
                        DDeviceBatterySetting tmpDDeviceBatterySetting = realm.createObject(DDeviceBatterySetting.class, localId);
                        // Marks the URL row so the id-based checks above skip it on the next save.
                        tmpDDeviceBatterySetting.id = -1;
                        tmpDDeviceBatterySetting.copy(dDeviceBatterySettings.url,  _currentTimeMillis);
                        realm.insert( tmpDDeviceBatterySetting );
                    }
                }

                if( dDeviceBatterySettings.deviceBatterySettings != null) {
                    for (DDeviceBatterySetting newDDeviceBatterySetting : dDeviceBatterySettings.deviceBatterySettings) {
                        // Each entry gets a new random key, so repeated ids in the input do not
                        // clash on the primary key.
                        DDeviceBatterySetting tmpDDeviceBatterySetting = realm.createObject(DDeviceBatterySetting.class, UUID.randomUUID().toString());
                        tmpDDeviceBatterySetting.copy(newDDeviceBatterySetting,  _currentTimeMillis);
                        realm.insert( tmpDDeviceBatterySetting );
                    }
                }

                // The log is written inside the same transaction, so it commits or rolls back
                // together with the rows.
                DBBatteryOptimizationLog.createIfNeeded(context, realm, editType, forced, force_permission, already_checked_usage_stats, force_usage_stats, force_system_alert);
                realm.commitTransaction();
            } finally {
                // Still being in a transaction here means an exception came before commit;
                // cancelling restores the deleted rows.
                if( realm.isInTransaction() ) {
                    realm.cancelTransaction();
                }
            }
        }
        return editType > 0;
    }

    public static RealmQuery<DDeviceBatterySetting> getAllQuery(Realm realm){
        // Sorted by id ascending, so the URL row with id -1 comes before the entries.
        return realm.where(DDeviceBatterySetting.class).sort("id", Sort.ASCENDING);
    }
    /**
     * Runs the query asynchronously and emits the first result set that has finished loading, or
     * an error if the stream ends first.
     */
    public static Single<RealmResults<DDeviceBatterySetting>> getPermissionsOnly(Realm realm){
        return getAllQuery(realm)
                .findAllAsync()
                .asFlowable()
                .filter(res -> res.isLoaded())
                .firstOrError();
    }
    // DDeviceBatterySettings를 가져온다.
    public static Single<RealmResults<DDeviceBatterySetting>> getAllList(Realm realm){
        // Same query as getPermissionsOnly, built inline.
        return realm.where( DDeviceBatterySetting.class )
                .sort("id", Sort.ASCENDING)
                .findAllAsync()
                .asFlowable()
                .filter(res -> res.isLoaded())
                .firstOrError();
    }

    public static Single<RealmResults<DDeviceBatterySetting>> getBatteryOPtimizationOnly(Realm realm){
        // Only rows for the battery optimization screen, with no sort applied.
        return realm.where( DDeviceBatterySetting.class )
                .equalTo("activityName", DDeviceBatterySetting.BATTERY_OPTIMIZATION_ACTIVITY_NAME)
                .findAllAsync()
                .asFlowable()
                .filter(res -> res.isLoaded())
                .firstOrError();
    }

}
