/*
 * Covers ten fields: id and checksum as ints, title, packageName, activityName and localId as
 * Strings, cachedAt as a long, isAutoSetting as a boolean, and imgData and appData as RealmLists
 * of DPermissionImage and DAppData. The list fields are read and replaced whole through their
 * pair, and their element classes are named by full package because the interface imports nothing.
 */
package io.realm;

/**
 * Accessors for the DDeviceBatterySetting fields, one get and set pair per stored field.
 */
public interface gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$checksum();
    public String realmGet$title();
    public String realmGet$packageName();
    public String realmGet$activityName();
    public RealmList<gala.mix.app_cache.realm.netModel.DPermissionImage> realmGet$imgData();
    public RealmList<gala.mix.app_cache.realm.netModel.DAppData> realmGet$appData();
    public long realmGet$cachedAt();
    public boolean realmGet$isAutoSetting();
    public String realmGet$localId();
    public void realmSet$id(int value);
    public void realmSet$checksum(int value);
    public void realmSet$title(String value);
    public void realmSet$packageName(String value);
    public void realmSet$activityName(String value);
    public void realmSet$imgData(RealmList<gala.mix.app_cache.realm.netModel.DPermissionImage> value);
    public void realmSet$appData(RealmList<gala.mix.app_cache.realm.netModel.DAppData> value);
    public void realmSet$cachedAt(long value);
    public void realmSet$isAutoSetting(boolean value);
    public void realmSet$localId(String value);
}
