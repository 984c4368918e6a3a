/*
 * Stores DBWalkDay records in a Realm table keyed by the integer "date" column, and hands out
 * proxies that each read and write one row. DBWalkDayColumnInfo turns each of the 20 property
 * names into a column key. A proxy gets that info, its realm and its row from
 * realm$injectObjectContext, which copies them out of BaseRealm.objectContext, so every
 * construction in this file comes after objectContext.set and before clear. The static methods
 * move data in and out: JSON import, copy or update of plain objects through OsObjectBuilder, bulk
 * native inserts that build no proxies, and detached copies back to plain DBWalkDay objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import gala.mix.app_cache.realm.DBWalkDay;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Extends DBWalkDay so that a managed proxy can be passed wherever the model type is expected. The
 * accessors below read and write the bound row on each call, so a getter returns the row's value
 * at that moment, not a value captured when the proxy was built.
 */
@SuppressWarnings("all")
public class gala_mix_app_cache_realm_DBWalkDayRealmProxy extends DBWalkDay
    implements RealmObjectProxy, gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface {

    /**
     * Holds one column key per persisted property of the "DBWalkDay" object schema. Accessors, the
     * OsObjectBuilder paths and the native insert paths all address columns only through these
     * keys. Every field must therefore be resolved in the schema constructor and carried over in
     * copy, or that column is addressed with the wrong key.
     */
    static final class DBWalkDayColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Apart from its getter, the JSON, copyOrUpdate and insert
         * paths use it as the search column for findFirstLong and nativeFindFirstInt.
         */
        long dateColKey;
        long stepsColKey;
        long stepsCounterColKey;
        long stepsAccelerometerColKey;
        long kCaloriesColKey;
        long distanceInCmColKey;
        /**
         * Its getter returns the full long. Most other integer columns are narrowed to int on the
         * way out.
         */
        long activeTimeInMillisecondsColKey;
        long genderColKey;
        /**
         * heightInCm and weightInKg are the only DOUBLE columns. They go through getDouble,
         * setDouble, addDouble and nativeSetDouble instead of the long variants.
         */
        long heightInCmColKey;
        long weightInKgColKey;
        long updatedAtColKey;
        long sensorActivatedAtColKey;
        /**
         * synced is the only BOOLEAN column. Together with steps, it is one of the two indexed
         * non-key columns in the expected schema.
         */
        long syncedColKey;
        long stepReportedColKey;
        long coinReportedColKey;
        long coinTransferringColKey;
        long coinNextAdColKey;
        long autoCoinEnabledLocallyAtColKey;
        long autoCoinEnabledRemotelyAtColKey;
        /**
         * walkTime is the last key resolved and copied. A new property needs an entry in the
         * schema constructor, in copy and in createExpectedObjectSchemaInfo, and the count 20 in
         * those places must grow with it.
         */
        long walkTimeColKey;

        DBWalkDayColumnInfo(OsSchemaInfo schemaInfo) {
            // This 20 must match the number of addColumnDetails calls below and the
            // persisted-property count given to the schema builder.
            super(20);
            // Looks up the class by its internal name. The name must equal
            // ClassNameHelper.INTERNAL_CLASS_NAME and the name used in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DBWalkDay");
            // Each call finds the named property in objectSchemaInfo and returns its column key,
            // which is kept in the matching field for all later row access.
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
            this.syncedColKey = addColumnDetails("synced", "synced", objectSchemaInfo);
            this.stepReportedColKey = addColumnDetails("stepReported", "stepReported", objectSchemaInfo);
            this.coinReportedColKey = addColumnDetails("coinReported", "coinReported", objectSchemaInfo);
            this.coinTransferringColKey = addColumnDetails("coinTransferring", "coinTransferring", objectSchemaInfo);
            this.coinNextAdColKey = addColumnDetails("coinNextAd", "coinNextAd", objectSchemaInfo);
            this.autoCoinEnabledLocallyAtColKey = addColumnDetails("autoCoinEnabledLocallyAt", "autoCoinEnabledLocallyAt", objectSchemaInfo);
            this.autoCoinEnabledRemotelyAtColKey = addColumnDetails("autoCoinEnabledRemotelyAt", "autoCoinEnabledRemotelyAt", objectSchemaInfo);
            this.walkTimeColKey = addColumnDetails("walkTime", "walkTime", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor receives src and the
         * mutability flag, then copy(src, this) fills in the 20 key fields, which would otherwise
         * stay at the Java default of 0.
         */
        DBWalkDayColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DBWalkDayColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast, so passing a ColumnInfo of another model class fails with
            // ClassCastException before any key is copied.
            final DBWalkDayColumnInfo src = (DBWalkDayColumnInfo) rawSrc;
            final DBWalkDayColumnInfo dst = (DBWalkDayColumnInfo) rawDst;
            // Field-by-field transfer. A field left out here keeps its old value in dst, which is
            // 0 for a fresh copy.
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
            dst.syncedColKey = src.syncedColKey;
            dst.stepReportedColKey = src.stepReportedColKey;
            dst.coinReportedColKey = src.coinReportedColKey;
            dst.coinTransferringColKey = src.coinTransferringColKey;
            dst.coinNextAdColKey = src.coinNextAdColKey;
            dst.autoCoinEnabledLocallyAtColKey = src.autoCoinEnabledLocallyAtColKey;
            dst.autoCoinEnabledRemotelyAtColKey = src.autoCoinEnabledRemotelyAtColKey;
            dst.walkTimeColKey = src.walkTimeColKey;
        }
    }

    /**
     * Used only as the first argument of OsObjectSchemaInfo.Builder in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised. NO_ALIAS is a compile-time constant, so it already
     * holds its value when this initializer runs createExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs. Every accessor dereferences it without a
     * check, so an instance that skipped injection fails on its first read or write.
     */
    private DBWalkDayColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields. A null value also marks an
     * instance whose context has not been injected yet, which realm$injectObjectContext uses to
     * run at most once per instance.
     */
    private ProxyState<DBWalkDay> proxyState;

    /**
     * Works only while a caller has set BaseRealm.objectContext for this object. The body
     * dereferences proxyState, so realm$injectObjectContext must have filled it before this line
     * runs, or it throws NullPointerException. Every construction in this file follows
     * objectContext.set and precedes clear.
     */
    gala_mix_app_cache_realm_DBWalkDayRealmProxy() {
        // From here on, setters take the direct row-write branch instead of the construction-time
        // branch they use while isUnderConstruction holds.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent. Once proxyState exists, a later call neither reads the
        // context again nor replaces the row this proxy points to.
        if (this.proxyState != null) {
            return;
        }

        // Reads the values a caller stored with objectContext.set, so this must run between that
        // call and the matching clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with DBWalkDay's column info. Each set call in this
        // file passes getColumnInfo(DBWalkDay.class) or the columnInfo handed to copyOrUpdate.
        this.columnInfo = (DBWalkDayColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DBWalkDay>(this);
        // The realm and row decide where all later reads and writes go. The default-value flag
        // copied next decides whether setter calls made during construction are kept or dropped.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$date() {
        // Each getter validates the realm before touching the row, so misuse is reported by the
        // realm's own check instead of surfacing as a row read.
        proxyState.getRealm$realm().checkIfValid();
        // Integer columns come back as long, and the cast keeps only the low 32 bits. A stored
        // 4294967297 (2^32 + 1) would read as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.dateColKey);
    }

    @Override
    public void realmSet$date(int value) {
        // A primary-key value arriving before construction finishes is dropped, so it cannot
        // overwrite the key the row was created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key
        proxyState.getRealm$realm().checkIfValid();
        // After construction, every call throws, even when the value equals the stored key.
        // checkIfValid runs first, so an invalid realm is reported before this error. A different
        // date therefore means a different row.
        throw new RealmException("Primary key field 'date' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$steps() {
        // steps is indexed in the expected schema. Reading one object's value is still a plain row
        // access by key, narrowed to int like the other int getters.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stepsColKey);
    }

    @Override
    public void realmSet$steps(int value) {
        // Setters have two modes. Calls made before setConstructionFinished are construction-time
        // values and are written only when the context allowed defaults. Later calls are ordinary
        // writes to the bound row.
        if (proxyState.isUnderConstruction()) {
            // When the injected default-value flag is false, construction-time values are
            // discarded and the row keeps what it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction-time write goes through the row's table with the object key and a
            // trailing true flag, instead of through Row.setLong as the normal write does.
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.stepsColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        // After construction, the realm is validated first and only then is the row changed, so
        // nothing is written when the check fails.
        proxyState.getRealm$realm().checkIfValid();
        // The int widens to long without loss, and the getter narrows it back to the same number.
        proxyState.getRow$realm().setLong(columnInfo.stepsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$stepsCounter() {
        // Unlike steps, stepsCounter is not indexed. The read is otherwise identical.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stepsCounterColKey);
    }

    @Override
    public void realmSet$stepsCounter(int value) {
        // Same two-mode pattern as realmSet$steps, addressed by stepsCounterColKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.stepsCounterColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Writes the new count straight into the row. No range or sign check is made, so negative
        // values are stored as given.
        proxyState.getRow$realm().setLong(columnInfo.stepsCounterColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$stepsAccelerometer() {
        proxyState.getRealm$realm().checkIfValid();
        // Read like the other int columns, and subject to the same low-32-bit narrowing.
        return (int) proxyState.getRow$realm().getLong(columnInfo.stepsAccelerometerColKey);
    }

    @Override
    public void realmSet$stepsAccelerometer(int value) {
        // As with the other setters, which branch runs depends only on whether
        // setConstructionFinished has been reached for this proxy.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.stepsAccelerometerColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The value lands in the stepsAccelerometer column. No other column is derived from it
        // here.
        proxyState.getRow$realm().setLong(columnInfo.stepsAccelerometerColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$kCalories() {
        proxyState.getRealm$realm().checkIfValid();
        // kCalories is an INTEGER column, so any fraction must already be dropped before the value
        // reaches the int parameter.
        return (int) proxyState.getRow$realm().getLong(columnInfo.kCaloriesColKey);
    }

    @Override
    public void realmSet$kCalories(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            // Construction-time writes also carry the object key, because they go through the
            // table rather than the row object.
            row$realm.getTable().setLong(columnInfo.kCaloriesColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.kCaloriesColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$distanceInCm() {
        proxyState.getRealm$realm().checkIfValid();
        // distanceInCm is held as an int, so the largest value it can return is 2147483647.
        return (int) proxyState.getRow$realm().getLong(columnInfo.distanceInCmColKey);
    }

    @Override
    public void realmSet$distanceInCm(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.distanceInCmColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A normal write after construction. The JSON paths reach this branch too, because they
        // call setters on finished proxies.
        proxyState.getRow$realm().setLong(columnInfo.distanceInCmColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$activeTimeInMilliseconds() {
        proxyState.getRealm$realm().checkIfValid();
        // A long property over an INTEGER column, so the cast changes nothing and the full 64-bit
        // value comes back. For example, 5000000000 reads back as 5000000000.
        return (long) proxyState.getRow$realm().getLong(columnInfo.activeTimeInMillisecondsColKey);
    }

    @Override
    public void realmSet$activeTimeInMilliseconds(long value) {
        // Takes the long as is. No widening is needed, unlike the int setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.activeTimeInMillisecondsColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Values above the int range are kept whole, which the int-typed properties here cannot
        // do.
        proxyState.getRow$realm().setLong(columnInfo.activeTimeInMillisecondsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        // gender is stored as a plain INTEGER. The code applies no set of allowed values.
        return (int) proxyState.getRow$realm().getLong(columnInfo.genderColKey);
    }

    @Override
    public void realmSet$gender(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.genderColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Any int is accepted and written unchanged.
        proxyState.getRow$realm().setLong(columnInfo.genderColKey, value);
    }

    @Override
    public double realmGet$heightInCm() {
        proxyState.getRealm$realm().checkIfValid();
        // getDouble returns the stored double, so the cast is a no-op. The column is REQUIRED, and
        // the primitive return type has no null case.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.heightInCmColKey);
    }

    @Override
    public void realmSet$heightInCm(double value) {
        // Same two-mode logic as the integer setters, but through setDouble on both branches.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            // The construction-time write uses Table.setDouble with the object key and the
            // trailing true flag.
            row$realm.getTable().setDouble(columnInfo.heightInCmColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Stores the double unchanged. The JSON paths accept integer input here and pass it on as
        // a double.
        proxyState.getRow$realm().setDouble(columnInfo.heightInCmColKey, value);
    }

    @Override
    public double realmGet$weightInKg() {
        proxyState.getRealm$realm().checkIfValid();
        // Second of the two double columns, read the same way as heightInCm.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.weightInKgColKey);
    }

    @Override
    public void realmSet$weightInKg(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            // The construction-time branch mirrors the one in realmSet$heightInCm.
            row$realm.getTable().setDouble(columnInfo.weightInKgColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.weightInKgColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        // A full long is returned, so values above the int range come back intact.
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtColKey);
    }

    @Override
    public void realmSet$updatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            // Written with setLong, as for every INTEGER column, whether the property is int or
            // long.
            row$realm.getTable().setLong(columnInfo.updatedAtColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updatedAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$sensorActivatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        // Another long property, read without narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.sensorActivatedAtColKey);
    }

    @Override
    public void realmSet$sensorActivatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.sensorActivatedAtColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The long is stored as given. No relation to updatedAt or any other column is enforced
        // here.
        proxyState.getRow$realm().setLong(columnInfo.sensorActivatedAtColKey, value);
    }

    @Override
    public boolean realmGet$synced() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the BOOLEAN column, the only column that uses getBoolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.syncedColKey);
    }

    @Override
    public void realmSet$synced(boolean value) {
        // The boolean setter follows the same order as the others: the construction check, then
        // the default-value flag, then the write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            // The construction-time path uses Table.setBoolean with the object key and the
            // trailing true flag.
            row$realm.getTable().setBoolean(columnInfo.syncedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal boolean write after realm validation.
        proxyState.getRow$realm().setBoolean(columnInfo.syncedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$stepReported() {
        proxyState.getRealm$realm().checkIfValid();
        // An int property, narrowed from the stored long like steps.
        return (int) proxyState.getRow$realm().getLong(columnInfo.stepReportedColKey);
    }

    @Override
    public void realmSet$stepReported(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.stepReportedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Written as a long. No check ties it to steps or any other column.
        proxyState.getRow$realm().setLong(columnInfo.stepReportedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$coinReported() {
        proxyState.getRealm$realm().checkIfValid();
        // Read and narrowed like the other int counters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.coinReportedColKey);
    }

    @Override
    public void realmSet$coinReported(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.coinReportedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Stored unchanged. The code keeps no bounds or relations for this column.
        proxyState.getRow$realm().setLong(columnInfo.coinReportedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$coinTransferring() {
        proxyState.getRealm$realm().checkIfValid();
        // An int property over an INTEGER column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.coinTransferringColKey);
    }

    @Override
    public void realmSet$coinTransferring(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.coinTransferringColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Plain write after realm validation.
        proxyState.getRow$realm().setLong(columnInfo.coinTransferringColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$coinNextAd() {
        proxyState.getRealm$realm().checkIfValid();
        // Same read pattern as the other int columns.
        return (int) proxyState.getRow$realm().getLong(columnInfo.coinNextAdColKey);
    }

    @Override
    public void realmSet$coinNextAd(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.coinNextAdColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Stored as given, with no check against other columns.
        proxyState.getRow$realm().setLong(columnInfo.coinNextAdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$autoCoinEnabledLocallyAt() {
        proxyState.getRealm$realm().checkIfValid();
        // A long property, so no narrowing on the way out.
        return (long) proxyState.getRow$realm().getLong(columnInfo.autoCoinEnabledLocallyAtColKey);
    }

    @Override
    public void realmSet$autoCoinEnabledLocallyAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.autoCoinEnabledLocallyAtColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The long goes into its own column unchanged.
        proxyState.getRow$realm().setLong(columnInfo.autoCoinEnabledLocallyAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$autoCoinEnabledRemotelyAt() {
        proxyState.getRealm$realm().checkIfValid();
        // A long read. It is independent of the locally-set counterpart above.
        return (long) proxyState.getRow$realm().getLong(columnInfo.autoCoinEnabledRemotelyAtColKey);
    }

    @Override
    public void realmSet$autoCoinEnabledRemotelyAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.autoCoinEnabledRemotelyAtColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Stored as given. Nothing here orders it relative to autoCoinEnabledLocallyAt.
        proxyState.getRow$realm().setLong(columnInfo.autoCoinEnabledRemotelyAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$walkTime() {
        proxyState.getRealm$realm().checkIfValid();
        // The last accessor pair. It is read as an int, unlike the long activeTimeInMilliseconds.
        return (int) proxyState.getRow$realm().getLong(columnInfo.walkTimeColKey);
    }

    @Override
    public void realmSet$walkTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.walkTimeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A normal write. This is the last column toString prints and the last one each insert
        // path fills.
        proxyState.getRow$realm().setLong(columnInfo.walkTimeColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the layout this class expects: class name "DBWalkDay", the 20 persisted
        // properties added below and 0 computed ones. Every property is REQUIRED, which is why
        // every JSON path rejects null for each field.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DBWalkDay", false, 20, 0);
        // date is the primary key and is not flagged as a separately indexed column. Lookups by
        // date go through findFirstLong or nativeFindFirstInt on this column.
        builder.addPersistedProperty("", "date", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // steps is indexed. The only other indexed non-key column is synced.
        builder.addPersistedProperty("", "steps", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "stepsCounter", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "stepsAccelerometer", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "kCalories", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "distanceInCm", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "activeTimeInMilliseconds", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "gender", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // heightInCm and weightInKg are the two DOUBLE properties. Every other non-boolean
        // property is INTEGER, whether its Java type is int or long.
        builder.addPersistedProperty("", "heightInCm", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "weightInKg", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "sensorActivatedAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // The BOOLEAN property, declared indexed.
        builder.addPersistedProperty("", "synced", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "stepReported", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "coinReported", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "coinTransferring", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "coinNextAd", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "autoCoinEnabledLocallyAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "autoCoinEnabledRemotelyAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "walkTime", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // The result is kept in expectedObjectSchemaInfo, so the builder runs once per class
        // initialisation.
        return builder.build();
    }

    /**
     * Returns the layout built at class initialisation. Repeated calls return the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema. The schema must contain a "DBWalkDay" class
     * with all 20 properties for every key to be filled.
     */
    public static DBWalkDayColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DBWalkDayColumnInfo(schemaInfo);
    }

    /**
     * The name returned here, the internal class name below and the strings passed to
     * getObjectSchemaInfo and the schema builder all have to agree.
     */
    public static String getSimpleClassName() {
        return "DBWalkDay";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DBWalkDay";
    }

    
    /**
     * Creates or updates one object from a parsed JSONObject. With update true, an existing row
     * whose date matches is wrapped in a proxy and changed in place. Otherwise a new object is
     * created under the JSON "date" value. After that, each remaining property present in the JSON
     * is written through its setter, and properties absent from the JSON are left alone.
     */
    public static DBWalkDay createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object created here excludes no fields.
        final List<String> excludeFields = Collections.<String> emptyList();
        gala_mix_app_cache_realm_DBWalkDayRealmProxy obj = null;
        // Only an update call searches for an existing row. Without update, creation is attempted
        // directly.
        if (update) {
            Table table = realm.getTable(DBWalkDay.class);
            DBWalkDayColumnInfo columnInfo = (DBWalkDayColumnInfo) realm.getSchema().getColumnInfo(DBWalkDay.class);
            long pkColumnKey = columnInfo.dateColKey;
            // Stays NO_MATCH when "date" is absent or JSON null, which skips reuse and falls
            // through to creation.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("date")) {
                // The lookup reads the key with getLong, so the JSON number is compared as a
                // 64-bit value against the date column.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("date"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Wraps the found row the same way newProxyInstance does, but inside try/finally,
                // so the context is cleared even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DBWalkDay.class), false, Collections.<String> emptyList());
                    obj = new io.realm.gala_mix_app_cache_realm_DBWalkDayRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or no row matched the date.
        if (obj == null) {
            // A missing key fails here. An explicit JSON null passes this check and goes to the
            // next branch.
            if (!json.has("date")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'date'.");
            }
            if (json.isNull("date")) {
                obj = (io.realm.gala_mix_app_cache_realm_DBWalkDayRealmProxy) realm.createObjectInternal(DBWalkDay.class, null, true, excludeFields);
            } else {
                // The creation path reads the key with getInt, which yields the int type the date
                // property holds.
                obj = (io.realm.gala_mix_app_cache_realm_DBWalkDayRealmProxy) realm.createObjectInternal(DBWalkDay.class, json.getInt("date"), true, excludeFields);
            }
        }

        // From here on, each property is optional. An absent key leaves the column as the reused
        // row or the new object already had it, and an explicit null throws
        // IllegalArgumentException. Fields are applied in this order, so a null in a later field
        // leaves earlier fields already written. Example: with update true and a row for date 7,
        // the input {"date":7,"steps":120} changes only steps, to 120.
        if (json.has("steps")) {
            if (json.isNull("steps")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'steps' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$steps((int) json.getInt("steps"));
            }
        }
        if (json.has("stepsCounter")) {
            if (json.isNull("stepsCounter")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stepsCounter' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$stepsCounter((int) json.getInt("stepsCounter"));
            }
        }
        if (json.has("stepsAccelerometer")) {
            if (json.isNull("stepsAccelerometer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stepsAccelerometer' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$stepsAccelerometer((int) json.getInt("stepsAccelerometer"));
            }
        }
        if (json.has("kCalories")) {
            if (json.isNull("kCalories")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kCalories' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$kCalories((int) json.getInt("kCalories"));
            }
        }
        if (json.has("distanceInCm")) {
            if (json.isNull("distanceInCm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distanceInCm' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$distanceInCm((int) json.getInt("distanceInCm"));
            }
        }
        // The long properties (activeTimeInMilliseconds, updatedAt, sensorActivatedAt and the two
        // autoCoinEnabled…At fields) are read with getLong. The int properties are read with
        // getInt.
        if (json.has("activeTimeInMilliseconds")) {
            if (json.isNull("activeTimeInMilliseconds")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'activeTimeInMilliseconds' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$activeTimeInMilliseconds((long) json.getLong("activeTimeInMilliseconds"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$gender((int) json.getInt("gender"));
            }
        }
        // Read with getDouble, so a JSON integer such as 170 is accepted and stored as 170.0.
        if (json.has("heightInCm")) {
            if (json.isNull("heightInCm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'heightInCm' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$heightInCm((double) json.getDouble("heightInCm"));
            }
        }
        if (json.has("weightInKg")) {
            if (json.isNull("weightInKg")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weightInKg' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$weightInKg((double) json.getDouble("weightInKg"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$updatedAt((long) json.getLong("updatedAt"));
            }
        }
        if (json.has("sensorActivatedAt")) {
            if (json.isNull("sensorActivatedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sensorActivatedAt' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$sensorActivatedAt((long) json.getLong("sensorActivatedAt"));
            }
        }
        // org.json getBoolean accepts a JSON boolean and also the strings "true" or "false" in any
        // letter case. Other values throw JSONException.
        if (json.has("synced")) {
            if (json.isNull("synced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'synced' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$synced((boolean) json.getBoolean("synced"));
            }
        }
        if (json.has("stepReported")) {
            if (json.isNull("stepReported")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stepReported' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$stepReported((int) json.getInt("stepReported"));
            }
        }
        if (json.has("coinReported")) {
            if (json.isNull("coinReported")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coinReported' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$coinReported((int) json.getInt("coinReported"));
            }
        }
        if (json.has("coinTransferring")) {
            if (json.isNull("coinTransferring")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coinTransferring' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$coinTransferring((int) json.getInt("coinTransferring"));
            }
        }
        if (json.has("coinNextAd")) {
            if (json.isNull("coinNextAd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coinNextAd' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$coinNextAd((int) json.getInt("coinNextAd"));
            }
        }
        if (json.has("autoCoinEnabledLocallyAt")) {
            if (json.isNull("autoCoinEnabledLocallyAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoCoinEnabledLocallyAt' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$autoCoinEnabledLocallyAt((long) json.getLong("autoCoinEnabledLocallyAt"));
            }
        }
        if (json.has("autoCoinEnabledRemotelyAt")) {
            if (json.isNull("autoCoinEnabledRemotelyAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoCoinEnabledRemotelyAt' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$autoCoinEnabledRemotelyAt((long) json.getLong("autoCoinEnabledRemotelyAt"));
            }
        }
        if (json.has("walkTime")) {
            if (json.isNull("walkTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'walkTime' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj).realmSet$walkTime((int) json.getInt("walkTime"));
            }
        }
        // The returned proxy is managed and already holds every value written above.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain DBWalkDay, then hands it to
     * copyToRealmOrUpdate. Unlike the JSONObject path, nothing reaches the realm until the whole
     * object has been read and its key confirmed.
     */
    @SuppressWarnings("cast")
    public static DBWalkDay createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether "date" was seen. Its absence is reported only after the whole object has
        // been consumed.
        boolean jsonHasPrimaryKey = false;
        // A plain object is built first, so a failure while reading leaves the realm untouched.
        final DBWalkDay obj = new DBWalkDay();
        // The plain object is addressed through the proxy interface's setters, the same names the
        // managed paths use.
        final gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface objProxy = (gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("date")) {
                // A null is consumed with skipValue before the exception, which leaves the reader
                // positioned after that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                } else {
                    objProxy.realmSet$date((int) reader.nextInt());
                }
                // Set only after a non-null value was stored, because the null branch throws
                // first.
                jsonHasPrimaryKey = true;
            } else if (name.equals("steps")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'steps' to null.");
                } else {
                    // nextInt fails on a fractional number or one outside the int range, so such
                    // input stops the import before the realm is touched.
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
                    // The long properties are read with nextLong, so values beyond the int range
                    // survive.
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
                    // nextDouble also accepts integer literals, so 170 is read as 170.0.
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
            } else if (name.equals("synced")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'synced' to null.");
                } else {
                    // nextBoolean expects a JSON true or false token and fails on anything else.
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
            } else if (name.equals("autoCoinEnabledLocallyAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'autoCoinEnabledLocallyAt' to null.");
                } else {
                    objProxy.realmSet$autoCoinEnabledLocallyAt((long) reader.nextLong());
                }
            } else if (name.equals("autoCoinEnabledRemotelyAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'autoCoinEnabledRemotelyAt' to null.");
                } else {
                    objProxy.realmSet$autoCoinEnabledRemotelyAt((long) reader.nextLong());
                }
            } else if (name.equals("walkTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'walkTime' to null.");
                } else {
                    objProxy.realmSet$walkTime((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped whole, including nested objects or arrays, so extra
                // input fields do not stop the import.
                reader.skipValue();
            }
        }
        // Closes the object. A reader not at the end of the object would fail here.
        reader.endObject();
        // A stream without "date" is rejected only at this point, after all the other fields were
        // read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'date'.");
        }
        // Inserts the object, or overwrites the row already stored under the same date, and
        // returns the managed result.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with this realm's DBWalkDay column
     * info and no excluded fields, the constructor pulls it in through realm$injectObjectContext,
     * and clear runs afterwards so a later construction does not pick up this row.
     */
    static gala_mix_app_cache_realm_DBWalkDayRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DBWalkDay.class), false, Collections.<String>emptyList());
        gala_mix_app_cache_realm_DBWalkDayRealmProxy obj = new gala_mix_app_cache_realm_DBWalkDayRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for bringing a DBWalkDay into this realm. Managed, non-frozen objects are
     * checked first: one from another thread is rejected, and one already in this realm file is
     * returned unchanged. Next, the cache returns a copy already made during this operation. With
     * update true and an existing row for the same date, update() changes that row in place. In
     * every other case, copy() creates a new row.
     */
    public static DBWalkDay copyOrUpdate(Realm realm, DBWalkDayColumnInfo columnInfo, DBWalkDay object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects, unmanaged objects and proxies without a realm skip straight to the
        // copying steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread ids are compared before the paths, so an object from another thread is
            // rejected even when it comes from the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the object already lives in this realm file, so no copy is made
            // and the cache is not touched.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results within one operation, so a source
        // reached twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DBWalkDay) cachedRealmObject;
        }

        DBWalkDay realmObject = null;
        // canUpdate starts as update and is switched off when no row holds the source's date,
        // which sends the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DBWalkDay.class);
            long pkColumnKey = columnInfo.dateColKey;
            // The search uses the source's own date, read through its realmGet$date.
            long rowIndex = table.findFirstLong(pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) object).realmGet$date());
            // Example: with update true, a source date of 3 and no row for 3, canUpdate turns
            // false and copy() runs, still receiving update true.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.gala_mix_app_cache_realm_DBWalkDayRealmProxy();
                    // Cached before update() runs, so the source already maps to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // context.
                    objectContext.clear();
                }
            }
        }

        // Only one of the two methods writes. update() changes the found row, and copy() builds a
        // new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a plain or foreign object. All 20 values, including date, go into one
     * OsObjectBuilder, createNewObject produces the row, and the row is then wrapped by
     * newProxyInstance and cached under the source object.
     */
    public static DBWalkDay copy(Realm realm, DBWalkDayColumnInfo columnInfo, DBWalkDay newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache check is repeated here because copy can be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DBWalkDay) cachedRealmObject;
        }

        gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface realmObjectSource = (gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) newObject;

        Table table = realm.getTable(DBWalkDay.class);
        // The caller's import flags go to the builder, which applies them when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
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
        builder.addBoolean(columnInfo.syncedColKey, realmObjectSource.realmGet$synced());
        builder.addInteger(columnInfo.stepReportedColKey, realmObjectSource.realmGet$stepReported());
        builder.addInteger(columnInfo.coinReportedColKey, realmObjectSource.realmGet$coinReported());
        builder.addInteger(columnInfo.coinTransferringColKey, realmObjectSource.realmGet$coinTransferring());
        builder.addInteger(columnInfo.coinNextAdColKey, realmObjectSource.realmGet$coinNextAd());
        builder.addInteger(columnInfo.autoCoinEnabledLocallyAtColKey, realmObjectSource.realmGet$autoCoinEnabledLocallyAt());
        builder.addInteger(columnInfo.autoCoinEnabledRemotelyAtColKey, realmObjectSource.realmGet$autoCoinEnabledRemotelyAt());
        builder.addInteger(columnInfo.walkTimeColKey, realmObjectSource.realmGet$walkTime());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the row just created. The proxy reads columns on each call, so later changes to
        // the row show through it.
        gala_mix_app_cache_realm_DBWalkDayRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Mapping the source to the new proxy lets later references to the same source within this
        // operation reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table with native setters and returns the key of its
     * row, without building a proxy. A managed object of this realm is not written again, and its
     * existing key is returned. A date already present raises the duplicate-primary-key error
     * instead of overwriting.
     */
    public static long insert(Realm realm, DBWalkDay object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
                ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // No cache entry is added on this early return.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DBWalkDay.class);
        // The native table pointer is taken once and reused for every setter call below.
        long tableNativePtr = table.getNativePtr();
        DBWalkDayColumnInfo columnInfo = (DBWalkDayColumnInfo) realm.getSchema().getColumnInfo(DBWalkDay.class);
        long pkColumnKey = columnInfo.dateColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) object).realmGet$date();
        if (primaryKeyValue != null) {
            // Searches the date column for the object's date. NO_MATCH means the key is free.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) object).realmGet$date());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key already set, so date is not among the
            // columns written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) object).realmGet$date());
        } else {
            // Example: the table already holds date 5 and the object has date 5, so the error is
            // raised and no column of the existing row is changed.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded under the source object before the columns are filled.
        cache.put(object, rowIndex);
        // Each column is written with a trailing false flag, unlike the construction-time setters,
        // which pass true.
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$steps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsCounterColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$stepsCounter(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsAccelerometerColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$stepsAccelerometer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kCaloriesColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$kCalories(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.distanceInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$distanceInCm(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeInMillisecondsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$activeTimeInMilliseconds(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$gender(), false);
        // The two double columns use nativeSetDouble.
        Table.nativeSetDouble(tableNativePtr, columnInfo.heightInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$heightInCm(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.weightInKgColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$weightInKg(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$updatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sensorActivatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$sensorActivatedAt(), false);
        // synced uses nativeSetBoolean. Every other column written here uses nativeSetLong, with
        // int values widened to long.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$synced(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$stepReported(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$coinReported(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinTransferringColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$coinTransferring(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinNextAdColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$coinNextAd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.autoCoinEnabledLocallyAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$autoCoinEnabledLocallyAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.autoCoinEnabledRemotelyAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$autoCoinEnabledRemotelyAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.walkTimeColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$walkTime(), false);
        // The value returned is the one cached for the object and used as the row key in every
        // setter call above.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are resolved once for all
     * objects. Objects already in the cache are skipped, managed objects of this realm are
     * recorded with their existing key, and every other object gets a new row under its date or
     * raises the duplicate-primary-key error. Example: for two distinct plain objects with date 9,
     * the first creates and fills the row, and the second finds it and throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DBWalkDay.class);
        long tableNativePtr = table.getNativePtr();
        DBWalkDayColumnInfo columnInfo = (DBWalkDayColumnInfo) realm.getSchema().getColumnInfo(DBWalkDay.class);
        long pkColumnKey = columnInfo.dateColKey;
        // Declared outside the loop and reassigned for each element.
        DBWalkDay object = null;
        while (objects.hasNext()) {
            object = (DBWalkDay) objects.next();
            // Skips an object already recorded in the cache, so each one is written at most once
            // per cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
                    ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Cached but not written, because its data is already in this realm.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) object).realmGet$date();
            if (primaryKeyValue != null) {
                // The lookup runs for each object separately, so rows created earlier in this
                // batch are found too.
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) object).realmGet$date());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) object).realmGet$date());
            } else {
                // An error here stops the batch. Objects handled before it keep their rows.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before its columns are filled, as in the single-object insert.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.stepsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$steps(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stepsCounterColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$stepsCounter(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stepsAccelerometerColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$stepsAccelerometer(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.kCaloriesColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$kCalories(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.distanceInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$distanceInCm(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeInMillisecondsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$activeTimeInMilliseconds(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$gender(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.heightInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$heightInCm(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.weightInKgColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$weightInKg(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$updatedAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sensorActivatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$sensorActivatedAt(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$synced(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stepReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$stepReported(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.coinReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$coinReported(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.coinTransferringColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$coinTransferring(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.coinNextAdColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$coinNextAd(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.autoCoinEnabledLocallyAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$autoCoinEnabledLocallyAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.autoCoinEnabledRemotelyAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$autoCoinEnabledRemotelyAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.walkTimeColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$walkTime(), false);
        }
    }

    /**
     * Like insert, but a row with the same date is reused and every non-key column is overwritten
     * instead of raising an error. Example: two calls with date 4, first steps 10 and then steps
     * 20, leave one row with steps 20.
     */
    public static long insertOrUpdate(Realm realm, DBWalkDay object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
                ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A managed object of this realm returns its key without any write.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DBWalkDay.class);
        long tableNativePtr = table.getNativePtr();
        DBWalkDayColumnInfo columnInfo = (DBWalkDayColumnInfo) realm.getSchema().getColumnInfo(DBWalkDay.class);
        long pkColumnKey = columnInfo.dateColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) object).realmGet$date();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) object).realmGet$date());
        }
        // Only a missing date creates a row. An existing row falls through to be overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) object).realmGet$date());
        }
        // The key is cached under the source before the column writes.
        cache.put(object, rowIndex);
        // All 19 non-key columns are written, so none of the old row's values survive except the
        // date.
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$steps(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsCounterColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$stepsCounter(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepsAccelerometerColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$stepsAccelerometer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kCaloriesColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$kCalories(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.distanceInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$distanceInCm(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeInMillisecondsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$activeTimeInMilliseconds(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$gender(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.heightInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$heightInCm(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.weightInKgColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$weightInKg(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$updatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sensorActivatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$sensorActivatedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$synced(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stepReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$stepReported(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$coinReported(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinTransferringColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$coinTransferring(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinNextAdColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$coinNextAd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.autoCoinEnabledLocallyAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$autoCoinEnabledLocallyAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.autoCoinEnabledRemotelyAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$autoCoinEnabledRemotelyAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.walkTimeColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$walkTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Within one batch, two distinct objects sharing a date end in
     * one row holding the later object's values, because the second finds and overwrites the first
     * object's row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DBWalkDay.class);
        long tableNativePtr = table.getNativePtr();
        DBWalkDayColumnInfo columnInfo = (DBWalkDayColumnInfo) realm.getSchema().getColumnInfo(DBWalkDay.class);
        long pkColumnKey = columnInfo.dateColKey;
        DBWalkDay object = null;
        while (objects.hasNext()) {
            object = (DBWalkDay) objects.next();
            // An object already in the cache is not written a second time in this batch.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
                    ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this realm is only recorded with its existing key.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) object).realmGet$date();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) object).realmGet$date());
            }
            // A new row is made only when no row holds this date. Otherwise the found row is
            // reused and overwritten below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) object).realmGet$date());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.stepsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$steps(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stepsCounterColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$stepsCounter(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stepsAccelerometerColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$stepsAccelerometer(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.kCaloriesColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$kCalories(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.distanceInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$distanceInCm(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeInMillisecondsColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$activeTimeInMilliseconds(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$gender(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.heightInCmColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$heightInCm(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.weightInKgColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$weightInKg(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$updatedAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sensorActivatedAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$sensorActivatedAt(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.syncedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$synced(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.stepReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$stepReported(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.coinReportedColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$coinReported(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.coinTransferringColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$coinTransferring(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.coinNextAdColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$coinNextAd(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.autoCoinEnabledLocallyAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$autoCoinEnabledLocallyAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.autoCoinEnabledRemotelyAtColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$autoCoinEnabledRemotelyAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.walkTimeColKey, rowIndex, ((gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface)object).realmGet$walkTime(), false);
        }
    }

    /**
     * Builds an unmanaged DBWalkDay holding the managed object's current values. DBWalkDay has no
     * links, so the depth limit only decides whether a copy is made at all and whether a cached
     * copy is reused.
     */
    public static DBWalkDay createDetachedCopy(DBWalkDay realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null. A null
        // source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source. Each CacheData holds the plain copy and the
        // smallest depth at which that source was reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DBWalkDay unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DBWalkDay();
            // Registered before the values are copied.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at depth 1 and reached again at depth 2, the copy is returned as
                // it is.
                return (DBWalkDay)cachedObject.object;
            }
            // Example: cached at depth 2 and reached at depth 1, the same plain object is reused,
            // its recorded depth is lowered to 1 and its values are copied again below.
            unmanagedObject = (DBWalkDay)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface unmanagedCopy = (gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) unmanagedObject;
        // Every value is read through the managed getters, so it reflects the row at this moment,
        // and each read validates the realm.
        gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface realmSource = (gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of date
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());

        // Deep copy of steps
        unmanagedCopy.realmSet$steps(realmSource.realmGet$steps());

        // Deep copy of stepsCounter
        unmanagedCopy.realmSet$stepsCounter(realmSource.realmGet$stepsCounter());

        // Deep copy of stepsAccelerometer
        unmanagedCopy.realmSet$stepsAccelerometer(realmSource.realmGet$stepsAccelerometer());

        // Deep copy of kCalories
        unmanagedCopy.realmSet$kCalories(realmSource.realmGet$kCalories());

        // Deep copy of distanceInCm
        unmanagedCopy.realmSet$distanceInCm(realmSource.realmGet$distanceInCm());

        // Deep copy of activeTimeInMilliseconds
        unmanagedCopy.realmSet$activeTimeInMilliseconds(realmSource.realmGet$activeTimeInMilliseconds());

        // Deep copy of gender
        unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());

        // Deep copy of heightInCm
        unmanagedCopy.realmSet$heightInCm(realmSource.realmGet$heightInCm());

        // Deep copy of weightInKg
        unmanagedCopy.realmSet$weightInKg(realmSource.realmGet$weightInKg());

        // Deep copy of updatedAt
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());

        // Deep copy of sensorActivatedAt
        unmanagedCopy.realmSet$sensorActivatedAt(realmSource.realmGet$sensorActivatedAt());

        // Deep copy of synced
        unmanagedCopy.realmSet$synced(realmSource.realmGet$synced());

        // Deep copy of stepReported
        unmanagedCopy.realmSet$stepReported(realmSource.realmGet$stepReported());

        // Deep copy of coinReported
        unmanagedCopy.realmSet$coinReported(realmSource.realmGet$coinReported());

        // Deep copy of coinTransferring
        unmanagedCopy.realmSet$coinTransferring(realmSource.realmGet$coinTransferring());

        // Deep copy of coinNextAd
        unmanagedCopy.realmSet$coinNextAd(realmSource.realmGet$coinNextAd());

        // Deep copy of autoCoinEnabledLocallyAt
        unmanagedCopy.realmSet$autoCoinEnabledLocallyAt(realmSource.realmGet$autoCoinEnabledLocallyAt());

        // Deep copy of autoCoinEnabledRemotelyAt
        unmanagedCopy.realmSet$autoCoinEnabledRemotelyAt(realmSource.realmGet$autoCoinEnabledRemotelyAt());

        // Deep copy of walkTime
        unmanagedCopy.realmSet$walkTime(realmSource.realmGet$walkTime());

        // The result is bound to no row. Later changes on either side do not show in the other.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with all 20 values of newObject. The date included among them
     * equals the key copyOrUpdate used to find the row. updateExistingTopLevelObject applies the
     * collected values to the existing object, and the proxy passed in is returned, now reading
     * the new values.
     */
    static DBWalkDay update(Realm realm, DBWalkDayColumnInfo columnInfo, DBWalkDay realmObject, DBWalkDay newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface realmObjectTarget = (gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) realmObject;
        gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface realmObjectSource = (gala_mix_app_cache_realm_DBWalkDayRealmProxyInterface) newObject;
        Table table = realm.getTable(DBWalkDay.class);
        // Same builder setup and value order as copy. Only the final builder call differs.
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
        builder.addBoolean(columnInfo.syncedColKey, realmObjectSource.realmGet$synced());
        builder.addInteger(columnInfo.stepReportedColKey, realmObjectSource.realmGet$stepReported());
        builder.addInteger(columnInfo.coinReportedColKey, realmObjectSource.realmGet$coinReported());
        builder.addInteger(columnInfo.coinTransferringColKey, realmObjectSource.realmGet$coinTransferring());
        builder.addInteger(columnInfo.coinNextAdColKey, realmObjectSource.realmGet$coinNextAd());
        builder.addInteger(columnInfo.autoCoinEnabledLocallyAtColKey, realmObjectSource.realmGet$autoCoinEnabledLocallyAt());
        builder.addInteger(columnInfo.autoCoinEnabledRemotelyAtColKey, realmObjectSource.realmGet$autoCoinEnabledRemotelyAt());
        builder.addInteger(columnInfo.walkTimeColKey, realmObjectSource.realmGet$walkTime());
        // Applies the collected values to the row that already exists instead of creating a new
        // one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy returns this fixed text instead of running the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result has the shape "DBWalkDay = proxy[{date:7},{steps:120},...,{walkTime:0}]",
        // with fields in schema order.
        StringBuilder stringBuilder = new StringBuilder("DBWalkDay = proxy[");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        // A comma is appended after each pair except the last.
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
        stringBuilder.append("{autoCoinEnabledLocallyAt:");
        stringBuilder.append(realmGet$autoCoinEnabledLocallyAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoCoinEnabledRemotelyAt:");
        stringBuilder.append(realmGet$autoCoinEnabledRemotelyAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{walkTime:");
        stringBuilder.append(realmGet$walkTime());
        stringBuilder.append("}");
        // The closing bracket follows the walkTime pair directly, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the state that the static paths inspect to find an object's realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Combines realm path, table name and object key with the usual 17 and 31 constants. A
        // null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its halves. Key 5 gives 5. Key 4294967297
        // (2^32 + 1) gives 4294967296, which the cast turns into 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so a plain DBWalkDay with the
        // same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        gala_mix_app_cache_realm_DBWalkDayRealmProxy aDBWalkDay = (gala_mix_app_cache_realm_DBWalkDayRealmProxy)o;

        BaseRealm otherRealm = aDBWalkDay.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-tolerant comparison of paths. Two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) {
            return false;
        }
        // A frozen proxy and a live proxy of the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Both proxies must see the same version of the realm, so proxies of one row read at
        // different versions differ.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDBWalkDay.proxyState.getRow$realm().getTable().getName();

        // Same null-tolerant comparison, for table names.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }

        // The last check requires the same object key in the same table.
        if (proxyState.getRow$realm().getObjectKey() != aDBWalkDay.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        // Path, table name and key are all compared here, and they are exactly the inputs of
        // hashCode, so equal proxies always have equal hashes.
        return true;
    }
}
