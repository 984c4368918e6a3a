/*
 * Connects each of 21 model classes to the proxy class that holds its table logic, so the rest of
 * the io.realm package can create, copy, insert, import and describe those models through one
 * mediator object. A static block builds an unmodifiable set of the classes once. Most methods
 * then test the given class, or a class name, against the same 21 entries in the same order. A
 * match forwards to that model's proxy: its static helpers for schema, column info, copy, insert,
 * JSON import and detached copy, or its constructor in newInstance. A class that matches nothing
 * ends in the inherited missing-proxy exception, except in hasPrimaryKeyImpl, which returns false
 * instead. The only shared state touched outside the static set is the BaseRealm object context,
 * which newInstance fills before constructing a proxy and clears in a finally block.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks the mediator as a Realm module. The class is package-private, so only io.realm code can
 * construct it directly. It extends RealmProxyMediator, and the overrides below replace that base
 * class's methods with dispatch on the concrete model class.
 */
@RealmModule
class LibRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the 21 model classes this mediator accepts, built once when the class loads and never
     * changed afterwards. Any class added here also needs a branch in each dispatch method below,
     * and in the schema map. Without them those methods throw the missing-proxy exception for the
     * new class even though it appears in this set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 21 matches the 21 add calls below. The backing HashMap rounds 21
        // up to a table of 32, whose resize threshold at load factor 0.75 is 24, so all 21 entries
        // fit without the table growing.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(21);
        // HashSet keeps no insertion order, so the order of these adds has no effect on behavior.
        // The same classes appear in the same order in every dispatch chain, which makes a missing
        // branch easy to spot when comparing methods.
        modelClasses.add(gala.mix.app_cache.realm.rePack.WalkWeekly.class);
        modelClasses.add(gala.mix.app_cache.realm.rePack.WalkMonthly.class);
        modelClasses.add(gala.mix.app_cache.realm.netModel.DUserReward.class);
        modelClasses.add(gala.mix.app_cache.realm.netModel.DRewardShop.class);
        modelClasses.add(gala.mix.app_cache.realm.netModel.DReward.class);
        modelClasses.add(gala.mix.app_cache.realm.netModel.DPermissionImage.class);
        modelClasses.add(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class);
        modelClasses.add(gala.mix.app_cache.realm.netModel.DAppData.class);
        modelClasses.add(gala.mix.app_cache.realm.netModel.DAchievement.class);
        // The set mixes classes from three packages: rePack, netModel and the base realm package.
        // getClazzImpl maps back from the simple name alone, so simple names must stay distinct
        // across all three packages, or the second class with a given name could never be found by
        // name.
        modelClasses.add(gala.mix.app_cache.realm.DBWalkTemp.class);
        modelClasses.add(gala.mix.app_cache.realm.DBWalkDayUTC.class);
        modelClasses.add(gala.mix.app_cache.realm.DBWalkDay.class);
        modelClasses.add(gala.mix.app_cache.realm.DBTimeProblem.class);
        modelClasses.add(gala.mix.app_cache.realm.DBTimeLog.class);
        modelClasses.add(gala.mix.app_cache.realm.DBStepSensorLog.class);
        modelClasses.add(gala.mix.app_cache.realm.DBRankingPopup.class);
        modelClasses.add(gala.mix.app_cache.realm.DBNotification.class);
        modelClasses.add(gala.mix.app_cache.realm.DBFirebaseFunnel.class);
        modelClasses.add(gala.mix.app_cache.realm.DBDeviceActivity.class);
        modelClasses.add(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class);
        modelClasses.add(gala.mix.app_cache.realm.DBBatteryOptimization.class);
        // After wrapping, any add, remove or clear on the returned set throws
        // UnsupportedOperationException. The local HashSet reference goes out of scope here, so
        // nothing else can reach and change the contents.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new HashMap on every call, pairing each model class with the expected schema
     * reported by its proxy's static getExpectedObjectSchemaInfo. The caller owns the returned map
     * and can change it without affecting later calls. Its key set is the same 21 classes as
     * MODEL_CLASSES, and the two lists must be kept in step when a model is added or removed.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A capacity of 21 again matches the number of put calls. Keys are Class objects, so each
        // put adds a distinct entry and no later put overwrites an earlier one.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(21);
        // Each value must come from the proxy of the same model as its key. Here WalkWeekly is
        // paired with the schema from the WalkWeekly proxy. Pairing a key with another model's
        // proxy would give that model the wrong expected columns.
        infoMap.put(gala.mix.app_cache.realm.rePack.WalkWeekly.class, io.realm.gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.rePack.WalkMonthly.class, io.realm.gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.netModel.DUserReward.class, io.realm.gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.netModel.DRewardShop.class, io.realm.gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.netModel.DReward.class, io.realm.gala_mix_app_cache_realm_netModel_DRewardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.netModel.DPermissionImage.class, io.realm.gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class, io.realm.gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.netModel.DAppData.class, io.realm.gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.netModel.DAchievement.class, io.realm.gala_mix_app_cache_realm_netModel_DAchievementRealmProxy.getExpectedObjectSchemaInfo());
        // The base-package classes start here. They are keyed by their own Class objects in the
        // same way as the rePack and netModel ones, so the package plays no part in the lookup.
        infoMap.put(gala.mix.app_cache.realm.DBWalkTemp.class, io.realm.gala_mix_app_cache_realm_DBWalkTempRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.DBWalkDayUTC.class, io.realm.gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.DBWalkDay.class, io.realm.gala_mix_app_cache_realm_DBWalkDayRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.DBTimeProblem.class, io.realm.gala_mix_app_cache_realm_DBTimeProblemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.DBTimeLog.class, io.realm.gala_mix_app_cache_realm_DBTimeLogRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.DBStepSensorLog.class, io.realm.gala_mix_app_cache_realm_DBStepSensorLogRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.DBRankingPopup.class, io.realm.gala_mix_app_cache_realm_DBRankingPopupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.DBNotification.class, io.realm.gala_mix_app_cache_realm_DBNotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.DBFirebaseFunnel.class, io.realm.gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.DBDeviceActivity.class, io.realm.gala_mix_app_cache_realm_DBDeviceActivityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class, io.realm.gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(gala.mix.app_cache.realm.DBBatteryOptimization.class, io.realm.gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy.getExpectedObjectSchemaInfo());
        // Two calls return two separate maps with equal content. Nothing in this class caches the
        // result.
        return infoMap;
    }

    /**
     * Returns the column info for one model class. It first runs the inherited checkClass guard,
     * then asks the matching proxy to build column info from the given schemaInfo. The test is
     * Class.equals, so only the exact model class is accepted. A proxy subclass, or any other
     * subtype of a model, falls through every branch to the missing-proxy exception.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The guard runs before any equals test, so input it rejects never reaches the chain. Only
        // classes it lets through are compared against the 21 models.
        checkClass(clazz);

        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
            // schemaInfo is handed to the proxy unchanged, and the proxy's result is returned as
            // is. This method adds no column data of its own.
            return io.realm.gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
            return io.realm.gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
            return io.realm.gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
            return io.realm.gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
            return io.realm.gala_mix_app_cache_realm_netModel_DRewardRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
            return io.realm.gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
            return io.realm.gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
            return io.realm.gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
            return io.realm.gala_mix_app_cache_realm_netModel_DAchievementRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
            return io.realm.gala_mix_app_cache_realm_DBWalkTempRealmProxy.createColumnInfo(schemaInfo);
        }
        // At most one of these exact-equality tests can succeed, so their order does not change
        // the result. For example, DBWalkDayUTC and DBWalkDay are distinct classes, and testing
        // DBWalkDayUTC first never hides a DBWalkDay match.
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
            return io.realm.gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
            return io.realm.gala_mix_app_cache_realm_DBWalkDayRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
            return io.realm.gala_mix_app_cache_realm_DBTimeProblemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
            return io.realm.gala_mix_app_cache_realm_DBTimeLogRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
            return io.realm.gala_mix_app_cache_realm_DBStepSensorLogRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
            return io.realm.gala_mix_app_cache_realm_DBRankingPopupRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
            return io.realm.gala_mix_app_cache_realm_DBNotificationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
            return io.realm.gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
            return io.realm.gala_mix_app_cache_realm_DBDeviceActivityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
            return io.realm.gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
            return io.realm.gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when the guard let clazz through but no branch matched it. This method
        // declares no checked exceptions, so getMissingProxyClassException must return an
        // unchecked exception. The same holds for every other throw of it in this class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to a fixed name string, here the class's simple name without its package.
     * For example, DBTimeLog.class gives "DBTimeLog". getClazzImpl performs the reverse mapping. A
     * string changed here must be changed there as well, or a round trip from class to name and
     * back throws.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The names are string literals, not getSimpleName calls. Renaming a model class in Java
        // therefore leaves the returned name unchanged until this literal is edited too.
        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
            return "WalkWeekly";
        }
        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
            return "WalkMonthly";
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
            return "DUserReward";
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
            return "DRewardShop";
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
            return "DReward";
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
            return "DPermissionImage";
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
            return "DDeviceBatterySetting";
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
            return "DAppData";
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
            return "DAchievement";
        }
        // Names from different packages share one flat namespace. DBWalkTemp from the base package
        // and WalkWeekly from rePack are both returned without any package prefix.
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
            return "DBWalkTemp";
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
            return "DBWalkDayUTC";
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
            return "DBWalkDay";
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
            return "DBTimeProblem";
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
            return "DBTimeLog";
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
            return "DBStepSensorLog";
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
            return "DBRankingPopup";
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
            return "DBNotification";
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
            return "DBFirebaseFunnel";
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
            return "DBDeviceActivity";
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
            return "DBBatteryOptimizationLog";
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
            return "DBBatteryOptimization";
        }
        // Every path above returns a non-null literal, and any other class throws here. Callers
        // therefore never receive null from this method.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Turns a stored name back into its model class using exact, case-sensitive String.equals. For
     * example, "dbwalkday" or "DBWalkDay " with a trailing space matches nothing and throws. The
     * checkClassName guard runs first. An unmatched name is passed to
     * getMissingProxyClassException as the string itself, not as a class.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Runs before the first className.equals call. Without some check at that point, a null
        // name would throw NullPointerException at that first call.
        checkClassName(className);
        
        if (className.equals("WalkWeekly")) {
            // Returns the class object for "WalkWeekly". getSimpleClassNameImpl(WalkWeekly.class)
            // returns that same string, so the two methods round-trip for each of the 21 models.
            return gala.mix.app_cache.realm.rePack.WalkWeekly.class;
        }
        if (className.equals("WalkMonthly")) {
            return gala.mix.app_cache.realm.rePack.WalkMonthly.class;
        }
        if (className.equals("DUserReward")) {
            return gala.mix.app_cache.realm.netModel.DUserReward.class;
        }
        if (className.equals("DRewardShop")) {
            return gala.mix.app_cache.realm.netModel.DRewardShop.class;
        }
        if (className.equals("DReward")) {
            return gala.mix.app_cache.realm.netModel.DReward.class;
        }
        if (className.equals("DPermissionImage")) {
            return gala.mix.app_cache.realm.netModel.DPermissionImage.class;
        }
        if (className.equals("DDeviceBatterySetting")) {
            return gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class;
        }
        if (className.equals("DAppData")) {
            return gala.mix.app_cache.realm.netModel.DAppData.class;
        }
        if (className.equals("DAchievement")) {
            return gala.mix.app_cache.realm.netModel.DAchievement.class;
        }
        if (className.equals("DBWalkTemp")) {
            return gala.mix.app_cache.realm.DBWalkTemp.class;
        }
        // equals compares whole strings, not prefixes. "DBWalkDay" therefore does not match this
        // "DBWalkDayUTC" test, and "DBWalkDayUTC" does not match the "DBWalkDay" test that
        // follows.
        if (className.equals("DBWalkDayUTC")) {
            return gala.mix.app_cache.realm.DBWalkDayUTC.class;
        }
        if (className.equals("DBWalkDay")) {
            return gala.mix.app_cache.realm.DBWalkDay.class;
        }
        if (className.equals("DBTimeProblem")) {
            return gala.mix.app_cache.realm.DBTimeProblem.class;
        }
        if (className.equals("DBTimeLog")) {
            return gala.mix.app_cache.realm.DBTimeLog.class;
        }
        if (className.equals("DBStepSensorLog")) {
            return gala.mix.app_cache.realm.DBStepSensorLog.class;
        }
        if (className.equals("DBRankingPopup")) {
            return gala.mix.app_cache.realm.DBRankingPopup.class;
        }
        if (className.equals("DBNotification")) {
            return gala.mix.app_cache.realm.DBNotification.class;
        }
        if (className.equals("DBFirebaseFunnel")) {
            return gala.mix.app_cache.realm.DBFirebaseFunnel.class;
        }
        if (className.equals("DBDeviceActivity")) {
            return gala.mix.app_cache.realm.DBDeviceActivity.class;
        }
        if (className.equals("DBBatteryOptimizationLog")) {
            return gala.mix.app_cache.realm.DBBatteryOptimizationLog.class;
        }
        if (className.equals("DBBatteryOptimization")) {
            return gala.mix.app_cache.realm.DBBatteryOptimization.class;
        }
        // Any name outside the 21 literals throws. This method does not try to load a class by its
        // name.
        throw getMissingProxyClassException(className);
    }

    /**
     * Returns true for 19 of the 21 models. DPermissionImage and DAppData are absent from the
     * chain and get false. Unlike the other dispatchers it uses isAssignableFrom, so a subclass of
     * a listed model, such as a proxy of DBWalkDay, also yields true. There is no guard and no
     * missing-proxy throw: any class matching none of the 19 simply returns false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Short-circuit OR stops at the first true test. For DBWalkTemp, the first seven tests are
        // false, the eighth returns true, and the remaining eleven are skipped. For DAppData all
        // 19 run and all are false. A null clazz makes the first isAssignableFrom call throw
        // NullPointerException.
        return gala.mix.app_cache.realm.rePack.WalkWeekly.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.rePack.WalkMonthly.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.netModel.DUserReward.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.netModel.DRewardShop.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.netModel.DReward.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.netModel.DAchievement.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.DBWalkTemp.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.DBWalkDayUTC.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.DBWalkDay.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.DBTimeProblem.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.DBTimeLog.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.DBStepSensorLog.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.DBRankingPopup.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.DBNotification.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.DBFirebaseFunnel.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.DBDeviceActivity.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.DBBatteryOptimizationLog.class.isAssignableFrom(clazz)
                || gala.mix.app_cache.realm.DBBatteryOptimization.class.isAssignableFrom(clazz);
    }

    /**
     * Creates the proxy object for a row. It fills the BaseRealm object context with the realm,
     * row, column info, default-value flag and excluded fields, then calls the matching proxy's
     * no-argument constructor. The constructor receives none of these values as arguments, so the
     * context must be filled before the new call. The finally block clears the context on every
     * exit, exception paths included.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Kept in a final local so the finally block clears exactly the object that was filled,
        // even if an exception is thrown partway through.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here. A value of another
            // type throws ClassCastException inside the try, so the finally block still runs
            // clear. The row, column info, flag and excludeFields list go to the context as given.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The guard runs after the context is filled but still inside the try. If it rejects
            // clazz, the finally block clears the context instead of leaving it holding this row.
            checkClass(clazz);

            if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // class and returns it typed as E. No unchecked cast is needed here.
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_netModel_DRewardRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
                // Constructed the same way as the other models. DPermissionImage's lack of a
                // primary key in hasPrimaryKeyImpl makes no difference to how its object is
                // created here.
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_netModel_DAppDataRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_netModel_DAchievementRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_DBWalkTempRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_DBWalkDayRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_DBTimeProblemRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_DBTimeLogRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_DBStepSensorLogRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_DBRankingPopupRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_DBNotificationRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_DBDeviceActivityRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy());
            }
            if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
                return clazz.cast(new io.realm.gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy());
            }
            // An unknown class throws while the context is still filled. The finally block below
            // clears it before the exception leaves the method.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit, normal or exceptional. The realm, row and column info set above
            // therefore stay in the context only while the single proxy is being constructed, not
            // until the next call.
            objectContext.clear();
        }
    }

    /**
     * Returns the one unmodifiable set built in the static block. Every call returns that same
     * instance, and no caller can change it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, passing the update flag on, by calling the static
     * copyOrUpdate of the matching proxy. The proxy also receives that model's column info, looked
     * up from the realm schema. The cache map and flags set are passed through untouched. No guard
     * runs here, so an unknown class goes through all 21 tests and reaches the final throw.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // For an object that implements RealmObjectProxy, the code takes getSuperclass as the
        // model class. Any other object uses its own class. For example, a proxy whose superclass
        // is DBTimeLog and a plain DBTimeLog object both reach the DBTimeLog branch. A non-proxy
        // subclass of a model keeps its own class and fails every test.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
            // The column info is fetched from realm.getSchema() on every call and cast to the
            // proxy's WalkWeeklyColumnInfo type. clazz is a raw Class, so clazz.cast yields Object
            // and the (E) cast is unchecked. The run-time check inside clazz.cast is the only type
            // check on the result.
            return (E) clazz.cast(gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy.WalkWeeklyColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.rePack.WalkWeekly.class), (gala.mix.app_cache.realm.rePack.WalkWeekly) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy.WalkMonthlyColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.rePack.WalkMonthly.class), (gala.mix.app_cache.realm.rePack.WalkMonthly) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy.DUserRewardColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.netModel.DUserReward.class), (gala.mix.app_cache.realm.netModel.DUserReward) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy.DRewardShopColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.netModel.DRewardShop.class), (gala.mix.app_cache.realm.netModel.DRewardShop) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DRewardRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_netModel_DRewardRealmProxy.DRewardColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.netModel.DReward.class), (gala.mix.app_cache.realm.netModel.DReward) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
            // DPermissionImage has no primary key in hasPrimaryKeyImpl, but it still reaches
            // copyOrUpdate with the caller's update flag. How that flag is used for it is left to
            // its proxy.
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.DPermissionImageColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.netModel.DPermissionImage.class), (gala.mix.app_cache.realm.netModel.DPermissionImage) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy.DDeviceBatterySettingColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class), (gala.mix.app_cache.realm.netModel.DDeviceBatterySetting) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.DAppDataColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.netModel.DAppData.class), (gala.mix.app_cache.realm.netModel.DAppData) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DAchievementRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_netModel_DAchievementRealmProxy.DAchievementColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.netModel.DAchievement.class), (gala.mix.app_cache.realm.netModel.DAchievement) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBWalkTempRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_DBWalkTempRealmProxy.DBWalkTempColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.DBWalkTemp.class), (gala.mix.app_cache.realm.DBWalkTemp) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy.DBWalkDayUTCColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.DBWalkDayUTC.class), (gala.mix.app_cache.realm.DBWalkDayUTC) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBWalkDayRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_DBWalkDayRealmProxy.DBWalkDayColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.DBWalkDay.class), (gala.mix.app_cache.realm.DBWalkDay) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBTimeProblemRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_DBTimeProblemRealmProxy.DBTimeProblemColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.DBTimeProblem.class), (gala.mix.app_cache.realm.DBTimeProblem) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBTimeLogRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_DBTimeLogRealmProxy.DBTimeLogColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.DBTimeLog.class), (gala.mix.app_cache.realm.DBTimeLog) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBStepSensorLogRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_DBStepSensorLogRealmProxy.DBStepSensorLogColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.DBStepSensorLog.class), (gala.mix.app_cache.realm.DBStepSensorLog) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBRankingPopupRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_DBRankingPopupRealmProxy.DBRankingPopupColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.DBRankingPopup.class), (gala.mix.app_cache.realm.DBRankingPopup) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBNotificationRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_DBNotificationRealmProxy.DBNotificationColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.DBNotification.class), (gala.mix.app_cache.realm.DBNotification) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy.DBFirebaseFunnelColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.DBFirebaseFunnel.class), (gala.mix.app_cache.realm.DBFirebaseFunnel) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBDeviceActivityRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_DBDeviceActivityRealmProxy.DBDeviceActivityColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.DBDeviceActivity.class), (gala.mix.app_cache.realm.DBDeviceActivity) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy.DBBatteryOptimizationLogColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class), (gala.mix.app_cache.realm.DBBatteryOptimizationLog) obj, update, cache, flags));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy.DBBatteryOptimizationColumnInfo) realm.getSchema().getColumnInfo(gala.mix.app_cache.realm.DBBatteryOptimization.class), (gala.mix.app_cache.realm.DBBatteryOptimization) obj, update, cache, flags));
        }
        // clazz here is the resolved class. For a proxy object the exception therefore names the
        // proxy's superclass, not the proxy class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object and returns the long produced by the matching proxy's static insert, not a
     * managed object. Class resolution is the same as in copyOrUpdate. The caller's cache map is
     * passed to the proxy unchanged. No guard runs, so an unknown class reaches the final throw.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // This method uses an else-if chain where most other dispatchers use separate ifs that
        // return early. Both forms stop at the first equal class and end in the same missing-proxy
        // throw.
        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
            // The returned long comes straight from the proxy. This method neither checks nor
            // changes it.
            return gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy.insert(realm, (gala.mix.app_cache.realm.rePack.WalkWeekly) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
            return gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy.insert(realm, (gala.mix.app_cache.realm.rePack.WalkMonthly) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
            return gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DUserReward) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
            return gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DRewardShop) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
            return gala_mix_app_cache_realm_netModel_DRewardRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DReward) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
            return gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DPermissionImage) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
            return gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DDeviceBatterySetting) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
            return gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DAppData) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
            return gala_mix_app_cache_realm_netModel_DAchievementRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DAchievement) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
            return gala_mix_app_cache_realm_DBWalkTempRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBWalkTemp) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
            return gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBWalkDayUTC) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
            return gala_mix_app_cache_realm_DBWalkDayRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBWalkDay) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
            return gala_mix_app_cache_realm_DBTimeProblemRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBTimeProblem) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
            return gala_mix_app_cache_realm_DBTimeLogRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBTimeLog) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
            return gala_mix_app_cache_realm_DBStepSensorLogRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBStepSensorLog) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
            return gala_mix_app_cache_realm_DBRankingPopupRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBRankingPopup) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
            return gala_mix_app_cache_realm_DBNotificationRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBNotification) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
            return gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBFirebaseFunnel) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
            return gala_mix_app_cache_realm_DBDeviceActivityRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBDeviceActivity) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
            return gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBBatteryOptimizationLog) object, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
            return gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBBatteryOptimization) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection using one cache map sized to the collection. The first element
     * alone chooses the proxy and goes through the single-object insert. If more elements remain,
     * the same iterator, already past the first element, is handed to that proxy's iterator-based
     * insert. An empty collection does nothing and never touches the realm.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Both stages share this one iterator. The first element is consumed exactly once and is
        // never passed to the iterator insert again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Stays null when the collection is empty. It is only read inside the branch below, after
        // next() has assigned it.
        RealmModel object = null;
        // objects.size() is only an initial capacity. With 10 objects, the map starts with room
        // for 10. The same map goes to both the single insert and the iterator insert, so both
        // work on one set of entries for this call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  We access the first object to peek at the Class.
            object = iterator.next();
            // Only this first element's class is resolved. Later elements are not inspected here
            // and go to the same proxy. For example, three DBTimeLog objects send the first to the
            // single insert and the other two, through the iterator, to the DBTimeLog proxy.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
                gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy.insert(realm, (gala.mix.app_cache.realm.rePack.WalkWeekly) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
                gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy.insert(realm, (gala.mix.app_cache.realm.rePack.WalkMonthly) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
                gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DUserReward) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
                gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DRewardShop) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
                gala_mix_app_cache_realm_netModel_DRewardRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DReward) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
                gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DPermissionImage) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
                gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DDeviceBatterySetting) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
                gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DAppData) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
                gala_mix_app_cache_realm_netModel_DAchievementRealmProxy.insert(realm, (gala.mix.app_cache.realm.netModel.DAchievement) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
                gala_mix_app_cache_realm_DBWalkTempRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBWalkTemp) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
                gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBWalkDayUTC) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
                gala_mix_app_cache_realm_DBWalkDayRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBWalkDay) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
                gala_mix_app_cache_realm_DBTimeProblemRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBTimeProblem) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
                gala_mix_app_cache_realm_DBTimeLogRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBTimeLog) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
                gala_mix_app_cache_realm_DBStepSensorLogRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBStepSensorLog) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
                gala_mix_app_cache_realm_DBRankingPopupRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBRankingPopup) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
                gala_mix_app_cache_realm_DBNotificationRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBNotification) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
                gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBFirebaseFunnel) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
                gala_mix_app_cache_realm_DBDeviceActivityRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBDeviceActivity) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
                gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBBatteryOptimizationLog) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
                gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy.insert(realm, (gala.mix.app_cache.realm.DBBatteryOptimization) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // False for a one-element collection, which then costs only the single insert above.
            if (iterator.hasNext()) {
                // Tests the already-resolved clazz against the same 21 classes again, this time to
                // pick the iterator form of the proxy's insert.
                if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
                    // The proxy receives the iterator itself, not a list. It reads the remaining
                    // elements from it, so the iterator is used up by this call.
                    gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
                    gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
                    gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
                    gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
                    gala_mix_app_cache_realm_netModel_DRewardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
                    gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
                    gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
                    gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
                    gala_mix_app_cache_realm_netModel_DAchievementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
                    gala_mix_app_cache_realm_DBWalkTempRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
                    gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
                    gala_mix_app_cache_realm_DBWalkDayRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
                    gala_mix_app_cache_realm_DBTimeProblemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
                    gala_mix_app_cache_realm_DBTimeLogRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
                    gala_mix_app_cache_realm_DBStepSensorLogRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
                    gala_mix_app_cache_realm_DBRankingPopupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
                    gala_mix_app_cache_realm_DBNotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
                    gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
                    gala_mix_app_cache_realm_DBDeviceActivityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
                    gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
                    gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Mirrors the single-object insert but forwards to each proxy's insertOrUpdate. Class
     * resolution, the unchanged cache and the throw for unknown classes work the same way. The
     * returned long comes straight from the proxy.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Same resolution rule as insert. A proxy object maps to its superclass, and any other
        // object maps to its own class.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
            return gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.rePack.WalkWeekly) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
            return gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.rePack.WalkMonthly) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
            return gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DUserReward) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
            return gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DRewardShop) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
            return gala_mix_app_cache_realm_netModel_DRewardRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DReward) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
            return gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DPermissionImage) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
            return gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DDeviceBatterySetting) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
            return gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DAppData) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
            return gala_mix_app_cache_realm_netModel_DAchievementRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DAchievement) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
            return gala_mix_app_cache_realm_DBWalkTempRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBWalkTemp) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
            return gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBWalkDayUTC) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
            return gala_mix_app_cache_realm_DBWalkDayRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBWalkDay) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
            return gala_mix_app_cache_realm_DBTimeProblemRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBTimeProblem) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
            return gala_mix_app_cache_realm_DBTimeLogRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBTimeLog) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
            return gala_mix_app_cache_realm_DBStepSensorLogRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBStepSensorLog) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
            return gala_mix_app_cache_realm_DBRankingPopupRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBRankingPopup) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
            return gala_mix_app_cache_realm_DBNotificationRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBNotification) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
            return gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBFirebaseFunnel) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
            return gala_mix_app_cache_realm_DBDeviceActivityRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBDeviceActivity) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
            return gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBBatteryOptimizationLog) obj, cache);
        } else if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
            return gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBBatteryOptimization) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert. An empty collection does nothing. The first element chooses
     * the proxy and goes through the single insertOrUpdate. Any remaining elements go through the
     * same iterator to that proxy's iterator-based insertOrUpdate, sharing one cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new map is created on each call and dropped when the method returns. Two separate
        // insertOrUpdate calls never share entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  We access the first object to peek at the Class.
            object = iterator.next();
            // As in insert, only the first element is inspected. A later element of another model
            // class would still be passed to the first element's proxy.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
                gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.rePack.WalkWeekly) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
                gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.rePack.WalkMonthly) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
                gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DUserReward) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
                gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DRewardShop) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
                gala_mix_app_cache_realm_netModel_DRewardRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DReward) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
                gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DPermissionImage) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
                gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DDeviceBatterySetting) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
                gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DAppData) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
                gala_mix_app_cache_realm_netModel_DAchievementRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.netModel.DAchievement) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
                gala_mix_app_cache_realm_DBWalkTempRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBWalkTemp) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
                gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBWalkDayUTC) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
                gala_mix_app_cache_realm_DBWalkDayRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBWalkDay) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
                gala_mix_app_cache_realm_DBTimeProblemRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBTimeProblem) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
                gala_mix_app_cache_realm_DBTimeLogRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBTimeLog) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
                gala_mix_app_cache_realm_DBStepSensorLogRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBStepSensorLog) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
                gala_mix_app_cache_realm_DBRankingPopupRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBRankingPopup) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
                gala_mix_app_cache_realm_DBNotificationRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBNotification) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
                gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBFirebaseFunnel) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
                gala_mix_app_cache_realm_DBDeviceActivityRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBDeviceActivity) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
                gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBBatteryOptimizationLog) object, cache);
            } else if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
                gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy.insertOrUpdate(realm, (gala.mix.app_cache.realm.DBBatteryOptimization) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Entered only when a second element exists. For a two-element list, exactly one more
            // object remains for the iterator call below.
            if (iterator.hasNext()) {
                if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
                    // The iterator form of insertOrUpdate receives the remaining elements together
                    // with the cache map used for the first element.
                    gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
                    gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
                    gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
                    gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
                    gala_mix_app_cache_realm_netModel_DRewardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
                    gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
                    gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
                    gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
                    gala_mix_app_cache_realm_netModel_DAchievementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
                    gala_mix_app_cache_realm_DBWalkTempRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
                    gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
                    gala_mix_app_cache_realm_DBWalkDayRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
                    gala_mix_app_cache_realm_DBTimeProblemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
                    gala_mix_app_cache_realm_DBTimeLogRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
                    gala_mix_app_cache_realm_DBStepSensorLogRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
                    gala_mix_app_cache_realm_DBRankingPopupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
                    gala_mix_app_cache_realm_DBNotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
                    gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
                    gala_mix_app_cache_realm_DBDeviceActivityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
                    gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
                    gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a JSONObject by forwarding json and
     * the update flag to the matching proxy. The class argument chooses the proxy; nothing in the
     * JSON does. Nothing here catches JSONException, so it reaches the caller unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The guard runs before the chain, as in createColumnInfo. Classes it rejects never reach
        // a proxy.
        checkClass(clazz);

        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
            // The proxy's result is returned through clazz.cast, which checks at run time that it
            // is an instance of the requested class.
            return clazz.cast(gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
            return clazz.cast(gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DRewardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DAchievementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBWalkTempRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBWalkDayRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBTimeProblemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBTimeLogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBStepSensorLogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBRankingPopupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBDeviceActivityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached when the guard passes but the class is none of the 21. No JSON has been read at
        // this point.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of the requested class from an android.util.JsonReader by forwarding the
     * reader to the matching proxy. How far the reader advances is up to the proxy. IOException is
     * declared and passes straight through. Unlike the JSONObject path, this path takes no update
     * flag.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The guard runs before the reader is passed anywhere. A rejected class therefore leaves
        // the reader unread.
        checkClass(clazz);

        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
            return clazz.cast(gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
            return clazz.cast(gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DRewardRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
            return clazz.cast(gala_mix_app_cache_realm_netModel_DAchievementRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBWalkTempRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBWalkDayRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBTimeProblemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBTimeLogRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBStepSensorLogRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBRankingPopupRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBNotificationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBDeviceActivityRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
            return clazz.cast(gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy.createUsingJsonStream(realm, reader));
        }
        // When this throws, the reader has not been touched, so the caller can still use it.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Forwards to the matching proxy's createDetachedCopy with a starting depth of 0, the caller's
     * maxDepth and the caller's cache map. The class is always taken from getSuperclass, with no
     * RealmObjectProxy check, so realmObject is expected to be a proxy instance.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For a proxy whose superclass is DBNotification, the DBNotification branch runs. For an
        // object whose class is the model class itself, getSuperclass returns the model's parent
        // instead. Such an object is therefore not dispatched by its own class.
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
            // The literal 0 is the starting depth. The caller sets only the limit through maxDepth
            // and cannot choose where the count starts.
            return (E) clazz.cast(gala_mix_app_cache_realm_rePack_WalkWeeklyRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.rePack.WalkWeekly) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_rePack_WalkMonthlyRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.rePack.WalkMonthly) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.netModel.DUserReward) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.netModel.DRewardShop) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DRewardRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.netModel.DReward) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.netModel.DPermissionImage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.netModel.DDeviceBatterySetting) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.netModel.DAppData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_netModel_DAchievementRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.netModel.DAchievement) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBWalkTempRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.DBWalkTemp) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.DBWalkDayUTC) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBWalkDayRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.DBWalkDay) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBTimeProblemRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.DBTimeProblem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBTimeLogRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.DBTimeLog) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBStepSensorLogRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.DBStepSensorLog) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBRankingPopupRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.DBRankingPopup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBNotificationRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.DBNotification) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.DBFirebaseFunnel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBDeviceActivityRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.DBDeviceActivity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.DBBatteryOptimizationLog) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
            return (E) clazz.cast(gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxy.createDetachedCopy((gala.mix.app_cache.realm.DBBatteryOptimization) realmObject, 0, maxDepth, cache));
        }
        // As elsewhere, the exception names the resolved class, which here is always the
        // superclass of the object's runtime class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns false for all 21 model classes, so none of them is treated as embedded, and throws
     * for any other class. No guard runs first, so a null clazz fails with NullPointerException on
     * the first equals call.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
            // The answer is the same literal for every model. A model that should answer true
            // needs its own branch changed here, and updateEmbeddedObject below changed to match.
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
            return false;
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
            return false;
        }
        // An unknown class throws instead of answering false. This differs from hasPrimaryKeyImpl,
        // which returns false for classes it does not list.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Never returns normally. Each of the 21 branches throws the not-embedded exception with the
     * class's fully qualified name, and any other class gets the missing-proxy exception. This
     * agrees with isEmbedded answering false for every model.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class comes from getSuperclass with no proxy check, so managedObject is expected to
        // be a proxy. realm, unmanagedObject, cache and flags are not read on any path.
        Class clazz = managedObject.getClass().getSuperclass();

        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkWeekly.class)) {
            // The message uses a fully qualified name held in a literal string, unlike the simple
            // names in getSimpleClassNameImpl. Renaming or moving the class in Java will not
            // update this literal.
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.rePack.WalkWeekly");
        }
        if (clazz.equals(gala.mix.app_cache.realm.rePack.WalkMonthly.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.rePack.WalkMonthly");
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DUserReward.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.netModel.DUserReward");
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DRewardShop.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.netModel.DRewardShop");
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DReward.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.netModel.DReward");
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DPermissionImage.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.netModel.DPermissionImage");
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DDeviceBatterySetting.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.netModel.DDeviceBatterySetting");
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAppData.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.netModel.DAppData");
        }
        if (clazz.equals(gala.mix.app_cache.realm.netModel.DAchievement.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.netModel.DAchievement");
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkTemp.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.DBWalkTemp");
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDayUTC.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.DBWalkDayUTC");
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBWalkDay.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.DBWalkDay");
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeProblem.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.DBTimeProblem");
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBTimeLog.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.DBTimeLog");
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBStepSensorLog.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.DBStepSensorLog");
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBRankingPopup.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.DBRankingPopup");
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBNotification.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.DBNotification");
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBFirebaseFunnel.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.DBFirebaseFunnel");
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBDeviceActivity.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.DBDeviceActivity");
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimizationLog.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.DBBatteryOptimizationLog");
        }
        if (clazz.equals(gala.mix.app_cache.realm.DBBatteryOptimization.class)) {
            throw getNotEmbeddedClassException("gala.mix.app_cache.realm.DBBatteryOptimization");
        }
        // Covers classes outside the 21. Here too, clazz is the superclass of managedObject's
        // runtime class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a constant true. Nothing in this class changes that answer at run time.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
