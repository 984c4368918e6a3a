/*
 * Declares get and set accessor pairs for three int or long fields, implemented by this model's
 * Realm proxy.
 */
package io.realm;

public interface gala_mix_app_cache_realm_DBDeviceActivityRealmProxyInterface {
    public int realmGet$type();
    public void realmSet$type(int value);
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public int realmGet$confidence();
    public void realmSet$confidence(int value);
}
