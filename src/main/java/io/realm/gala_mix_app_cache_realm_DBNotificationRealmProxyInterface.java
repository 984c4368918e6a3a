/*
 * Lists eleven fields with their Java types: type, message, startDisplayedTime, endDisplayedTime
 * and notifyedAtText as Strings, steps, weekOfYear and month as ints, addedAt and notifyedAt as
 * longs, and notifyed as a boolean. Getters come first, then setters in the same field order, each
 * setter taking the type its getter returns.
 */
package io.realm;

/**
 * Accessors for the DBNotification fields, one get and set pair per stored field.
 */
public interface gala_mix_app_cache_realm_DBNotificationRealmProxyInterface {
    public String realmGet$type();
    public String realmGet$message();
    public String realmGet$startDisplayedTime();
    public String realmGet$endDisplayedTime();
    public int realmGet$steps();
    public boolean realmGet$notifyed();
    public long realmGet$addedAt();
    public int realmGet$weekOfYear();
    public long realmGet$notifyedAt();
    public String realmGet$notifyedAtText();
    public int realmGet$month();
    public void realmSet$type(String value);
    public void realmSet$message(String value);
    public void realmSet$startDisplayedTime(String value);
    public void realmSet$endDisplayedTime(String value);
    public void realmSet$steps(int value);
    public void realmSet$notifyed(boolean value);
    public void realmSet$addedAt(long value);
    public void realmSet$weekOfYear(int value);
    public void realmSet$notifyedAt(long value);
    public void realmSet$notifyedAtText(String value);
    public void realmSet$month(int value);
}
