/*
 * Realm table of step sensor readings. Each row stores what one reading added, the day totals
 * after it and flags about the reading. The class only declares the columns and the
 * realmGet$/realmSet$ accessors; Realm's generated proxy subclass overrides those accessors for
 * managed rows, so the field reads and writes here serve unmanaged instances.
 */
package gala.mix.app_cache.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.gala_mix_app_cache_realm_DBStepSensorLogRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * One row per step sensor reading, keyed by its creation time in milliseconds: the steps and time
 * added by the reading, the day totals after it, and the device activity seen at that moment.
 */
public class DBStepSensorLog extends RealmObject
        implements gala_mix_app_cache_realm_DBStepSensorLogRealmProxyInterface {

    /**
     * A primary key must be unique, so two readings created in the same millisecond cannot both be
     * stored.
     */
    @PrimaryKey
    long createdAt;

    /**
     * Indexed so that queries filtering on a single date stay fast as the table grows.
     */
    @Index
    int date;

    /**
     * Type and confidence of the device activity that had the highest confidence when the reading
     * was taken.
     */
    int deviceActivityHighestConfidence;
    int deviceActivityHighestType;

    /**
     * The added fields hold what this reading contributed; the total fields hold the day totals
     * once it is counted.
     */
    long addedSteps;
    long totalSteps;
    long addedTime;
    long totalTime;

    boolean isInVehicle;
    boolean isStepCounter;
    boolean isTooFastStep;

    /**
     * Managed instances are built through the generated proxy subclass, and this attaches them to
     * their Realm context; a plain new DBStepSensorLog() skips the call and stays unmanaged.
     */
    public DBStepSensorLog() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each accessor implements the generated proxy interface; on a managed row the proxy's
     * override reads or writes the database instead of this field.
     */
    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public int realmGet$date() {
        return date;
    }

    @Override
    public int realmGet$deviceActivityHighestConfidence() {
        return deviceActivityHighestConfidence;
    }

    @Override
    public int realmGet$deviceActivityHighestType() {
        return deviceActivityHighestType;
    }

    @Override
    public long realmGet$addedSteps() {
        return addedSteps;
    }

    @Override
    public long realmGet$totalSteps() {
        return totalSteps;
    }

    @Override
    public long realmGet$addedTime() {
        return addedTime;
    }

    @Override
    public long realmGet$totalTime() {
        return totalTime;
    }

    @Override
    public boolean realmGet$isInVehicle() {
        return isInVehicle;
    }

    @Override
    public boolean realmGet$isStepCounter() {
        return isStepCounter;
    }

    @Override
    public boolean realmGet$isTooFastStep() {
        return isTooFastStep;
    }

    @Override
    public void realmSet$createdAt(long value) {
        this.createdAt = value;
    }

    @Override
    public void realmSet$date(int value) {
        this.date = value;
    }

    @Override
    public void realmSet$deviceActivityHighestConfidence(int value) {
        this.deviceActivityHighestConfidence = value;
    }

    @Override
    public void realmSet$deviceActivityHighestType(int value) {
        this.deviceActivityHighestType = value;
    }

    @Override
    public void realmSet$addedSteps(long value) {
        this.addedSteps = value;
    }

    @Override
    public void realmSet$totalSteps(long value) {
        this.totalSteps = value;
    }

    @Override
    public void realmSet$addedTime(long value) {
        this.addedTime = value;
    }

    @Override
    public void realmSet$totalTime(long value) {
        this.totalTime = value;
    }

    @Override
    public void realmSet$isInVehicle(boolean value) {
        this.isInVehicle = value;
    }

    @Override
    public void realmSet$isStepCounter(boolean value) {
        this.isStepCounter = value;
    }

    @Override
    public void realmSet$isTooFastStep(boolean value) {
        this.isTooFastStep = value;
    }
}
