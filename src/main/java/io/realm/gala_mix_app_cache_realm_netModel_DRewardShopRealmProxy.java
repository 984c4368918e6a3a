/*
 * Binds DRewardShop objects to rows of a Realm table keyed by the integer rewardShopId, and moves
 * data between plain objects, JSON and that table. A proxy instance reads and writes its row
 * through realmGet$/realmSet$ accessors. Those accessors use column keys held in
 * DRewardShopColumnInfo and the realm, row and flags held in ProxyState. Each creation site in
 * this class fills the thread's BaseRealm.objectContext, calls new and clears the context, and
 * realm$injectObjectContext copies that context into the instance. The static methods cover import
 * from a JSON object, a JSON stream, copy, copy-or-update, insert and insert-or-update, plus
 * detaching back to plain objects and the schema this class expects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import gala.mix.app_cache.realm.netModel.DRewardShop;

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
 * Managed form of DRewardShop: instances extend the model so they can stand wherever a DRewardShop
 * is expected, and each realmGet$/realmSet$ override below reads or writes the bound row through
 * ProxyState.
 */
@SuppressWarnings("all")
public class gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy extends DRewardShop
    implements RealmObjectProxy, gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface {

    /**
     * Holds the native column key for each persisted field, looked up by name in the DRewardShop
     * object schema of an open Realm. The accessors and import methods index rows with these keys,
     * so they must come from the same schema as the table being touched.
     */
    static final class DRewardShopColumnInfo extends ColumnInfo {
        /**
         * These key values are read from the runtime schema, not fixed. They only have meaning for
         * tables of the schema they came from.
         */
        long rewardShopIdColKey;
        long iconUrlColKey;
        long nameColKey;
        long sortNoColKey;
        long countryCodeColKey;
        long listCachedAtColKey;
        long detailCachedAtColKey;

        DRewardShopColumnInfo(OsSchemaInfo schemaInfo) {
            // 7 matches the seven addColumnDetails calls below and the seven properties declared
            // in createExpectedObjectSchemaInfo.
            super(7);
            // "DRewardShop" is the same name used by createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper. All of these must stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DRewardShop");
            // Each call takes the Java field name and the internal column name, identical here,
            // and returns the column key found in the object schema.
            this.rewardShopIdColKey = addColumnDetails("rewardShopId", "rewardShopId", objectSchemaInfo);
            this.iconUrlColKey = addColumnDetails("iconUrl", "iconUrl", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.sortNoColKey = addColumnDetails("sortNo", "sortNo", objectSchemaInfo);
            this.countryCodeColKey = addColumnDetails("countryCode", "countryCode", objectSchemaInfo);
            this.listCachedAtColKey = addColumnDetails("listCachedAt", "listCachedAt", objectSchemaInfo);
            this.detailCachedAtColKey = addColumnDetails("detailCachedAt", "detailCachedAt", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base class copies its own state, then
         * copy(src, this) transfers the seven keys.
         */
        DRewardShopColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DRewardShopColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DRewardShopColumnInfo src = (DRewardShopColumnInfo) rawSrc;
            final DRewardShopColumnInfo dst = (DRewardShopColumnInfo) rawDst;
            dst.rewardShopIdColKey = src.rewardShopIdColKey;
            dst.iconUrlColKey = src.iconUrlColKey;
            dst.nameColKey = src.nameColKey;
            dst.sortNoColKey = src.sortNoColKey;
            dst.countryCodeColKey = src.countryCodeColKey;
            dst.listCachedAtColKey = src.listCachedAtColKey;
            dst.detailCachedAtColKey = src.detailCachedAtColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, together with proxyState. The accessors rely on
     * it being the column info of the Realm the row lives in.
     */
    private DRewardShopColumnInfo columnInfo;
    /**
     * Carries the realm, the bound row, the acceptDefaultValue flag, excluded fields and whether
     * construction has finished. Every accessor and hashCode/equals read through it.
     */
    private ProxyState<DRewardShop> proxyState;

    /**
     * Nothing is passed in, and proxyState is dereferenced here. So realm$injectObjectContext must
     * already have filled it from the thread's object context, which is why each creation site in
     * this class sets that context just before new. Marking construction finished moves every
     * setter from its construction branch to its write-through branch.
     */
    gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once wired, so a later call cannot rebind the proxy to whatever context
        // the thread holds at that time.
        if (this.proxyState != null) {
            return;
        }
        // The context is a per-thread slot. It holds whatever the last caller on this thread put
        // there, so it must be set immediately before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DRewardShopColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DRewardShop>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, setter calls made while under construction are dropped, so a proxy bound to
        // an existing row keeps the stored values. The context set in this class always passes
        // false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$rewardShopId() {
        // checkIfValid makes the read fail on a closed Realm or a foreign thread before the row is
        // touched. The column is a 64-bit integer, and the int cast keeps the low 32 bits, which
        // hold any value written through the int setter.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rewardShopIdColKey);
    }

    /**
     * The primary key is supplied when the row is created, through createObjectInternal or
     * OsObjectBuilder. So during construction this call is a no-op, and afterwards any change
     * throws RealmException instead of moving the row to a new key.
     */
    public void realmSet$rewardShopId(int value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key value is ignored while the object is under construction
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'rewardShopId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$iconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iconUrlColKey);
    }

    public void realmSet$iconUrl(String value) {
        // While under construction, the value is written only if acceptDefaultValue is set, and
        // the trailing true marks it as a default-value write. Once constructed, the Realm is
        // checked. Then a null clears the nullable column and any other value overwrites it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.iconUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.iconUrlColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Same two-phase pattern as realmSet$iconUrl, applied to the nullable name column.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$sortNo() {
        // sortNo is required in the schema, so the stored value is never null. The int cast
        // mirrors rewardShopId.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortNoColKey);
    }

    /**
     * No null branch is needed because the parameter is a primitive int. It widens to the stored
     * 64-bit integer.
     */
    public void realmSet$sortNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortNoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortNoColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$countryCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countryCodeColKey);
    }

    /**
     * Same two-phase pattern as realmSet$iconUrl, applied to the nullable countryCode column.
     */
    public void realmSet$countryCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.countryCodeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.countryCodeColKey, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$listCachedAt() {
        // Read at full 64-bit width, so the long cast changes nothing.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.listCachedAtColKey);
    }

    /**
     * Same two-phase pattern as realmSet$sortNo, without narrowing because the value is already
     * long.
     */
    public void realmSet$listCachedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.listCachedAtColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.listCachedAtColKey, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$detailCachedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.detailCachedAtColKey);
    }

    /**
     * Same two-phase pattern as realmSet$listCachedAt, applied to the detailCachedAt column.
     */
    public void realmSet$detailCachedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.detailCachedAtColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.detailCachedAtColKey, value);
    }

    /**
     * Describes the expected table: class DRewardShop, not embedded, with seven persisted
     * properties and no computed ones. For each property the three flags are primary key, indexed
     * and required. So rewardShopId is the required primary key, sortNo is indexed and required,
     * the three strings may be null, and both cached-at longs are required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DRewardShop", false, 7, 0);
        builder.addPersistedProperty("", "rewardShopId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "iconUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sortNo", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "countryCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "listCachedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "detailCachedAt", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the one instance built at class load rather than rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column keys for the schema passed in. Keys from one schema are not reused for
     * another.
     */
    public static DRewardShopColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DRewardShopColumnInfo(schemaInfo);
    }

    /**
     * Plain class name, identical to the internal table name used throughout this class.
     */
    public static String getSimpleClassName() {
        return "DRewardShop";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DRewardShop";
    }

    /**
     * Finds or creates the row for json's rewardShopId, then applies every other key present in
     * json. An absent key leaves the current value alone, and null clears a string. Null for
     * sortNo, listCachedAt or detailCachedAt throws IllegalArgumentException. Example: with update
     * true and a stored row 7, {"rewardShopId":7,"name":null} binds a proxy to row 7 and clears
     * only name, keeping the other five fields.
     */
    @SuppressWarnings("cast")
    public static DRewardShop createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Passed to createObjectInternal below. An empty list excludes no field.
        final List<String> excludeFields = Collections.<String> emptyList();
        DRewardShop obj = null;
        if (update) {
            Table table = realm.getTable(DRewardShop.class);
            DRewardShopColumnInfo columnInfo = (DRewardShopColumnInfo) realm.getSchema().getColumnInfo(DRewardShop.class);
            long pkColumnKey = columnInfo.rewardShopIdColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is missing. So an absent or null key skips the
            // lookup and falls through to creation, where a missing key throws.
            if (!json.isNull("rewardShopId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("rewardShopId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is bound to the found row through the thread's object context with
                // acceptDefaultValue false, so construction does not overwrite stored fields.
                // finally clears the context even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DRewardShop.class), false, Collections.<String> emptyList());
                    obj = new gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new row needs its key value up front, because realmSet$rewardShopId ignores writes
            // during construction and refuses them afterwards. The true argument lets construction
            // write default values into the new row.
            if (json.has("rewardShopId")) {
                if (json.isNull("rewardShopId")) {
                    obj = (gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy) realm.createObjectInternal(DRewardShop.class, null, true, excludeFields);
                } else {
                    obj = (gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy) realm.createObjectInternal(DRewardShop.class, json.getInt("rewardShopId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rewardShopId'.");
            }
        }
        // obj is a managed proxy on both paths by now, so each realmSet$ call below writes
        // straight to the row. The row is already found or created before any field is checked.
        final gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface objProxy = (gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) obj;
        if (json.has("iconUrl")) {
            if (json.isNull("iconUrl")) {
                objProxy.realmSet$iconUrl(null);
            } else {
                objProxy.realmSet$iconUrl((String) json.getString("iconUrl"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("sortNo")) {
            if (json.isNull("sortNo")) {
                // Required columns have no null representation, so an explicit null is rejected
                // rather than mapped to 0. The same rule applies to listCachedAt and
                // detailCachedAt.
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortNo' to null.");
            } else {
                objProxy.realmSet$sortNo((int) json.getInt("sortNo"));
            }
        }
        if (json.has("countryCode")) {
            if (json.isNull("countryCode")) {
                objProxy.realmSet$countryCode(null);
            } else {
                objProxy.realmSet$countryCode((String) json.getString("countryCode"));
            }
        }
        if (json.has("listCachedAt")) {
            if (json.isNull("listCachedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'listCachedAt' to null.");
            } else {
                objProxy.realmSet$listCachedAt((long) json.getLong("listCachedAt"));
            }
        }
        if (json.has("detailCachedAt")) {
            if (json.isNull("detailCachedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'detailCachedAt' to null.");
            } else {
                objProxy.realmSet$detailCachedAt((long) json.getLong("detailCachedAt"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged DRewardShop, then passes it to copyToRealmOrUpdate.
     * A row with the same rewardShopId is overwritten, and otherwise a new row is inserted. Unlike
     * createOrUpdateUsingJsonObject, keys absent from the stream take whatever the new DRewardShop
     * holds, not the stored values.
     */
    @SuppressWarnings("cast")
    public static DRewardShop createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is built outside the Realm, so the setters called on it are DRewardShop's
        // own, not this proxy's row-writing ones.
        final DRewardShop obj = new DRewardShop();
        final gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface objProxy = (gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rewardShopId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the exception is thrown. A null key
                    // fails the whole import.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rewardShopId' to null.");
                } else {
                    objProxy.realmSet$rewardShopId((int) reader.nextInt());
                }
                // Reached only for a non-null key, since a null one has already thrown.
                foundPrimaryKey = true;
            } else if (name.equals("iconUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$iconUrl(null);
                } else {
                    objProxy.realmSet$iconUrl((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("sortNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortNo' to null.");
                } else {
                    objProxy.realmSet$sortNo((int) reader.nextInt());
                }
            } else if (name.equals("countryCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countryCode(null);
                } else {
                    objProxy.realmSet$countryCode((String) reader.nextString());
                }
            } else if (name.equals("listCachedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'listCachedAt' to null.");
                } else {
                    objProxy.realmSet$listCachedAt((long) reader.nextLong());
                }
            } else if (name.equals("detailCachedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'detailCachedAt' to null.");
                } else {
                    objProxy.realmSet$detailCachedAt((long) reader.nextLong());
                }
            } else {
                // Unknown keys are skipped together with their values, so extra JSON members do
                // not stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read. So a stream without the key is
        // consumed to its end before failing.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rewardShopId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by setting the thread's object context, constructing, and
     * clearing the context again. acceptDefaultValue false keeps construction from overwriting the
     * row.
     */
    static gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DRewardShop.class), false, Collections.<String>emptyList());
        gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy obj = new gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed DRewardShop for object in this Realm. A live proxy from the same Realm
     * file comes back unchanged, and one from another thread is rejected. An object already
     * handled in this operation is returned from cache. With update true, a row with the same
     * rewardShopId is overwritten by update, and otherwise copy inserts a new row.
     */
    public static DRewardShop copyOrUpdate(Realm realm, DRewardShopColumnInfo columnInfo,
            DRewardShop object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen objects fail this test and continue like plain objects through the cache and copy
        // paths.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a same-file object from another
                // thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to its managed counterpart for the whole operation, so an
        // object reached twice yields one result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DRewardShop) cachedRealmObject;
        }

        DRewardShop realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DRewardShop.class);
            long pkColumnKey = columnInfo.rewardShopIdColKey;
            // The key is read through the interface, which plain objects and proxies from other
            // Realms both implement.
            long rowIndex = table.findFirstLong(pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$rewardShopId());
            if (rowIndex == Table.NO_MATCH) {
                // With no row for this key, the method falls back to copy, which creates one.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy();
                    // The pair is cached before update runs, so a repeated reference in the same
                    // operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts object's seven values as one new row and returns a proxy for it, recording the
     * source-to-copy pair in cache. A source already in cache returns its earlier copy instead of
     * a second row.
     */
    public static DRewardShop copy(Realm realm, DRewardShopColumnInfo columnInfo,
            DRewardShop realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (DRewardShop) cachedRealmObject;
        }

        Table table = realm.getTable(DRewardShop.class);
        // The builder gathers every value first, and createNewObject then creates the row with all
        // of them at once. So the primary key is present from the start.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.rewardShopIdColKey, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) realmObject).realmGet$rewardShopId());
        builder.addString(columnInfo.iconUrlColKey, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) realmObject).realmGet$iconUrl());
        builder.addString(columnInfo.nameColKey, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) realmObject).realmGet$name());
        builder.addInteger(columnInfo.sortNoColKey, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) realmObject).realmGet$sortNo());
        builder.addString(columnInfo.countryCodeColKey, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) realmObject).realmGet$countryCode());
        builder.addInteger(columnInfo.listCachedAtColKey, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) realmObject).realmGet$listCachedAt());
        builder.addInteger(columnInfo.detailCachedAtColKey, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) realmObject).realmGet$detailCachedAt());

        // createNewObject returns the new row, which newProxyInstance binds to a fresh proxy.
        gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(realmObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table with native calls, without building a proxy, and
     * returns the row's object key. A proxy already in this Realm file is not written again, and
     * its own key is returned. An existing row with the same rewardShopId makes
     * throwDuplicatePrimaryKeyException throw, so insert never overwrites.
     */
    public static long insert(Realm realm, DRewardShop object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DRewardShop.class);
        long tableNativePtr = table.getNativePtr();
        DRewardShopColumnInfo columnInfo = (DRewardShopColumnInfo) realm.getSchema().getColumnInfo(DRewardShop.class);
        long pkColumnKey = columnInfo.rewardShopIdColKey;
        long pkColumnValue = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$rewardShopId();
        // The int key is widened to long for the lookup. NO_MATCH means the key is free.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, pkColumnValue);
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$rewardShopId());
        } else {
            Table.throwDuplicatePrimaryKeyException(pkColumnValue);
        }
        // The source-to-row mapping is recorded before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$iconUrl = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$iconUrl();
        // Null strings are skipped rather than written, leaving the column as the newly created
        // row has it. name and countryCode follow the same rule.
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
        }
        String realmGet$name = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        // Required integer columns are always written. The trailing false marks these as ordinary
        // writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.sortNoColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$sortNo(), false);
        String realmGet$countryCode = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$countryCode();
        if (realmGet$countryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColKey, rowIndex, realmGet$countryCode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.listCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$listCachedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.detailCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$detailCachedAt(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, column info and key column are fetched once and reused for
     * every object. Objects already in cache are skipped, so a repeated object is written once. An
     * object whose key is already taken throws and stops the loop at that object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DRewardShop.class);
        long tableNativePtr = table.getNativePtr();
        DRewardShopColumnInfo columnInfo = (DRewardShopColumnInfo) realm.getSchema().getColumnInfo(DRewardShop.class);
        long pkColumnKey = columnInfo.rewardShopIdColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already mapped, whether earlier in this iterator or by a previous call
            // sharing the map, are not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A proxy already in this Realm file is only recorded with its existing
                        // row key.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$rewardShopId());
                long pkColumnValue = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$rewardShopId();
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$rewardShopId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(pkColumnValue);
                }
                cache.put(object, rowIndex);
                String realmGet$iconUrl = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$iconUrl();
                if (realmGet$iconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
                }
                String realmGet$name = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sortNoColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$sortNo(), false);
                String realmGet$countryCode = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$countryCode();
                if (realmGet$countryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColKey, rowIndex, realmGet$countryCode, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.listCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$listCachedAt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.detailCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$detailCachedAt(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same rewardShopId is reused instead of rejected, and every
     * column is written, nulls included, so the row ends up matching object. Example: stored row 4
     * has name "A". An object with rewardShopId 4 and name null leaves row 4 with name null and
     * the other columns taken from the object.
     */
    public static long insertOrUpdate(Realm realm, DRewardShop object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DRewardShop.class);
        long tableNativePtr = table.getNativePtr();
        DRewardShopColumnInfo columnInfo = (DRewardShopColumnInfo) realm.getSchema().getColumnInfo(DRewardShop.class);
        long pkColumnKey = columnInfo.rewardShopIdColKey;
        long pkColumnValue = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$rewardShopId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, pkColumnValue);
        // Only a missing key creates a row. This path raises no duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$rewardShopId());
        }
        cache.put(object, rowIndex);
        String realmGet$iconUrl = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
        } else {
            // The explicit null is needed because a reused row may still hold an earlier string.
            // name and countryCode are handled the same way.
            Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, false);
        }
        String realmGet$name = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sortNoColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$sortNo(), false);
        String realmGet$countryCode = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$countryCode();
        if (realmGet$countryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColKey, rowIndex, realmGet$countryCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.listCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$listCachedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.detailCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$detailCachedAt(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same skipping rules as the bulk insert. Two distinct
     * objects with the same rewardShopId in one iterator land on one row, and the later object's
     * values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DRewardShop.class);
        long tableNativePtr = table.getNativePtr();
        DRewardShopColumnInfo columnInfo = (DRewardShopColumnInfo) realm.getSchema().getColumnInfo(DRewardShop.class);
        long pkColumnKey = columnInfo.rewardShopIdColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long pkColumnValue = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$rewardShopId();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, pkColumnValue);
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$rewardShopId());
                }
                cache.put(object, rowIndex);
                String realmGet$iconUrl = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$iconUrl();
                if (realmGet$iconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, false);
                }
                String realmGet$name = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sortNoColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$sortNo(), false);
                String realmGet$countryCode = ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$countryCode();
                if (realmGet$countryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColKey, rowIndex, realmGet$countryCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.listCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$listCachedAt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.detailCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) object).realmGet$detailCachedAt(), false);
            }
        }
    }

    /**
     * Builds an unmanaged DRewardShop holding the seven values of realmObject, or returns null
     * past maxDepth or for a null source. cache maps each source to its copy and the shallowest
     * depth it was filled at. A source reached again at an equal or greater depth returns the
     * existing copy, and one reached at a smaller depth is refilled. Example: first seen at depth
     * 2 gives minDepth 2; seen again at depth 1, it is refilled and minDepth becomes 1.
     */
    public static DRewardShop createDetachedCopy(DRewardShop realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DRewardShop unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DRewardShop();
            // The copy is registered before its fields are filled, so the entry exists for any
            // later lookup in the same run.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DRewardShop) cachedObject.object;
            }
            unmanagedObject = (DRewardShop) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface unmanagedObjectProxy = (gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) unmanagedObject;
        gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface realmSource = (gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // The copy is unmanaged, so DRewardShop's own setter takes the primary key, and this
        // proxy's refusal to change it does not apply.
        unmanagedObjectProxy.realmSet$rewardShopId(realmSource.realmGet$rewardShopId());
        unmanagedObjectProxy.realmSet$iconUrl(realmSource.realmGet$iconUrl());
        unmanagedObjectProxy.realmSet$name(realmSource.realmGet$name());
        unmanagedObjectProxy.realmSet$sortNo(realmSource.realmGet$sortNo());
        unmanagedObjectProxy.realmSet$countryCode(realmSource.realmGet$countryCode());
        unmanagedObjectProxy.realmSet$listCachedAt(realmSource.realmGet$listCachedAt());
        unmanagedObjectProxy.realmSet$detailCachedAt(realmSource.realmGet$detailCachedAt());

        return unmanagedObject;
    }

    /**
     * Overwrites the stored row with all seven values from newObject through
     * updateExistingTopLevelObject, then returns realmObject, the proxy already bound to that row.
     * copyOrUpdate calls this only after finding the row by rewardShopId, so the key written
     * equals the row's own.
     */
    static DRewardShop update(Realm realm, DRewardShopColumnInfo columnInfo, DRewardShop realmObject,
            DRewardShop newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface realmObjectTarget = (gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) realmObject;
        gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface realmObjectSource = (gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface) newObject;
        Table table = realm.getTable(DRewardShop.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.rewardShopIdColKey, realmObjectSource.realmGet$rewardShopId());
        builder.addString(columnInfo.iconUrlColKey, realmObjectSource.realmGet$iconUrl());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addInteger(columnInfo.sortNoColKey, realmObjectSource.realmGet$sortNo());
        builder.addString(columnInfo.countryCodeColKey, realmObjectSource.realmGet$countryCode());
        builder.addInteger(columnInfo.listCachedAtColKey, realmObjectSource.realmGet$listCachedAt());
        builder.addInteger(columnInfo.detailCachedAtColKey, realmObjectSource.realmGet$detailCachedAt());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Validity is checked first, so an invalid object prints a fixed text instead of reaching the
     * getters, which call checkIfValid. Null strings print as null. Example: DRewardShop =
     * proxy[{rewardShopId:3},{iconUrl:null},{name:A},{sortNo:1},{countryCode:null},{listCachedAt:0},{detailCachedAt:0}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DRewardShop = proxy[");
        stringBuilder.append("{rewardShopId:");
        stringBuilder.append(realmGet$rewardShopId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconUrl:");
        stringBuilder.append(realmGet$iconUrl() != null ? realmGet$iconUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortNo:");
        stringBuilder.append(realmGet$sortNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryCode:");
        stringBuilder.append(realmGet$countryCode() != null ? realmGet$countryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listCachedAt:");
        stringBuilder.append(realmGet$listCachedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailCachedAt:");
        stringBuilder.append(realmGet$detailCachedAt());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash identifies the row, not its contents. It mixes realm path, table name and object
     * key with the usual 17 and 31 scheme. It ignores version and frozen state, which equals does
     * check, so equal proxies always hash alike, while some unequal ones may collide.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to int by XOR of its two halves. Example: key 5 gives 5 ^ 0 =
        // 5, and key 2^32 + 1 gives 1 ^ 1, which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same class with matching Realm path, frozen state, version ID, table name
     * and object key. Field values are never compared, so a live proxy and a frozen snapshot of
     * the same row differ, as do snapshots from different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy aDRewardShop = (gala_mix_app_cache_realm_netModel_DRewardShopRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDRewardShop.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies whose Realm instances are at different versions are unequal even when they point
        // at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDRewardShop.proxyState.getRow$realm().getTable().getName();
        // The table name is compared with the same null-safe rule as the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after everything that scopes them: path, frozen state,
        // version and table.
        if (proxyState.getRow$realm().getObjectKey() != aDRewardShop.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
