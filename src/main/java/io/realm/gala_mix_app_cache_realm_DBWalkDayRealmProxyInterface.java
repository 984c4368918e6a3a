/*
 * Declares getter and setter pairs for a Realm-stored per-day walking record. It holds an int
 * date, height and weight as doubles, and steps split into steps, stepsCounter and
 * stepsAccelerometer. It also holds distance, calories and walk time as ints, coin fields, a
 * synced flag and several long timestamps. A Realm model class and its generated proxy implement
 * these pairs.
 */
package io.realm;

public interface gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface {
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
    public long realmGet$autoCoinEnabledLocallyAt();
    public long realmGet$autoCoinEnabledRemotelyAt();
    public boolean realmGet$synced();
    public long realmGet$updatedAt();
    public int realmGet$coinNextAd();
    public long realmGet$sensorActivatedAt();
    /**
     * activeTimeInMilliseconds is long, not int: an int caps at 2,147,483,647 ms, which is about
     * 24.8 days, while a long has no practical limit for durations.
     */
    public long realmGet$activeTimeInMilliseconds();
    public int realmGet$stepReported();
    /**
     * The setters follow the getters in the same order and types, and every implementing class
     * must supply each method, so a field added here needs both its realmGet$ and its realmSet$
     * entry.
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
    public void realmSet$autoCoinEnabledLocallyAt(long value);
    public void realmSet$autoCoinEnabledRemotelyAt(long value);
    public void realmSet$synced(boolean value);
    public void realmSet$updatedAt(long value);
    public void realmSet$coinNextAd(int value);
    public void realmSet$sensorActivatedAt(long value);
    public void realmSet$activeTimeInMilliseconds(long value);
    public void realmSet$stepReported(int value);
}
