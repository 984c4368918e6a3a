/*
 * Holds one day's step reading: a total, a sensor count and time, and an isStepCounter flag,
 * optionally together with a Realm. It only stores the values passed in, and the five-argument
 * constructor leaves realmRoot null.
 */
package gala.mix.place.model;

import io.realm.Realm;

public class StatData {
    /**
     * Stored as given; it is never opened or closed here.
     */
    Realm realmRoot;
    int today;
    /**
     * stepTotal and stepSensor are boxed and may be null. Check them before use as an int, because
     * unboxing null throws NullPointerException.
     */
    Integer stepTotal;
    boolean isStepCounter;

    Integer stepSensor;
    long sensorTime;

    public StatData(Realm realmRoot, int today, Integer stepTotal, boolean isStepCounter, Integer stepSensor, long sensorTime) {
        this.realmRoot = realmRoot;
        this.today = today;
        this.stepTotal = stepTotal;
        this.isStepCounter = isStepCounter;
        this.stepSensor = stepSensor;
        this.sensorTime = sensorTime;
    }

    public StatData(int today, Integer stepTotal, boolean isStepCounter, Integer stepSensor, long sensorTime) {
        this.today = today;
        this.stepTotal = stepTotal;
        this.isStepCounter = isStepCounter;
        this.stepSensor = stepSensor;
        this.sensorTime = sensorTime;
    }

    public long getSensorTime() {
        return sensorTime;
    }

    public Realm getRealmRoot() {
        return realmRoot;
    }

    public int getToday() {
        return today;
    }

    public Integer getStepTotal() {
        return stepTotal;
    }

    public boolean isStepCounter() {
        return isStepCounter;
    }

    public Integer getStepSensor() {
        return stepSensor;
    }

}
