/*
 * Declares getter and setter pairs for a Realm-stored time problem record, pairing the long
 * timestamps localAt and sensorActivatedAt with String forms, alongside a time zone, an offset and
 * an int date.
 */
package io.realm;

public interface gala_mix_app_cache_realm_DBTimeProblemRealmProxyInterface {
    public long realmGet$no();
    public long realmGet$localAt();
    public int realmGet$dateLocal();
    public String realmGet$timeZone();
    public long realmGet$offset();
    public long realmGet$sensorActivatedAt();
    /**
     * Each Str field sits beside a long field of the same base name, but nothing in this interface
     * ties the two together, so setting one leaves the other unchanged.
     */
    public String realmGet$localAtStr();
    public String realmGet$sensorActivatedAtStr();
    public void realmSet$no(long value);
    public void realmSet$localAt(long value);
    public void realmSet$dateLocal(int value);
    public void realmSet$timeZone(String value);
    public void realmSet$offset(long value);
    public void realmSet$sensorActivatedAt(long value);
    public void realmSet$localAtStr(String value);
    public void realmSet$sensorActivatedAtStr(String value);
}
