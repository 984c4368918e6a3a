/*
 * Declares getter and setter pairs for a Realm-stored time log record, holding times as long
 * values next to String forms, plus an int local date and an offset.
 */
package io.realm;

public interface gala_mix_app_cache_realm_DBTimeLogRealmProxyInterface {
    public long realmGet$no();
    public long realmGet$timeUTC();
    public long realmGet$timeLocal();
    public int realmGet$dateLocal();
    /**
     * networkType and the three other String fields are the only reference types in this record,
     * so they alone can hold null; every other field is a primitive.
     */
    public String realmGet$networkType();
    public long realmGet$offset();
    public String realmGet$timeZone();
    public String realmGet$timeLocalStr();
    public String realmGet$timeUTCStr();
    public void realmSet$no(long value);
    public void realmSet$timeUTC(long value);
    public void realmSet$timeLocal(long value);
    public void realmSet$dateLocal(int value);
    public void realmSet$networkType(String value);
    public void realmSet$offset(long value);
    public void realmSet$timeZone(String value);
    public void realmSet$timeLocalStr(String value);
    public void realmSet$timeUTCStr(String value);
}
