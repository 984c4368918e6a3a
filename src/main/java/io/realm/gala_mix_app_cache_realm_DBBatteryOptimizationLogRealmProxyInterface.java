/*
 * Declares a get and set accessor pair for each stored field of a Realm model, which that model's
 * Realm proxy implements so reads and writes go through the stored object.
 */
package io.realm;

public interface gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface {
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public String realmGet$dateTime();
    public void realmSet$dateTime(String value);
    public boolean realmGet$fromMain();
    public void realmSet$fromMain(boolean value);
    /**
     * saveType is the only int here; the five booleans, the String and the long each keep their
     * own matching pair.
     */
    public int realmGet$saveType();
    public void realmSet$saveType(int value);
    public boolean realmGet$finalDisplayAnyway();
    public void realmSet$finalDisplayAnyway(boolean value);
    public boolean realmGet$itemChanged();
    public void realmSet$itemChanged(boolean value);
    public boolean realmGet$prefDisplayed();
    public void realmSet$prefDisplayed(boolean value);
    public boolean realmGet$prefConfirmed();
    public void realmSet$prefConfirmed(boolean value);
}
