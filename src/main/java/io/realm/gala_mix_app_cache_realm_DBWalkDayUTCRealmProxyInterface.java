/*
 * Declares getter and setter pairs for a Realm-stored per-day walking record with the same body,
 * step, distance, calorie, coin and timing fields as
 * gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface. It drops the two autoCoinEnabled
 * timestamps and adds the changedBySensor flag and the stepsPreSynced count. As with the other
 * interfaces, a Realm model class and its generated proxy implement every pair.
 */
package io.realm;

public interface gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface {
    public int realmGet$date();
    public int realmGet$gender();
    public double realmGet$heightInCm();
    public double realmGet$weightInKg();
    public int realmGet$steps();
    public int realmGet$stepsCounter();
    public int realmGet$stepsAccelerometer();
    public int realmGet$distanceInCm();
    public int realmGet$kCalories();
    public int realmGet$walkTime();
    public int realmGet$coinReported();
    public int realmGet$coinTransferring();
    public boolean realmGet$synced();
    /**
     * changedBySensor and synced are the two boolean flags in this record, and each has its own
     * setter, so updating one never changes the other.
     */
    public boolean realmGet$changedBySensor();
    /**
     * stepsPreSynced is an int like steps, so counts above 2,147,483,647 would overflow; the only
     * long fields are updatedAt, sensorActivatedAt and activeTimeInMilliseconds.
     */
    public int realmGet$stepsPreSynced();
    public long realmGet$updatedAt();
    public int realmGet$coinNextAd();
    public long realmGet$sensorActivatedAt();
    public long realmGet$activeTimeInMilliseconds();
    public int realmGet$stepReported();
    /**
     * The setters repeat the getters in order and type; keep the two lists paired when adding or
     * removing a field.
     */
    public void realmSet$date(int value);
    public void realmSet$gender(int value);
    public void realmSet$heightInCm(double value);
    public void realmSet$weightInKg(double value);
    public void realmSet$steps(int value);
    public void realmSet$stepsCounter(int value);
    public void realmSet$stepsAccelerometer(int value);
    public void realmSet$distanceInCm(int value);
    public void realmSet$kCalories(int value);
    public void realmSet$walkTime(int value);
    public void realmSet$coinReported(int value);
    public void realmSet$coinTransferring(int value);
    public void realmSet$synced(boolean value);
    public void realmSet$changedBySensor(boolean value);
    public void realmSet$stepsPreSynced(int value);
    public void realmSet$updatedAt(long value);
    public void realmSet$coinNextAd(int value);
    public void realmSet$sensorActivatedAt(long value);
    public void realmSet$activeTimeInMilliseconds(long value);
    public void realmSet$stepReported(int value);
}
