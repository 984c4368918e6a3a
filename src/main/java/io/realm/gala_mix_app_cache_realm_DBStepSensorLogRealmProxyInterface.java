/*
 * Declares the getter and setter pairs through which a Realm-stored step sensor log record is read
 * and written, with each realmGet$ method matched by a realmSet$ taking the same type. Counts and
 * times are long, dates and the two deviceActivity values are int, and three flags are boolean.
 */
package io.realm;

public interface gala_mix_app_cache_realm_DBStepSensorLogRealmProxyInterface {
    public long realmGet$createdAt();
    public int realmGet$date();
    public int realmGet$deviceActivityHighestConfidence();
    public int realmGet$deviceActivityHighestType();
    public long realmGet$addedSteps();
    public long realmGet$totalSteps();
    public long realmGet$addedTime();
    public long realmGet$totalTime();
    public boolean realmGet$isInVehicle();
    public boolean realmGet$isStepCounter();
    public boolean realmGet$isTooFastStep();
    /**
     * The setters mirror the getters one to one in name and type, and any class implementing this
     * interface must provide every method, so adding a field means adding both halves of its pair.
     */
    public void realmSet$createdAt(long value);
    public void realmSet$date(int value);
    public void realmSet$deviceActivityHighestConfidence(int value);
    public void realmSet$deviceActivityHighestType(int value);
    public void realmSet$addedSteps(long value);
    public void realmSet$totalSteps(long value);
    public void realmSet$addedTime(long value);
    public void realmSet$totalTime(long value);
    public void realmSet$isInVehicle(boolean value);
    public void realmSet$isStepCounter(boolean value);
    public void realmSet$isTooFastStep(boolean value);
}
