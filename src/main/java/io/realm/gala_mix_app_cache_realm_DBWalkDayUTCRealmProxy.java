/*
 * Binds the DBWalkDayUTC model to a Realm table whose integer primary key is date, so reads and
 * writes on a managed object go straight to its database row. Each proxy takes its Realm, row and
 * column keys from the object context held by BaseRealm, which callers fill just before
 * construction and clear right after. Every getter and setter then checks the Realm and addresses
 * columns through the keys in DBWalkDayUTCColumnInfo. Static methods move data the other way: from
 * JSON objects or streams, and from plain objects through copyOrUpdate, copy, update, insert and
 * insertOrUpdate. createDetachedCopy turns a row back into a plain object, and equals and hashCode
 * identify rows by Realm path, table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import gala.mix.app_cache.realm.DBWalkDayUTC;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a managed instance can stand wherever a DBWalkDayUTC is expected. It
 * overrides every realmGet$ and realmSet$ accessor to read or write the bound row instead of Java
 * fields. The proxy interface it implements is what the static methods cast to when they need
 * these accessors on managed and unmanaged objects alike.
 */
@SuppressWarnings("all")
public class gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy extends DBWalkDayUTC
    implements RealmObjectProxy, gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface {

    /**
     * Holds one native column key per persisted field, resolved against the schema of the open
     * Realm. Every getter, setter and bulk writer in the outer class reaches a column only through
     * these keys. A new field therefore needs a key here, a line in the schema constructor, a line
     * in copy(ColumnInfo, ColumnInfo) and a matching property in createExpectedObjectSchemaInfo.
     */
    static final class DBWalkDayUTCColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column. copyOrUpdate, insert, insertOrUpdate and the JSON update
         * path all search this column to decide whether to create a row or reuse one.
         */
        long dateColKey;
        /**
         * Like most keys here, this one points at an INTEGER column whose accessors use int, so
         * values are widened on write and narrowed on read.
         */
        long stepsColKey;
        long stepsCounterColKey;
        long stepsAccelerometerColKey;
        long kCaloriesColKey;
        long distanceInCmColKey;
        /**
         * Points at an INTEGER column that is read and written as a full long, so nothing is
         * narrowed. updatedAt and sensorActivatedAt work the same way.
         */
        long activeTimeInMillisecondsColKey;
        long genderColKey;
        /**
         * Together with weightInKg, this is one of the two keys for DOUBLE columns, so it pairs
         * with getDouble, setDouble and addDouble instead of the long-based calls.
         */
        long heightInCmColKey;
        long weightInKgColKey;
        long updatedAtColKey;
        long sensorActivatedAtColKey;
        /**
         * Together with synced, this is one of the two keys for BOOLEAN columns, which use
         * getBoolean, setBoolean and addBoolean.
         */
        long changedBySensorColKey;
        /**
         * Points at one of the three indexed non-key columns in the schema below; steps and synced
         * are the other two.
         */
        long stepsPreSyncedColKey;
        long syncedColKey;
        long stepReportedColKey;
        long coinReportedColKey;
        long coinTransferringColKey;
        long coinNextAdColKey;
        long walkTimeColKey;

        DBWalkDayUTCColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 20 matches the twenty addColumnDetails calls that follow.
            super(20);
            // Looks up the schema entry by the internal class name, the same string used by the
            // schema builder, getSimpleClassName and ClassNameHelper. Each addColumnDetails call
            // below records one field under its Java name and its stored name, which are identical
            // here, and returns the column key that the field keeps.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DBWalkDayUTC");
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.stepsColKey = addColumnDetails("steps", "steps", objectSchemaInfo);
            this.stepsCounterColKey = addColumnDetails("stepsCounter", "stepsCounter", objectSchemaInfo);
            this.stepsAccelerometerColKey = addColumnDetails("stepsAccelerometer", "stepsAccelerometer", objectSchemaInfo);
            this.kCaloriesColKey = addColumnDetails("kCalories", "kCalories", objectSchemaInfo);
            this.distanceInCmColKey = addColumnDetails("distanceInCm", "distanceInCm", objectSchemaInfo);
            this.activeTimeInMillisecondsColKey = addColumnDetails("activeTimeInMilliseconds", "activeTimeInMilliseconds", objectSchemaInfo);
            this.genderColKey = addColumnDetails("gender", "gender", objectSchemaInfo);
            this.heightInCmColKey = addColumnDetails("heightInCm", "heightInCm", objectSchemaInfo);
            this.weightInKgColKey = addColumnDetails("weightInKg", "weightInKg", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.sensorActivatedAtColKey = addColumnDetails("sensorActivatedAt", "sensorActivatedAt", objectSchemaInfo);
            this.changedBySensorColKey = addColumnDetails("changedBySensor", "changedBySensor", objectSchemaInfo);
            this.stepsPreSyncedColKey = addColumnDetails("stepsPreSynced", "stepsPreSynced", objectSchemaInfo);
            this.syncedColKey = addColumnDetails("synced", "synced", objectSchemaInfo);
            this.stepReportedColKey = addColumnDetails("stepReported", "stepReported", objectSchemaInfo);
            this.coinReportedColKey = addColumnDetails("coinReported", "coinReported", objectSchemaInfo);
            this.coinTransferringColKey = addColumnDetails("coinTransferring", "coinTransferring", objectSchemaInfo);
            this.coinNextAdColKey = addColumnDetails("coinNextAd", "coinNextAd", objectSchemaInfo);
            this.walkTimeColKey = addColumnDetails("walkTime", "walkTime", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor receives the mutable flag, and copy(src,
         * this) then transfers the twenty key fields that belong to this subclass.
         */
        DBWalkDayUTCColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DBWalkDayUTCColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DBWalkDayUTCColumnInfo src = (DBWalkDayUTCColumnInfo) rawSrc;
            final DBWalkDayUTCColumnInfo dst = (DBWalkDayUTCColumnInfo) rawDst;
            dst.dateColKey = src.dateColKey;
            dst.stepsColKey = src.stepsColKey;
            dst.stepsCounterColKey = src.stepsCounterColKey;
            dst.stepsAccelerometerColKey = src.stepsAccelerometerColKey;
            dst.kCaloriesColKey = src.kCaloriesColKey;
            dst.distanceInCmColKey = src.distanceInCmColKey;
            dst.activeTimeInMillisecondsColKey = src.activeTimeInMillisecondsColKey;
            dst.genderColKey = src.genderColKey;
            dst.heightInCmColKey = src.heightInCmColKey;
            dst.weightInKgColKey = src.weightInKgColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.sensorActivatedAtColKey = src.sensorActivatedAtColKey;
            dst.changedBySensorColKey = src.changedBySensorColKey;
            dst.stepsPreSyncedColKey = src.stepsPreSyncedColKey;
            dst.syncedColKey = src.syncedColKey;
            dst.stepReportedColKey = src.stepReportedColKey;
            dst.coinReportedColKey = src.coinReportedColKey;
            dst.coinTransferringColKey = src.coinTransferringColKey;
            dst.coinNextAdColKey = src.coinNextAdColKey;
            dst.walkTimeColKey = src.walkTimeColKey;
        }
    }

    /**
     * Passed wherever the schema builder asks for an alias.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized. getExpectedObjectSchemaInfo returns this same
     * object to every caller rather than building a new one.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the bound table, taken from the object context in realm$injectObjectContext.
     * The field is null until that runs.
     */
    private DBWalkDayUTCColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the default-value flag and the excluded fields for this
     * instance. It is null until realm$injectObjectContext runs, and every accessor dereferences
     * it before anything else.
     */
    private ProxyState<DBWalkDayUTC> proxyState;

    /**
     * In this file, a proxy is built only after BaseRealm.objectContext has been set, and that
     * context is cleared afterwards. proxyState must already be filled by
     * realm$injectObjectContext when this body runs. Marking construction as finished is what
     * moves the setters from their under-construction branch to normal row writes.
     */
    gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection idempotent. Once proxyState exists, a second call
        // cannot rebind this object to another Realm or row.
        if (this.proxyState != null) {
            return;
        }
        // The context is filled by objectContext.set in newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject. Its column info must be a DBWalkDayUTCColumnInfo, or the
        // cast on the next line throws ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DBWalkDayUTCColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DBWalkDayUTC>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag later decides whether setters called during construction write anything. Every
        // objectContext.set call in this file passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Every objectContext.set call in this file passes an empty list here, so no field is
        // excluded.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$date() {
        // checkIfValid runs before each row access, so an unusable Realm is reported before any
        // native read.
        proxyState.getRealm$realm().checkIfValid();
        // Rows hold integers as 64-bit longs, and the cast narrows them to int. A stored
        // 2147483648 would come back as -2147483648, but every write to this column in this file
        // starts from an int, so the values fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.dateColKey);
    }

    @Override
    public void realmSet$date(int value) {
        // While the proxy is being built, the call is ignored whatever the default-value flag
        // says, unlike the other setters. The key is written when the row is created, by
        // createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so an invalid Realm raises its own error instead of this one.
        // On a valid Realm, every call made after construction throws, even when value equals the
        // current key.
        throw new RealmException("Primary key field 'date' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$steps() {
        proxyState.getRealm$realm().checkIfValid();
        // The same narrowing from long to int applies here as to date. Writes from this file pass
        // int values, so they fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.stepsColKey);
    }

    @Override
    public void realmSet$steps(int value) {
        // There are two paths. While the proxy is being built, the value is written only if the
        // context accepted default values, and then through the Table with the trailing true that
        // marks it as a default. After construction, it goes through the Row after checkIfValid.
        // Every context set in this file carries false, so setter calls made during construction
        // are dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The table-level setter takes the row's object key explicitly, because the write goes
            // through the table and not through the Row.
            row.getTable().setLong(columnInfo.stepsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, the value goes straight to the row. The int widens to long, so
        // every int value is stored exactly.
        proxyState.getRow$realm().setLong(columnInfo.stepsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$stepsCounter() {
        proxyState.getRealm$realm().checkIfValid();
        // stepsCounter is stored and narrowed exactly like steps, and no range check is applied in
        // this class.
        return (int) proxyState.getRow$realm().getLong(columnInfo.stepsCounterColKey);
    }

    @Override
    public void realmSet$stepsCounter(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // As in every non-key setter, this construction-time write is reached only when the
            // context accepted default values.
            row.getTable().setLong(columnInfo.stepsCounterColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stepsCounterColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$stepsAccelerometer() {
        proxyState.getRealm$realm().checkIfValid();
        // stepsAccelerometer follows the same INTEGER-to-int read as the other counters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.stepsAccelerometerColKey);
    }

    @Override
    public void realmSet$stepsAccelerometer(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stepsAccelerometerColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stepsAccelerometerColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$kCalories() {
        proxyState.getRealm$realm().checkIfValid();
        // kCalories is an int field over an INTEGER column, and no range check is applied here.
        return (int) proxyState.getRow$realm().getLong(columnInfo.kCaloriesColKey);
    }

    @Override
    public void realmSet$kCalories(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.kCaloriesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.kCaloriesColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$distanceInCm() {
        proxyState.getRealm$realm().checkIfValid();
        // distanceInCm is read as a long and cast to int, like the other int fields.
        return (int) proxyState.getRow$realm().getLong(columnInfo.distanceInCmColKey);
    }

    @Override
    public void realmSet$distanceInCm(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.distanceInCmColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.distanceInCmColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$activeTimeInMilliseconds() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast to long changes nothing, so the full 64-bit range survives a round trip, unlike
        // the int fields.
        return (long) proxyState.getRow$realm().getLong(columnInfo.activeTimeInMillisecondsColKey);
    }

    @Override
    public void realmSet$activeTimeInMilliseconds(long value) {
        // Same two-path rule as the int setters. Only the parameter type differs, so no widening
        // happens on write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.activeTimeInMillisecondsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.activeTimeInMillisecondsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        // gender is an int over an INTEGER column. This layer does not check its range, so any
        // int, negative values included, is stored and returned as is.
        return (int) proxyState.getRow$realm().getLong(columnInfo.genderColKey);
    }

    @Override
    public void realmSet$gender(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.genderColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.genderColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$heightInCm() {
        proxyState.getRealm$realm().checkIfValid();
        // getDouble reads the DOUBLE column directly. This class applies no range or NaN check to
        // heights.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.heightInCmColKey);
    }

    @Override
    public void realmSet$heightInCm(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // setDouble with the trailing true mirrors the integer setters' default-value write
            // during construction.
            row.getTable().setDouble(columnInfo.heightInCmColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.heightInCmColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$weightInKg() {
        proxyState.getRealm$realm().checkIfValid();
        // weightInKg uses the same DOUBLE read as heightInCm.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.weightInKgColKey);
    }

    @Override
    public void realmSet$weightInKg(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.weightInKgColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.weightInKgColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        // updatedAt keeps its full long value; nothing narrows it.
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtColKey);
    }

    @Override
    public void realmSet$updatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updatedAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$sensorActivatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        // sensorActivatedAt is a long, read like updatedAt.
        return (long) proxyState.getRow$realm().getLong(columnInfo.sensorActivatedAtColKey);
    }

    @Override
    public void realmSet$sensorActivatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sensorActivatedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sensorActivatedAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$changedBySensor() {
        proxyState.getRealm$realm().checkIfValid();
        // changedBySensor comes from a BOOLEAN column through getBoolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.changedBySensorColKey);
    }

    @Override
    public void realmSet$changedBySensor(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // setBoolean during construction carries the same trailing true as the integer and
            // double setters.
            row.getTable().setBoolean(columnInfo.changedBySensorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.changedBySensorColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$stepsPreSynced() {
        proxyState.getRealm$realm().checkIfValid();
        // stepsPreSynced is indexed in the schema. That affects how lookups on the column run, not
        // what this getter returns.
        return (int) proxyState.getRow$realm().getLong(columnInfo.stepsPreSyncedColKey);
    }

    @Override
    public void realmSet$stepsPreSynced(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stepsPreSyncedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stepsPreSyncedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$synced() {
        proxyState.getRealm$realm().checkIfValid();
        // synced is the only indexed BOOLEAN column.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.syncedColKey);
    }

    @Override
    public void realmSet$synced(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.syncedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.syncedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$stepReported() {
        proxyState.getRealm$realm().checkIfValid();
        // stepReported is an int read from an INTEGER column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.stepReportedColKey);
    }

    @Override
    public void realmSet$stepReported(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stepReportedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stepReportedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$coinReported() {
        proxyState.getRealm$realm().checkIfValid();
        // coinReported uses the same int narrowing as the step fields.
        return (int) proxyState.getRow$realm().getLong(columnInfo.coinReportedColKey);
    }

    @Override
    public void realmSet$coinReported(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.coinReportedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.coinReportedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$coinTransferring() {
        proxyState.getRealm$realm().checkIfValid();
        // coinTransferring is read from its INTEGER column and cast to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.coinTransferringColKey);
    }

    @Override
    public void realmSet$coinTransferring(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.coinTransferringColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.coinTransferringColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$coinNextAd() {
        proxyState.getRealm$realm().checkIfValid();
        // coinNextAd is stored and read as the other int fields are.
        return (int) proxyState.getRow$realm().getLong(columnInfo.coinNextAdColKey);
    }

    @Override
    public void realmSet$coinNextAd(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.coinNextAdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.coinNextAdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$walkTime() {
        proxyState.getRealm$realm().checkIfValid();
        // walkTime is the last of the twenty columns, an int over an INTEGER column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.walkTimeColKey);
    }

    @Override
    public void realmSet$walkTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.walkTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The last setter keeps the same two paths: a construction-time write only when defaults
        // are accepted, and otherwise a checked write to the row.
        proxyState.getRow$realm().setLong(columnInfo.walkTimeColKey, value);
    }

    /**
     * Describes the table this proxy expects: the internal name DBWalkDayUTC, twenty persisted
     * properties and no computed ones. Every property is marked required, so none can hold null.
     * date is the primary key, and steps, stepsPreSynced and synced are the indexed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 20 and 0 match the persisted properties added below and the absence of
        // computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DBWalkDayUTC", false, 20, 0);

        // Flags: primary key, indexed, required.
        builder.addPersistedProperty(NO_ALIAS, "date", RealmFieldType.INTEGER, true, false, true);
        // steps is indexed but not a primary key.
        builder.addPersistedProperty(NO_ALIAS, "steps", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty(NO_ALIAS, "stepsCounter", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "stepsAccelerometer", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "kCalories", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "distanceInCm", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "activeTimeInMilliseconds", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "gender", RealmFieldType.INTEGER, false, false, true);
        // heightInCm and weightInKg are the only DOUBLE properties, matching the double accessors.
        builder.addPersistedProperty(NO_ALIAS, "heightInCm", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "weightInKg", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "updatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "sensorActivatedAt", RealmFieldType.INTEGER, false, false, true);
        // changedBySensor and synced are the only BOOLEAN properties.
        builder.addPersistedProperty(NO_ALIAS, "changedBySensor", RealmFieldType.BOOLEAN, false, false, true);
        // stepsPreSynced carries the index flag like steps and synced.
        builder.addPersistedProperty(NO_ALIAS, "stepsPreSynced", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty(NO_ALIAS, "synced", RealmFieldType.BOOLEAN, false, true, true);
        builder.addPersistedProperty(NO_ALIAS, "stepReported", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "coinReported", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "coinTransferring", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "coinNextAd", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "walkTime", RealmFieldType.INTEGER, false, false, true);

        // Called once, from the static field initializer.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a live schema. That schema must contain a DBWalkDayUTC entry,
     * because the constructor looks it up by that name.
     */
    public static DBWalkDayUTCColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DBWalkDayUTCColumnInfo(schemaInfo);
    }

    /**
     * This name must stay identical to the strings in createExpectedObjectSchemaInfo, the column
     * info constructor and ClassNameHelper, or lookups by name would reach a different table or
     * none.
     */
    public static String getSimpleClassName() {
        return "DBWalkDayUTC";
    }

    /**
     * Exposes the same internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DBWalkDayUTC";
    }

    /**
     * Applies one JSON object to the DBWalkDayUTC table. With update true and a non-null date, it
     * first looks for a row with that key and, if one exists, wraps it in a proxy. Otherwise it
     * creates a managed object keyed by date. It then writes every field the JSON carries and
     * leaves absent fields untouched. A field given as JSON null throws IllegalArgumentException,
     * and fields handled before it have already been written.
     */
    @SuppressWarnings("cast")
    public static DBWalkDayUTC createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Handed to createObjectInternal; nothing is excluded.
        final List<String> excludeFields = Collections.<String> emptyList();
        DBWalkDayUTC obj = null;
        if (update) {
            Table table = realm.getTable(DBWalkDayUTC.class);
            DBWalkDayUTCColumnInfo columnInfo = (DBWalkDayUTCColumnInfo) realm.getSchema().getColumnInfo(DBWalkDayUTC.class);
            long pkColumnKey = columnInfo.dateColKey;
            // Starting from NO_MATCH lets a JSON null date skip the search and fall through to
            // creation.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("date")) {
                // The search reads the key with getLong, while creation below uses getInt. For an
                // in-range value such as 1234, both give the same number.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("date"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only around the constructor call and cleared in finally.
                    // A failing constructor therefore cannot leave it pointing at this row for the
                    // next object built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DBWalkDayUTC.class), false, Collections.<String> emptyList());
                    obj = new gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the date was null, or when no row matched.
        if (obj == null) {
            if (json.has("date")) {
                // An explicit JSON null becomes a null primary key passed to createObjectInternal.
                // A date key that is missing altogether is rejected below instead.
                if (json.isNull("date")) {
                    obj = (gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy) realm.createObjectInternal(DBWalkDayUTC.class, null, true, excludeFields);
                } else {
                    // The row is created together with its key in one step, because realmSet$date
                    // refuses changes once the object exists.
                    obj = (gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy) realm.createObjectInternal(DBWalkDayUTC.class, json.getInt("date"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'date'.");
            }
        }
        // obj is a managed proxy on either path, so each setter below writes straight to its row.
        final gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface objProxy = (gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface) obj;
        // Every block below follows one rule. An absent key leaves the column as it is, a JSON
        // null throws, and any other value is converted with getInt, getLong, getDouble or
        // getBoolean and then written.
        if (json.has("steps")) {
            if (json.isNull("steps")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'steps' to null.");
            } else {
                objProxy.realmSet$steps((int) json.getInt("steps"));
            }
        }
        if (json.has("stepsCounter")) {
            if (json.isNull("stepsCounter")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stepsCounter' to null.");
            } else {
                objProxy.realmSet$stepsCounter((int) json.getInt("stepsCounter"));
            }
        }
        if (json.has("stepsAccelerometer")) {
            if (json.isNull("stepsAccelerometer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stepsAccelerometer' to null.");
            } else {
                objProxy.realmSet$stepsAccelerometer((int) json.getInt("stepsAccelerometer"));
            }
        }
        if (json.has("kCalories")) {
            if (json.isNull("kCalories")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kCalories' to null.");
            } else {
                objProxy.realmSet$kCalories((int) json.getInt("kCalories"));
            }
        }
        if (json.has("distanceInCm")) {
            if (json.isNull("distanceInCm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distanceInCm' to null.");
            } else {
                objProxy.realmSet$distanceInCm((int) json.getInt("distanceInCm"));
            }
        }
        if (json.has("activeTimeInMilliseconds")) {
            if (json.isNull("activeTimeInMilliseconds")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'activeTimeInMilliseconds' to null.");
            } else {
                // activeTimeInMilliseconds, updatedAt and sensorActivatedAt are read with getLong,
                // which keeps values beyond the int range.
                objProxy.realmSet$activeTimeInMilliseconds((long) json.getLong("activeTimeInMilliseconds"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
            } else {
                objProxy.realmSet$gender((int) json.getInt("gender"));
            }
        }
        if (json.has("heightInCm")) {
            if (json.isNull("heightInCm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'heightInCm' to null.");
            } else {
                // heightInCm and weightInKg are read with getDouble.
                objProxy.realmSet$heightInCm((double) json.getDouble("heightInCm"));
            }
        }
        if (json.has("weightInKg")) {
            if (json.isNull("weightInKg")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weightInKg' to null.");
            } else {
                objProxy.realmSet$weightInKg((double) json.getDouble("weightInKg"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            } else {
                objProxy.realmSet$updatedAt((long) json.getLong("updatedAt"));
            }
        }
        if (json.has("sensorActivatedAt")) {
            if (json.isNull("sensorActivatedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sensorActivatedAt' to null.");
            } else {
                objProxy.realmSet$sensorActivatedAt((long) json.getLong("sensorActivatedAt"));
            }
        }
        if (json.has("changedBySensor")) {
            if (json.isNull("changedBySensor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'changedBySensor' to null.");
            } else {
                // changedBySensor and synced go through getBoolean.
                objProxy.realmSet$changedBySensor((boolean) json.getBoolean("changedBySensor"));
            }
        }
        if (json.has("stepsPreSynced")) {
            if (json.isNull("stepsPreSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stepsPreSynced' to null.");
            } else {
                objProxy.realmSet$stepsPreSynced((int) json.getInt("stepsPreSynced"));
            }
        }
        if (json.has("synced")) {
            if (json.isNull("synced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'synced' to null.");
            } else {
                objProxy.realmSet$synced((boolean) json.getBoolean("synced"));
            }
        }
        if (json.has("stepReported")) {
            if (json.isNull("stepReported")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stepReported' to null.");
            } else {
                objProxy.realmSet$stepReported((int) json.getInt("stepReported"));
            }
        }
        if (json.has("coinReported")) {
            if (json.isNull("coinReported")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coinReported' to null.");
            } else {
                objProxy.realmSet$coinReported((int) json.getInt("coinReported"));
            }
        }
        if (json.has("coinTransferring")) {
            if (json.isNull("coinTransferring")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coinTransferring' to null.");
            } else {
                objProxy.realmSet$coinTransferring((int) json.getInt("coinTransferring"));
            }
        }
        if (json.has("coinNextAd")) {
            if (json.isNull("coinNextAd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coinNextAd' to null.");
            } else {
                objProxy.realmSet$coinNextAd((int) json.getInt("coinNextAd"));
            }
        }
        if (json.has("walkTime")) {
            if (json.isNull("walkTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'walkTime' to null.");
            } else {
                objProxy.realmSet$walkTime((int) json.getInt("walkTime"));
            }
        }
        // Returns the row's proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new plain DBWalkDayUTC, then hands it to
     * copyToRealmOrUpdate, so an existing date is overwritten and a new date adds a row. Unknown
     * names are skipped along with their values. A JSON null for any known field throws
     * IllegalArgumentException. An object that never names date throws too, but only after the
     * whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static DBWalkDayUTC createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set only once a date value has been read. It is checked after the loop because keys may
        // arrive in any order.
        boolean jsonHasPrimaryKey = false;
        // obj is not a proxy, so nothing reaches the Realm until the final copy.
        final DBWalkDayUTC obj = new DBWalkDayUTC();
        final gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface objProxy = (gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null, so the reader already sits past it when the
                    // exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                } else {
                    // Because obj is a plain model object, this call reaches the model's accessor
                    // and not the proxy override that refuses key changes.
                    objProxy.realmSet$date((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("steps")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'steps' to null.");
                } else {
                    objProxy.realmSet$steps((int) reader.nextInt());
                }
            } else if (name.equals("stepsCounter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stepsCounter' to null.");
                } else {
                    objProxy.realmSet$stepsCounter((int) reader.nextInt());
                }
            } else if (name.equals("stepsAccelerometer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stepsAccelerometer' to null.");
                } else {
                    objProxy.realmSet$stepsAccelerometer((int) reader.nextInt());
                }
            } else if (name.equals("kCalories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kCalories' to null.");
                } else {
                    objProxy.realmSet$kCalories((int) reader.nextInt());
                }
            } else if (name.equals("distanceInCm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distanceInCm' to null.");
                } else {
                    objProxy.realmSet$distanceInCm((int) reader.nextInt());
                }
            } else if (name.equals("activeTimeInMilliseconds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'activeTimeInMilliseconds' to null.");
                } else {
                    // Long fields use nextLong, so large millisecond counts are kept whole.
                    objProxy.realmSet$activeTimeInMilliseconds((long) reader.nextLong());
                }
            } else if (name.equals("gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
                } else {
                    objProxy.realmSet$gender((int) reader.nextInt());
                }
            } else if (name.equals("heightInCm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'heightInCm' to null.");
                } else {
                    // Double fields use nextDouble.
                    objProxy.realmSet$heightInCm((double) reader.nextDouble());
                }
            } else if (name.equals("weightInKg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'weightInKg' to null.");
                } else {
                    objProxy.realmSet$weightInKg((double) reader.nextDouble());
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
                } else {
                    objProxy.realmSet$updatedAt((long) reader.nextLong());
                }
            } else if (name.equals("sensorActivatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sensorActivatedAt' to null.");
                } else {
                    objProxy.realmSet$sensorActivatedAt((long) reader.nextLong());
                }
            } else if (name.equals("changedBySensor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'changedBySensor' to null.");
                } else {
                    // Boolean fields use nextBoolean.
                    objProxy.realmSet$changedBySensor((boolean) reader.nextBoolean());
                }
            } else if (name.equals("stepsPreSynced")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stepsPreSynced' to null.");
                } else {
                    objProxy.realmSet$stepsPreSynced((int) reader.nextInt());
                }
            } else if (name.equals("synced")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'synced' to null.");
                } else {
                    objProxy.realmSet$synced((boolean) reader.nextBoolean());
                }
            } else if (name.equals("stepReported")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stepReported' to null.");
                } else {
                    objProxy.realmSet$stepReported((int) reader.nextInt());
                }
            } else if (name.equals("coinReported")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'coinReported' to null.");
                } else {
                    objProxy.realmSet$coinReported((int) reader.nextInt());
                }
            } else if (name.equals("coinTransferring")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'coinTransferring' to null.");
                } else {
                    objProxy.realmSet$coinTransferring((int) reader.nextInt());
                }
            } else if (name.equals("coinNextAd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'coinNextAd' to null.");
                } else {
                    objProxy.realmSet$coinNextAd((int) reader.nextInt());
                }
            } else if (name.equals("walkTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'walkTime' to null.");
                } else {
                    objProxy.realmSet$walkTime((int) reader.nextInt());
                }
            } else {
                // Consuming the value of an unknown name keeps the reader aligned on the next
                // name.
                reader.skipValue();
            }
        }
        // Closes the object before the key check, so the reader is positioned after the object
        // even when the error is thrown.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'date'.");
        }
        // Returns the managed object produced by copyToRealmOrUpdate; obj itself stays unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is set so that the constructor's injection
     * picks up this Realm, row and column info, and it is cleared right after so the next object
     * built does not inherit it.
     */
    static gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DBWalkDayUTC.class), false, Collections.<String> emptyList());
        gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy obj = new gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Decides how a DBWalkDayUTC enters this Realm. A live managed object from a Realm on another
     * thread is rejected, and one from the same file is returned unchanged. Otherwise, with update
     * true and a row whose date matches, that row is overwritten through update. In every other
     * case, copy creates a new row. cache maps source objects to their managed results within one
     * operation.
     */
    public static DBWalkDayUTC copyOrUpdate(Realm realm, DBWalkDayUTCColumnInfo columnInfo, DBWalkDayUTC object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are handled by value through the cache, update or
        // copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a same-file object owned by
                // another thread is refused rather than returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this file, so there is nothing
                // to copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation returns its earlier result, so it is never
        // copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DBWalkDayUTC) cachedRealmObject;
        }

        DBWalkDayUTC realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DBWalkDayUTC.class);
            long pkColumnKey = columnInfo.dateColKey;
            // Looks up the row by the source's date. If none matches, canUpdate becomes false and
            // the object is copied instead, so update=true still creates missing rows.
            long rowIndex = table.findFirstLong(pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface) object).realmGet$date());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy();
                    // The proxy is cached before update runs, so later references to the same
                    // source in this operation reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // With canUpdate true, realmObject is the proxy bound to the matching row. Otherwise copy
        // builds a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all twenty values of newObject, the key included, through one
     * OsObjectBuilder, then wraps it with newProxyInstance and records it in cache. This method
     * does not search for an existing row with the same date; copyOrUpdate does that when update
     * is requested.
     */
    public static DBWalkDayUTC copy(Realm realm, DBWalkDayUTCColumnInfo columnInfo, DBWalkDayUTC newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DBWalkDayUTC) cachedRealmObject;
        }

        gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface realmObjectSource = (gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface) newObject;

        Table table = realm.getTable(DBWalkDayUTC.class);
        // The import flags go to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key enters the builder with the other values. This is how a key is set even
        // though realmSet$date on a proxy throws after construction.
        builder.addInteger(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addInteger(columnInfo.stepsColKey, realmObjectSource.realmGet$steps());
        builder.addInteger(columnInfo.stepsCounterColKey, realmObjectSource.realmGet$stepsCounter());
        builder.addInteger(columnInfo.stepsAccelerometerColKey, realmObjectSource.realmGet$stepsAccelerometer());
        builder.addInteger(columnInfo.kCaloriesColKey, realmObjectSource.realmGet$kCalories());
        builder.addInteger(columnInfo.distanceInCmColKey, realmObjectSource.realmGet$distanceInCm());
        builder.addInteger(columnInfo.activeTimeInMillisecondsColKey, realmObjectSource.realmGet$activeTimeInMilliseconds());
        builder.addInteger(columnInfo.genderColKey, realmObjectSource.realmGet$gender());
        builder.addDouble(columnInfo.heightInCmColKey, realmObjectSource.realmGet$heightInCm());
        builder.addDouble(columnInfo.weightInKgColKey, realmObjectSource.realmGet$weightInKg());
        builder.addInteger(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.sensorActivatedAtColKey, realmObjectSource.realmGet$sensorActivatedAt());
        builder.addBoolean(columnInfo.changedBySensorColKey, realmObjectSource.realmGet$changedBySensor());
        builder.addInteger(columnInfo.stepsPreSyncedColKey, realmObjectSource.realmGet$stepsPreSynced());
        builder.addBoolean(columnInfo.syncedColKey, realmObjectSource.realmGet$synced());
        builder.addInteger(columnInfo.stepReportedColKey, realmObjectSource.realmGet$stepReported());
        builder.addInteger(columnInfo.coinReportedColKey, realmObjectSource.realmGet$coinReported());
        builder.addInteger(columnInfo.coinTransferringColKey, realmObjectSource.realmGet$coinTransferring());
        builder.addInteger(columnInfo.coinNextAdColKey, realmObjectSource.realmGet$coinNextAd());
        builder.addInteger(columnInfo.walkTimeColKey, realmObjectSource.realmGet$walkTime());

        // createNewObject produces the row, and newProxyInstance binds a fresh proxy to it.
        gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache maps the source, not the copy, to the new proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object's values straight into native table columns and returns the row's object
     * key, without building a proxy. An object already managed in this same file just returns its
     * own key. A date that already exists makes throwDuplicatePrimaryKeyException fail the call.
     * Otherwise a row is created with that key and the other nineteen columns are set.
     */
    public static long insert(Realm realm, DBWalkDayUTC object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DBWalkDayUTC.class);
        long tableNativePtr = table.getNativePtr();
        DBWalkDayUTCColumnInfo columnInfo = (DBWalkDayUTCColumnInfo) realm.getSchema().getColumnInfo(DBWalkDayUTC.class);
        long pkColumnKey = columnInfo.dateColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface) object).realmGet$date();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt returns the object key of the first matching row, or NO_MATCH.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface) object).realmGet$date());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already in place; the loop of column writes below
            // never touches date.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$date());
        } else {
            // Reached when a row with this date exists, so plain insert refuses to touch it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source object is mapped to its row key before any column is written.
        cache.put(object, rowIndex);
        // The trailing false writes each value as an ordinary value, not a default. No
        // checkIfValid runs before these native writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$steps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsCounterColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepsCounter(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsAccelerometerColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepsAccelerometer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kCaloriesColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$kCalories(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.distanceInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$distanceInCm(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeInMillisecondsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$activeTimeInMilliseconds(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$gender(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.heightInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$heightInCm(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.weightInKgColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$weightInKg(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$updatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sensorActivatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$sensorActivatedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.changedBySensorColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$changedBySensor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsPreSyncedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepsPreSynced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$synced(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepReported(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$coinReported(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinTransferringColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$coinTransferring(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinNextAdColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$coinNextAd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.walkTimeColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$walkTime(), false);
        // For a new row, this is the key returned by createRowWithPrimaryKey.
        return rowIndex;
    }

    /**
     * Runs the same steps as the single insert for each element. The table, native pointer and
     * column info are fetched once for the whole batch. Objects already in cache are skipped, so
     * an object that appears twice in the iterator is written once. A duplicate date aborts the
     * loop after earlier objects have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DBWalkDayUTC.class);
        long tableNativePtr = table.getNativePtr();
        DBWalkDayUTCColumnInfo columnInfo = (DBWalkDayUTCColumnInfo) realm.getSchema().getColumnInfo(DBWalkDayUTC.class);
        long pkColumnKey = columnInfo.dateColKey;
        DBWalkDayUTC object = null;
        while (objects.hasNext()) {
            // Each element must be a DBWalkDayUTC, or the cast throws ClassCastException.
            object = (DBWalkDayUTC) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this same file is only recorded with its existing
                        // key, and continue skips the writes.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface) object).realmGet$date();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$date());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$date());
                } else {
                    // As in the single insert, an existing date ends the batch with an exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.stepsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$steps(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stepsCounterColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepsCounter(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stepsAccelerometerColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepsAccelerometer(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.kCaloriesColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$kCalories(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.distanceInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$distanceInCm(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeInMillisecondsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$activeTimeInMilliseconds(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$gender(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.heightInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$heightInCm(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.weightInKgColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$weightInKg(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$updatedAt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sensorActivatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$sensorActivatedAt(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.changedBySensorColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$changedBySensor(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stepsPreSyncedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepsPreSynced(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$synced(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stepReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepReported(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.coinReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$coinReported(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.coinTransferringColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$coinTransferring(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.coinNextAdColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$coinNextAd(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.walkTimeColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$walkTime(), false);
            }
        }
    }

    /**
     * Works like insert, except that a row with the same date is reused and every column is
     * overwritten instead of raising a duplicate error. Inserting two objects with date 7 leaves
     * one row that holds the second object's values.
     */
    public static long insertOrUpdate(Realm realm, DBWalkDayUTC object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DBWalkDayUTC.class);
        long tableNativePtr = table.getNativePtr();
        DBWalkDayUTCColumnInfo columnInfo = (DBWalkDayUTCColumnInfo) realm.getSchema().getColumnInfo(DBWalkDayUTC.class);
        long pkColumnKey = columnInfo.dateColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface) object).realmGet$date();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$date());
        }
        // Only a missing date creates a row. Otherwise rowIndex keeps the found key and the writes
        // below overwrite that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$date());
        }
        // The cached key is the same whether the row was new or reused.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$steps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsCounterColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepsCounter(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsAccelerometerColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepsAccelerometer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kCaloriesColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$kCalories(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.distanceInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$distanceInCm(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeInMillisecondsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$activeTimeInMilliseconds(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$gender(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.heightInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$heightInCm(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.weightInKgColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$weightInKg(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$updatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sensorActivatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$sensorActivatedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.changedBySensorColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$changedBySensor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsPreSyncedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepsPreSynced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$synced(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepReported(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$coinReported(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinTransferringColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$coinTransferring(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinNextAdColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$coinNextAd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.walkTimeColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$walkTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Two different objects that share a date are both written, in
     * iteration order, to the same row, so the later object's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DBWalkDayUTC.class);
        long tableNativePtr = table.getNativePtr();
        DBWalkDayUTCColumnInfo columnInfo = (DBWalkDayUTCColumnInfo) realm.getSchema().getColumnInfo(DBWalkDayUTC.class);
        long pkColumnKey = columnInfo.dateColKey;
        DBWalkDayUTC object = null;
        while (objects.hasNext()) {
            object = (DBWalkDayUTC) objects.next();
            // Only objects not yet in cache are processed. A repeated element is skipped, while a
            // distinct object with the same date is not.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface) object).realmGet$date();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$date());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // As in the single form, a row is created only when none carries this date.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$date());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.stepsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$steps(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stepsCounterColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepsCounter(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stepsAccelerometerColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepsAccelerometer(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.kCaloriesColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$kCalories(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.distanceInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$distanceInCm(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeInMillisecondsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$activeTimeInMilliseconds(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$gender(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.heightInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$heightInCm(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.weightInKgColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$weightInKg(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$updatedAt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sensorActivatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$sensorActivatedAt(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.changedBySensorColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$changedBySensor(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stepsPreSyncedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepsPreSynced(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$synced(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stepReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$stepReported(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.coinReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$coinReported(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.coinTransferringColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$coinTransferring(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.coinNextAdColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$coinNextAd(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.walkTimeColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface)object).realmGet$walkTime(), false);
            }
        }
    }

    /**
     * Builds a plain DBWalkDayUTC holding the row's current values. A null input, or a
     * currentDepth greater than maxDepth, gives null: with maxDepth 0, a call at depth 0 copies
     * and a call at depth 1 returns null. cache, keyed by the managed source, makes repeated
     * visits yield the same plain object.
     */
    public static DBWalkDayUTC createDetachedCopy(DBWalkDayUTC realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DBWalkDayUTC unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DBWalkDayUTC();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // With minDepth 2 and currentDepth 3, the earlier copy was made at a shallower
                // depth, so it is returned unchanged.
                return (DBWalkDayUTC) cachedObject.object;
            }
            // Reached only when this visit is shallower than every earlier one. With minDepth 2
            // and currentDepth 1, the same object is refilled and minDepth drops to 1.
            unmanagedObject = (DBWalkDayUTC) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface unmanagedCopy = (gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface) unmanagedObject;
        gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface realmSource = (gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Reads go through the managed source's getters, each of which checks its Realm. Writes
        // land on the plain copy, where setting date is allowed.
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$steps(realmSource.realmGet$steps());
        unmanagedCopy.realmSet$stepsCounter(realmSource.realmGet$stepsCounter());
        unmanagedCopy.realmSet$stepsAccelerometer(realmSource.realmGet$stepsAccelerometer());
        unmanagedCopy.realmSet$kCalories(realmSource.realmGet$kCalories());
        unmanagedCopy.realmSet$distanceInCm(realmSource.realmGet$distanceInCm());
        unmanagedCopy.realmSet$activeTimeInMilliseconds(realmSource.realmGet$activeTimeInMilliseconds());
        unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());
        unmanagedCopy.realmSet$heightInCm(realmSource.realmGet$heightInCm());
        unmanagedCopy.realmSet$weightInKg(realmSource.realmGet$weightInKg());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$sensorActivatedAt(realmSource.realmGet$sensorActivatedAt());
        unmanagedCopy.realmSet$changedBySensor(realmSource.realmGet$changedBySensor());
        unmanagedCopy.realmSet$stepsPreSynced(realmSource.realmGet$stepsPreSynced());
        unmanagedCopy.realmSet$synced(realmSource.realmGet$synced());
        unmanagedCopy.realmSet$stepReported(realmSource.realmGet$stepReported());
        unmanagedCopy.realmSet$coinReported(realmSource.realmGet$coinReported());
        unmanagedCopy.realmSet$coinTransferring(realmSource.realmGet$coinTransferring());
        unmanagedCopy.realmSet$coinNextAd(realmSource.realmGet$coinNextAd());
        unmanagedCopy.realmSet$walkTime(realmSource.realmGet$walkTime());
        // The same plain object that was cached is returned, so callers and the cache share one
        // instance.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value from newObject, the key included, and
     * returns realmObject, which reads the new values from then on. copyOrUpdate calls it only
     * after finding realmObject by newObject's date, so the key written is the one that row
     * already has.
     */
    static DBWalkDayUTC update(Realm realm, DBWalkDayUTCColumnInfo columnInfo, DBWalkDayUTC realmObject, DBWalkDayUTC newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface realmObjectTarget = (gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface) realmObject;
        gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface realmObjectSource = (gala_mix_app_cache_realm_DBWalkDayUTCRealmProxyInterface) newObject;
        Table table = realm.getTable(DBWalkDayUTC.class);
        // The import flags pass through to the builder as in copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addInteger(columnInfo.stepsColKey, realmObjectSource.realmGet$steps());
        builder.addInteger(columnInfo.stepsCounterColKey, realmObjectSource.realmGet$stepsCounter());
        builder.addInteger(columnInfo.stepsAccelerometerColKey, realmObjectSource.realmGet$stepsAccelerometer());
        builder.addInteger(columnInfo.kCaloriesColKey, realmObjectSource.realmGet$kCalories());
        builder.addInteger(columnInfo.distanceInCmColKey, realmObjectSource.realmGet$distanceInCm());
        builder.addInteger(columnInfo.activeTimeInMillisecondsColKey, realmObjectSource.realmGet$activeTimeInMilliseconds());
        builder.addInteger(columnInfo.genderColKey, realmObjectSource.realmGet$gender());
        builder.addDouble(columnInfo.heightInCmColKey, realmObjectSource.realmGet$heightInCm());
        builder.addDouble(columnInfo.weightInKgColKey, realmObjectSource.realmGet$weightInKg());
        builder.addInteger(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.sensorActivatedAtColKey, realmObjectSource.realmGet$sensorActivatedAt());
        builder.addBoolean(columnInfo.changedBySensorColKey, realmObjectSource.realmGet$changedBySensor());
        builder.addInteger(columnInfo.stepsPreSyncedColKey, realmObjectSource.realmGet$stepsPreSynced());
        builder.addBoolean(columnInfo.syncedColKey, realmObjectSource.realmGet$synced());
        builder.addInteger(columnInfo.stepReportedColKey, realmObjectSource.realmGet$stepReported());
        builder.addInteger(columnInfo.coinReportedColKey, realmObjectSource.realmGet$coinReported());
        builder.addInteger(columnInfo.coinTransferringColKey, realmObjectSource.realmGet$coinTransferring());
        builder.addInteger(columnInfo.coinNextAdColKey, realmObjectSource.realmGet$coinNextAd());
        builder.addInteger(columnInfo.walkTimeColKey, realmObjectSource.realmGet$walkTime());
        // Applies all collected values in one native call rather than one call per column.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that is no longer valid returns this fixed text without reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists every field in schema order, for example DBWalkDayUTC =
        // proxy[{date:12},{steps:3400},...,{walkTime:25}]. Booleans appear as true or false and
        // doubles in Java's default form, such as 170.5.
        StringBuilder stringBuilder = new StringBuilder("DBWalkDayUTC = proxy[");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{steps:");
        stringBuilder.append(realmGet$steps());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stepsCounter:");
        stringBuilder.append(realmGet$stepsCounter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stepsAccelerometer:");
        stringBuilder.append(realmGet$stepsAccelerometer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kCalories:");
        stringBuilder.append(realmGet$kCalories());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distanceInCm:");
        stringBuilder.append(realmGet$distanceInCm());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activeTimeInMilliseconds:");
        stringBuilder.append(realmGet$activeTimeInMilliseconds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{heightInCm:");
        stringBuilder.append(realmGet$heightInCm());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weightInKg:");
        stringBuilder.append(realmGet$weightInKg());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sensorActivatedAt:");
        stringBuilder.append(realmGet$sensorActivatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changedBySensor:");
        stringBuilder.append(realmGet$changedBySensor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stepsPreSynced:");
        stringBuilder.append(realmGet$stepsPreSynced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{synced:");
        stringBuilder.append(realmGet$synced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stepReported:");
        stringBuilder.append(realmGet$stepReported());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coinReported:");
        stringBuilder.append(realmGet$coinReported());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coinTransferring:");
        stringBuilder.append(realmGet$coinTransferring());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coinNextAd:");
        stringBuilder.append(realmGet$coinNextAd());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{walkTime:");
        stringBuilder.append(realmGet$walkTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Other code uses this to reach the object's Realm and row. copyOrUpdate, insert and
     * insertOrUpdate read it to tell whether an object already belongs to the target file.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key in the usual 17 and 31 scheme, matching the
     * identity that equals checks. Frozen state and version are left out, but objects that are
     * equal still hash alike, because equals also requires the same path, table and key.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded to 32 bits by XOR of its halves: key 5 contributes 5, and key
        // 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same object key in
     * the same table of the same file, with the same frozen state and version. Field values are
     * never compared, so two rows with identical data are unequal. A plain DBWalkDayUTC is never
     * equal to a proxy, because the class check fails first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy aDBWalkDayUTC = (gala_mix_app_cache_realm_DBWalkDayUTCRealmProxy)o;

        BaseRealm otherRealm = aDBWalkDayUTC.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely; two null paths count as equal here.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because versions are compared, two frozen snapshots of one row taken at different
        // versions are unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aDBWalkDayUTC.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Object keys are compared as longs, the same value that hashCode folds.
        if (proxyState.getRow$realm().getObjectKey() != aDBWalkDayUTC.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
