/*
 * Maps the DBBatteryOptimizationLog model onto an eight-column Realm table keyed by the long field
 * createdAt, and moves data between plain objects, JSON and that table. A proxy instance reads and
 * writes one row through ProxyState, using column keys that DBBatteryOptimizationLogColumnInfo
 * resolves once from the schema. The constructor needs proxyState to be set already;
 * realm$injectObjectContext fills it from BaseRealm.objectContext, and each construction in the
 * class is bracketed by objectContext.set and a later clear. The static helpers either wrap a row
 * found by primary key or create a new one: copyOrUpdate chooses between update and copy, the
 * insert methods write through native table calls and reject a duplicate key, and the
 * insertOrUpdate methods overwrite. createDetachedCopy goes the other way and copies a managed row
 * back into a plain object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import gala.mix.app_cache.realm.DBBatteryOptimizationLog;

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
 * Managed view of one DBBatteryOptimizationLog row: each realmGet$/realmSet$ override reads or
 * writes a table cell instead of a Java field. Every access goes through proxyState, so an
 * instance is usable only after its object context has been injected.
 */
public class gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy extends DBBatteryOptimizationLog
    implements RealmObjectProxy, gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface {

    /**
     * Holds the native column key for each of the eight persisted fields, so accessors can address
     * cells without looking names up on each call.
     */
    static final class DBBatteryOptimizationLogColumnInfo extends ColumnInfo {
        /**
         * Column keys are schema-specific, so they are filled from the open schema rather than
         * fixed in code; copy(ColumnInfo, ColumnInfo) must list every one of these fields.
         */
        long createdAtColKey;
        long dateTimeColKey;
        long saveTypeColKey;
        long finalDisplayAnywayColKey;
        long fromMainColKey;
        long itemChangedColKey;
        long prefDisplayedColKey;
        long prefConfirmedColKey;

        /**
         * Resolves the keys against the live schema entry named "DBBatteryOptimizationLog", once
         * per field; the first and second arguments of addColumnDetails are the Java field name
         * and the stored column name, which match for every field here.
         */
        DBBatteryOptimizationLogColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed up is the number of columns registered below; adding a persisted
            // field means raising it and adding an addColumnDetails call.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DBBatteryOptimizationLog");
            this.createdAtColKey = this.addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.dateTimeColKey = this.addColumnDetails("dateTime", "dateTime", objectSchemaInfo);
            this.saveTypeColKey = this.addColumnDetails("saveType", "saveType", objectSchemaInfo);
            this.finalDisplayAnywayColKey = this.addColumnDetails("finalDisplayAnyway", "finalDisplayAnyway", objectSchemaInfo);
            this.fromMainColKey = this.addColumnDetails("fromMain", "fromMain", objectSchemaInfo);
            this.itemChangedColKey = this.addColumnDetails("itemChanged", "itemChanged", objectSchemaInfo);
            this.prefDisplayedColKey = this.addColumnDetails("prefDisplayed", "prefDisplayed", objectSchemaInfo);
            this.prefConfirmedColKey = this.addColumnDetails("prefConfirmed", "prefConfirmed", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the superclass copies its own state and
         * copy(src, this) then carries over the eight keys of this subclass.
         */
        DBBatteryOptimizationLogColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a snapshot of this column info with the requested mutability, built by the copy
         * constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DBBatteryOptimizationLogColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be DBBatteryOptimizationLogColumnInfo instances, otherwise the casts
         * throw ClassCastException; only the eight key fields are copied here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DBBatteryOptimizationLogColumnInfo src = (DBBatteryOptimizationLogColumnInfo) rawSrc;
            final DBBatteryOptimizationLogColumnInfo dst = (DBBatteryOptimizationLogColumnInfo) rawDst;
            dst.createdAtColKey = src.createdAtColKey;
            dst.dateTimeColKey = src.dateTimeColKey;
            dst.saveTypeColKey = src.saveTypeColKey;
            dst.finalDisplayAnywayColKey = src.finalDisplayAnywayColKey;
            dst.fromMainColKey = src.fromMainColKey;
            dst.itemChangedColKey = src.itemChangedColKey;
            dst.prefDisplayedColKey = src.prefDisplayedColKey;
            dst.prefConfirmedColKey = src.prefConfirmedColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; accessors use it to turn a field into its column key.
     */
    private DBBatteryOptimizationLogColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it holds the realm, row, default-value flag and
     * excluded fields for this proxy.
     */
    private ProxyState<DBBatteryOptimizationLog> proxyState;

    /**
     * Marks construction as finished, after which setters write to the row normally instead of
     * being treated as default-value writes.
     */
    gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and flags out of the current object context into a fresh
     * ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns at once if already injected, so a second call cannot replace the row this proxy
        // is bound to.
        if (proxyState != null) {
            return;
        }
        // Callers must have filled this context with objectContext.set beforehand;
        // newProxyInstance and the lookups by primary key do so right before constructing.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DBBatteryOptimizationLogColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DBBatteryOptimizationLog>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default-value flag decides whether setter calls made during construction
        // reach the row; the setters below consult it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column; checkIfValid runs first so a closed or invalid realm fails
     * before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createdAtColKey);
    }

    /**
     * The primary key is writable only while the proxy is under construction, and even then the
     * value is dropped, because the row already received its key when it was created.
     */
    @Override
    public void realmSet$createdAt(long value) {

        // Returns silently during construction so an assignment made while the object is being
        // built does not throw.
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // the primary key is fixed once the object exists
            throw new RealmException("Primary key field 'createdAt' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the cell is null, since dateTime is the one nullable column in the schema.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$dateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dateTimeColKey);
    }

    /**
     * Writes dateTime, mapping a null argument to a null cell instead of storing a string.
     */
    @Override
    public void realmSet$dateTime(String value) {

        // During construction the write goes through the table with the trailing true flag marking
        // it as a default value, and only if the context accepts defaults; otherwise the call is
        // ignored.
        if (proxyState.isUnderConstruction()) {
            // With defaults not accepted, an assignment made while the object is being built
            // cannot overwrite what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.dateTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        } else {
            // After construction every write first checks that the realm is still valid, then sets
            // the cell on the bound row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dateTimeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.dateTimeColKey, value);
            }
        }
    }

    /**
     * saveType lives in an INTEGER column read as a long and narrowed to int; values always come
     * from the int setter, so they fit.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$saveType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.saveTypeColKey);
    }

    /**
     * Same construction and default-value rules as realmSet$dateTime, without a null branch
     * because the column is required.
     */
    @Override
    public void realmSet$saveType(int value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.saveTypeColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.saveTypeColKey, value);
        }
    }

    /**
     * Reads a required BOOLEAN column; the four boolean getters that follow work the same way with
     * their own column keys.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$finalDisplayAnyway() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.finalDisplayAnywayColKey);
    }

    /**
     * Boolean setter following the same pattern: a flagged default write during construction only
     * if defaults are accepted, otherwise a validity check and a plain row write.
     */
    @Override
    public void realmSet$finalDisplayAnyway(boolean value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.finalDisplayAnywayColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.finalDisplayAnywayColKey, value);
        }
    }

    /**
     * Like the other boolean getters, with fromMainColKey as the column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$fromMain() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.fromMainColKey);
    }

    /**
     * Like the other boolean setters, with fromMainColKey as the column.
     */
    @Override
    public void realmSet$fromMain(boolean value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.fromMainColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.fromMainColKey, value);
        }
    }

    /**
     * Like the other boolean getters, with itemChangedColKey as the column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$itemChanged() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.itemChangedColKey);
    }

    /**
     * Like the other boolean setters, with itemChangedColKey as the column.
     */
    @Override
    public void realmSet$itemChanged(boolean value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.itemChangedColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.itemChangedColKey, value);
        }
    }

    /**
     * Like the other boolean getters, with prefDisplayedColKey as the column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$prefDisplayed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.prefDisplayedColKey);
    }

    /**
     * Like the other boolean setters, with prefDisplayedColKey as the column.
     */
    @Override
    public void realmSet$prefDisplayed(boolean value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.prefDisplayedColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.prefDisplayedColKey, value);
        }
    }

    /**
     * Like the other boolean getters, with prefConfirmedColKey as the column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$prefConfirmed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.prefConfirmedColKey);
    }

    /**
     * Like the other boolean setters, with prefConfirmedColKey as the column.
     */
    @Override
    public void realmSet$prefConfirmed(boolean value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.prefConfirmedColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.prefConfirmedColKey, value);
        }
    }

    /**
     * Describes the table as this class expects it; Realm compares this against the stored schema,
     * so property names, types and flags must stay in step with the column info and the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 8 and 0 reserve room for eight persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DBBatteryOptimizationLog", false, 8, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "createdAt", RealmFieldType.INTEGER, true, false, true);
        // dateTime is added with all three flags false, making it the only property that may hold
        // null; every later property is marked required.
        builder.addPersistedProperty(NO_ALIAS, "dateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "saveType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "finalDisplayAnyway", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "fromMain", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "itemChanged", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "prefDisplayed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "prefConfirmed", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single schema description built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info bound to the given schema; call it again whenever the schema
     * changes, because column keys are not portable.
     */
    public static DBBatteryOptimizationLogColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DBBatteryOptimizationLogColumnInfo(schemaInfo);
    }

    /**
     * Name under which the table and schema entry are looked up, matching the strings used in the
     * column info and schema builder.
     */
    public static String getSimpleClassName() {
        return "DBBatteryOptimizationLog";
    }

    /**
     * Exposes the same internal table name as a constant for code that needs it at compile time.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DBBatteryOptimizationLog";
    }

    /**
     * Builds or updates a managed object from a JSONObject; createdAt selects the row, and only
     * keys present in the JSON are written, so absent fields keep their current or default values.
     */
    @SuppressWarnings("cast")
    public static DBBatteryOptimizationLog createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when creating a new object from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy obj = null;
        // With update true, an existing row with the same createdAt is wrapped and modified
        // instead of creating a second row.
        if (update) {
            Table table = realm.getTable(DBBatteryOptimizationLog.class);
            final DBBatteryOptimizationLogColumnInfo columnInfo = (DBBatteryOptimizationLogColumnInfo) realm.getSchema().getColumnInfo(DBBatteryOptimizationLog.class);
            long pkColumnKey = columnInfo.createdAtColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a missing key and for a JSON null, so in either
            // case the lookup is skipped and rowIndex stays NO_MATCH.
            if (!json.isNull("createdAt")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("createdAt"));
            }
            // A match yields a proxy bound to that row; the context must be set before the
            // constructor reads it.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false argument tells the proxy not to accept default values, so
                    // construction-time assignments do not overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DBBatteryOptimizationLog.class), false, Collections.<String> emptyList());
                    obj = new io.realm.gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction does not leave a stale row in
                    // the shared context for the next caller.
                    objectContext.clear();
                }
            }
        }
        // Reached with no match or with update false; a new row is created, which needs createdAt
        // present in the JSON.
        if (obj == null) {
            // A missing createdAt is rejected here, while an explicit JSON null passes this check
            // and is handled just below.
            if (!json.has("createdAt")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'createdAt'.");
            }
            // A JSON null is passed on to createObjectInternal as a null key; a number becomes the
            // long key of the new row.
            if (json.isNull("createdAt")) {
                obj = (io.realm.gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy) realm.createObjectInternal(DBBatteryOptimizationLog.class, null, true, excludeFields);
            } else {
                obj = (io.realm.gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy) realm.createObjectInternal(DBBatteryOptimizationLog.class, json.getLong("createdAt"), true, excludeFields);
            }
        }
        // dateTime may be set to null explicitly; every other field below throws
        // IllegalArgumentException on a JSON null, because its column is required.
        if (json.has("dateTime")) {
            if (json.isNull("dateTime")) {
                ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$dateTime(null);
            } else {
                ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$dateTime((String) json.getString("dateTime"));
            }
        }
        // For example {"createdAt":5,"saveType":null} fails here, after the row for key 5 already
        // exists or was created.
        if (json.has("saveType")) {
            if (json.isNull("saveType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'saveType' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$saveType((int) json.getInt("saveType"));
            }
        }
        if (json.has("finalDisplayAnyway")) {
            if (json.isNull("finalDisplayAnyway")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'finalDisplayAnyway' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$finalDisplayAnyway((boolean) json.getBoolean("finalDisplayAnyway"));
            }
        }
        if (json.has("fromMain")) {
            if (json.isNull("fromMain")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fromMain' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$fromMain((boolean) json.getBoolean("fromMain"));
            }
        }
        if (json.has("itemChanged")) {
            if (json.isNull("itemChanged")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'itemChanged' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$itemChanged((boolean) json.getBoolean("itemChanged"));
            }
        }
        if (json.has("prefDisplayed")) {
            if (json.isNull("prefDisplayed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prefDisplayed' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$prefDisplayed((boolean) json.getBoolean("prefDisplayed"));
            }
        }
        if (json.has("prefConfirmed")) {
            if (json.isNull("prefConfirmed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prefConfirmed' to null.");
            } else {
                ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$prefConfirmed((boolean) json.getBoolean("prefConfirmed"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from a stream into a plain DBBatteryOptimizationLog, then stores it
     * with copyToRealmOrUpdate, so an existing row with the same createdAt is overwritten.
     */
    @SuppressWarnings("cast")
    public static DBBatteryOptimizationLog createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object starts unmanaged, so the setter calls below only fill Java fields and nothing
        // reaches the table until the final copy.
        final DBBatteryOptimizationLog obj = new DBBatteryOptimizationLog();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Field names are matched exactly; names that match none of the eight fall through to
            // skipValue below.
            if (name.equals("createdAt")) {
                // The null token is consumed before throwing so the reader is left positioned
                // after the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
                } else {
                    ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$createdAt((long) reader.nextLong());
                }
                // Set only after a non-null createdAt was read; the check after the loop depends
                // on it.
                jsonHasPrimaryKey = true;
            } else if (name.equals("dateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$dateTime(null);
                } else {
                    ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$dateTime((String) reader.nextString());
                }
            } else if (name.equals("saveType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'saveType' to null.");
                } else {
                    ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$saveType((int) reader.nextInt());
                }
            } else if (name.equals("finalDisplayAnyway")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'finalDisplayAnyway' to null.");
                } else {
                    ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$finalDisplayAnyway((boolean) reader.nextBoolean());
                }
            } else if (name.equals("fromMain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fromMain' to null.");
                } else {
                    ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$fromMain((boolean) reader.nextBoolean());
                }
            } else if (name.equals("itemChanged")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'itemChanged' to null.");
                } else {
                    ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$itemChanged((boolean) reader.nextBoolean());
                }
            } else if (name.equals("prefDisplayed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'prefDisplayed' to null.");
                } else {
                    ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$prefDisplayed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("prefConfirmed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'prefConfirmed' to null.");
                } else {
                    ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) obj).realmSet$prefConfirmed((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys, nested values included, are skipped so extra JSON content does not
                // stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // createdAt may appear anywhere in the object, so its absence can only be detected once
        // the whole object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'createdAt'.");
        }
        // Storing with copyToRealmOrUpdate means repeated imports of the same createdAt replace
        // the row rather than fail.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by setting the object context, constructing, then clearing
     * the context.
     */
    static gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DBBatteryOptimizationLog.class), false, Collections.<String> emptyList());
        gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy obj = new io.realm.gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy();
        // Unlike the lookup paths, the clear is not in a finally block, so it runs only if the
        // constructor returns normally.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given input, reusing it, a cached result, or a row found by
     * primary key, before falling back to creating a new row.
     */
    public static DBBatteryOptimizationLog copyOrUpdate(Realm realm, DBBatteryOptimizationLogColumnInfo columnInfo, DBBatteryOptimizationLog object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object needs no copy when it already belongs to this realm; frozen
        // objects skip this branch and are copied like plain ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final io.realm.internal.RealmObjectProxy cachedRealmObject = ((io.realm.internal.RealmObjectProxy) object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((BaseRealm) ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm());
                // Objects owned by a realm instance on another thread are rejected rather than
                // read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives in this realm, so
                // it is returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts, so an object met twice in
        // one copy maps to one row.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DBBatteryOptimizationLog) cachedRealmObject;
        }

        gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy realmObject = null;
        // canUpdate starts as the caller's update flag and drops to false when no row has this
        // key, which sends the call to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DBBatteryOptimizationLog.class);
            long pkColumnKey = columnInfo.createdAtColKey;
            // The key comes from the source object's createdAt getter, so a plain object's field
            // value picks the row.
            long rowIndex = table.findFirstLong(pkColumnKey, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$createdAt());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy();
                    // The new proxy is cached before update runs, so any later reference to the
                    // same source object reuses this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // With update true and a match, the existing row is overwritten; otherwise copy inserts a
        // new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source object's values and returns a proxy for it, unless the
     * cache already holds one.
     */
    public static DBBatteryOptimizationLog copy(Realm realm, DBBatteryOptimizationLogColumnInfo columnInfo, DBBatteryOptimizationLog newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be called directly, not only through copyOrUpdate.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DBBatteryOptimizationLog) cachedRealmObject;
        }

        gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface unmanagedSource = (gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) newObject;

        Table table = realm.getTable(DBBatteryOptimizationLog.class);
        // The builder gathers all eight values and writes them in one createNewObject call, with
        // the import flags deciding how values are applied.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.createdAtColKey, unmanagedSource.realmGet$createdAt());
        builder.addString(columnInfo.dateTimeColKey, unmanagedSource.realmGet$dateTime());
        builder.addInteger(columnInfo.saveTypeColKey, unmanagedSource.realmGet$saveType());
        builder.addBoolean(columnInfo.finalDisplayAnywayColKey, unmanagedSource.realmGet$finalDisplayAnyway());
        builder.addBoolean(columnInfo.fromMainColKey, unmanagedSource.realmGet$fromMain());
        builder.addBoolean(columnInfo.itemChangedColKey, unmanagedSource.realmGet$itemChanged());
        builder.addBoolean(columnInfo.prefDisplayedColKey, unmanagedSource.realmGet$prefDisplayed());
        builder.addBoolean(columnInfo.prefConfirmedColKey, unmanagedSource.realmGet$prefConfirmed());

        // The row is created with its primary key in a single step, then wrapped by
        // newProxyInstance.
        Row row = builder.createNewObject();
        gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy managedCopy = newProxyInstance(realm, row);
        // Records the source-to-copy mapping so later lookups in the same operation return this
        // proxy.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes one object straight into the table through native calls without building a proxy, and
     * returns its object key.
     */
    public static long insert(Realm realm, DBBatteryOptimizationLog object, Map<RealmModel, Long> cache) {
        // A live managed object from this realm already has a row, so its key is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DBBatteryOptimizationLog.class);
        long tableNativePtr = table.getNativePtr();
        DBBatteryOptimizationLogColumnInfo columnInfo = (DBBatteryOptimizationLogColumnInfo) realm.getSchema().getColumnInfo(DBBatteryOptimizationLog.class);
        long pkColumnKey = columnInfo.createdAtColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$createdAt();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$createdAt());
        }
        // Only a free key creates a new row; an existing key goes to
        // throwDuplicatePrimaryKeyException, so insert never overwrites.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$createdAt());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written, so a caller sees which object maps to which row.
        cache.put(object, rowIndex);
        String realmGet$dateTime = ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$dateTime();
        // A null dateTime is left unwritten on the new row rather than stored explicitly; the
        // remaining columns are required and always written.
        if (realmGet$dateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateTimeColKey, rowIndex, realmGet$dateTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.saveTypeColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$saveType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.finalDisplayAnywayColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$finalDisplayAnyway(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fromMainColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$fromMain(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.itemChangedColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$itemChanged(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.prefDisplayedColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$prefDisplayed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.prefConfirmedColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$prefConfirmed(), false);
        return rowIndex;
    }

    /**
     * Same rules as the single insert, applied to every object from the iterator while the table
     * and column keys are looked up once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DBBatteryOptimizationLog.class);
        long tableNativePtr = table.getNativePtr();
        DBBatteryOptimizationLogColumnInfo columnInfo = (DBBatteryOptimizationLogColumnInfo) realm.getSchema().getColumnInfo(DBBatteryOptimizationLog.class);
        long pkColumnKey = columnInfo.createdAtColKey;
        DBBatteryOptimizationLog object = null;
        while (objects.hasNext()) {
            object = (DBBatteryOptimizationLog) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice in
            // the iterator is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object from this realm only has its existing key recorded in the cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here on each object follows the single-insert path: a new row for a free key,
            // an exception for a taken one.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$createdAt();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$createdAt());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$createdAt());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$dateTime = ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$dateTime();
            if (realmGet$dateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateTimeColKey, rowIndex, realmGet$dateTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.saveTypeColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$saveType(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.finalDisplayAnywayColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$finalDisplayAnyway(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fromMainColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$fromMain(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.itemChangedColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$itemChanged(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.prefDisplayedColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$prefDisplayed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.prefConfirmedColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$prefConfirmed(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same createdAt is reused and overwritten instead
     * of raising an exception.
     */
    public static long insertOrUpdate(Realm realm, DBBatteryOptimizationLog object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DBBatteryOptimizationLog.class);
        long tableNativePtr = table.getNativePtr();
        DBBatteryOptimizationLogColumnInfo columnInfo = (DBBatteryOptimizationLogColumnInfo) realm.getSchema().getColumnInfo(DBBatteryOptimizationLog.class);
        long pkColumnKey = columnInfo.createdAtColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$createdAt();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$createdAt());
        }
        // A row is created only when no row has this key; otherwise the found row is reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$createdAt());
        }
        cache.put(object, rowIndex);
        String realmGet$dateTime = ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$dateTime();
        // Unlike insert, a null dateTime is written as an explicit null, because a reused row may
        // hold an old string that must be cleared.
        if (realmGet$dateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateTimeColKey, rowIndex, realmGet$dateTime, false);
        } else {
            // Without this branch, updating a row whose new dateTime is null would keep the
            // previous value.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateTimeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.saveTypeColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$saveType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.finalDisplayAnywayColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$finalDisplayAnyway(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fromMainColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$fromMain(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.itemChangedColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$itemChanged(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.prefDisplayedColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$prefDisplayed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.prefConfirmedColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$prefConfirmed(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: cached and same-realm objects are skipped, every other object
     * overwrites or creates its row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DBBatteryOptimizationLog.class);
        long tableNativePtr = table.getNativePtr();
        DBBatteryOptimizationLogColumnInfo columnInfo = (DBBatteryOptimizationLogColumnInfo) realm.getSchema().getColumnInfo(DBBatteryOptimizationLog.class);
        long pkColumnKey = columnInfo.createdAtColKey;
        DBBatteryOptimizationLog object = null;
        while (objects.hasNext()) {
            object = (DBBatteryOptimizationLog) objects.next();
            // Skipping cached objects keeps a repeated instance from being written twice in one
            // call.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$createdAt();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$createdAt());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$createdAt());
            }
            cache.put(object, rowIndex);
            String realmGet$dateTime = ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$dateTime();
            if (realmGet$dateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dateTimeColKey, rowIndex, realmGet$dateTime, false);
            } else {
                // As in the single form, a null dateTime clears whatever the reused row held.
                Table.nativeSetNull(tableNativePtr, columnInfo.dateTimeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.saveTypeColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$saveType(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.finalDisplayAnywayColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$finalDisplayAnyway(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fromMainColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$fromMain(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.itemChangedColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$itemChanged(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.prefDisplayedColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$prefDisplayed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.prefConfirmedColKey, rowIndex, ((gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) object).realmGet$prefConfirmed(), false);
        }
    }

    /**
     * Copies a managed row into a new plain object, using depth limits and a cache so shared
     * objects are copied once.
     */
    public static DBBatteryOptimizationLog createDetachedCopy(DBBatteryOptimizationLog realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit nothing is copied; for example currentDepth 3 with maxDepth 2
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry records the shallowest depth at which this object was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DBBatteryOptimizationLog unmanagedObject;
        // First time this row is seen: a new plain object is cached at the current depth and
        // filled below.
        if (cachedObject == null) {
            unmanagedObject = new DBBatteryOptimizationLog();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or shallower, so the earlier copy is complete enough;
                // for example cached at minDepth 1 and met at depth 2, the cached object is
                // returned.
                return (DBBatteryOptimizationLog)cachedObject.object;
            }
            unmanagedObject = (DBBatteryOptimizationLog)cachedObject.object;
            // Met at a shallower depth than before, for example cached at 2 and met at 0, so the
            // same plain object is refilled and its recorded depth lowered.
            cachedObject.minDepth = currentDepth;
        }
        gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface unmanagedCopy = (gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) unmanagedObject;
        gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface realmSource = (gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of all fields - including primary keys
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        // The target is a plain object, so these setters fill Java fields; the source getters read
        // the managed row.
        unmanagedCopy.realmSet$dateTime(realmSource.realmGet$dateTime());
        unmanagedCopy.realmSet$saveType(realmSource.realmGet$saveType());
        unmanagedCopy.realmSet$finalDisplayAnyway(realmSource.realmGet$finalDisplayAnyway());
        unmanagedCopy.realmSet$fromMain(realmSource.realmGet$fromMain());
        unmanagedCopy.realmSet$itemChanged(realmSource.realmGet$itemChanged());
        unmanagedCopy.realmSet$prefDisplayed(realmSource.realmGet$prefDisplayed());
        unmanagedCopy.realmSet$prefConfirmed(realmSource.realmGet$prefConfirmed());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the managed row realmObject with the values from newObject and
     * returns realmObject.
     */
    static DBBatteryOptimizationLog update(Realm realm, DBBatteryOptimizationLogColumnInfo columnInfo, DBBatteryOptimizationLog realmObject, DBBatteryOptimizationLog newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface realmObjectTarget = (gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) realmObject;
        gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface realmObjectSource = (gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxyInterface) newObject;
        Table table = realm.getTable(DBBatteryOptimizationLog.class);
        // The builder is applied to the existing row, so the flags govern how the write treats
        // values that equal the stored ones.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.dateTimeColKey, realmObjectSource.realmGet$dateTime());
        builder.addInteger(columnInfo.saveTypeColKey, realmObjectSource.realmGet$saveType());
        builder.addBoolean(columnInfo.finalDisplayAnywayColKey, realmObjectSource.realmGet$finalDisplayAnyway());
        builder.addBoolean(columnInfo.fromMainColKey, realmObjectSource.realmGet$fromMain());
        builder.addBoolean(columnInfo.itemChangedColKey, realmObjectSource.realmGet$itemChanged());
        builder.addBoolean(columnInfo.prefDisplayedColKey, realmObjectSource.realmGet$prefDisplayed());
        builder.addBoolean(columnInfo.prefConfirmedColKey, realmObjectSource.realmGet$prefConfirmed());

        // Writes the collected values into the row with the same primary key; the key value itself
        // is among them and matches the row.
        builder.updateExistingTopLevelObject();
        // The managed object is returned, not newObject, so the caller holds a live view of the
        // updated row.
        return realmObject;
    }

    /**
     * Builds a readable dump of all eight fields, for example "DBBatteryOptimizationLog =
     * proxy[{createdAt:5},{dateTime:null},{saveType:0},...]".
     */
    @Override
    public String toString() {
        // A deleted object or a closed realm yields "Invalid object" instead of throwing from a
        // getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Field order in the text follows the schema order, and each field is wrapped in braces
        // with commas between.
        StringBuilder stringBuilder = new StringBuilder("DBBatteryOptimizationLog = proxy[");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateTime:");
        stringBuilder.append(realmGet$dateTime() != null ? realmGet$dateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saveType:");
        stringBuilder.append(realmGet$saveType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finalDisplayAnyway:");
        stringBuilder.append(realmGet$finalDisplayAnyway());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromMain:");
        stringBuilder.append(realmGet$fromMain());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemChanged:");
        stringBuilder.append(realmGet$itemChanged());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prefDisplayed:");
        stringBuilder.append(realmGet$prefDisplayed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prefConfirmed:");
        stringBuilder.append(realmGet$prefConfirmed());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that the static helpers use to find this object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key, the same identity that equals checks apart
     * from frozen state and version.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 mixing, so swapping the path and table name gives a different hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; key 5 contributes 5,
        // and key 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file at the same version and freeze state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so only proxies of exactly this class can
        // be equal.
        if (o == null || getClass() != o.getClass()) return false;
        gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy aDBBatteryOptimizationLog = (gala_mix_app_cache_realm_DBBatteryOptimizationLogRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDBBatteryOptimizationLog.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live view of the same row are never equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different realm versions are treated as different, even for the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDBBatteryOptimizationLog.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key identifies the row inside the table, so it is compared last, once realm
        // and table already match.
        if (proxyState.getRow$realm().getObjectKey() != aDBBatteryOptimizationLog.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
