/*
 * Declares matching get and set accessors for each stored field of a Realm model, implemented by
 * its Realm proxy.
 */
package io.realm;

public interface gala_mix_app_cache_realm_DBBatteryOptimizationRealmProxyInterface {
    public String realmGet$syncedDateTime();
    public void realmSet$syncedDateTime(String value);
    public boolean realmGet$synced();
    public void realmSet$synced(boolean value);
    /**
     * createdAt holds a long and date an int, while syncedDateTime and dateTime are both Strings.
     */
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public String realmGet$dateTime();
    public void realmSet$dateTime(String value);
    public int realmGet$date();
    public void realmSet$date(int value);
    public boolean realmGet$isIgnoring();
    public void realmSet$isIgnoring(boolean value);
}
