/*
 * Binds DDeviceBatterySetting objects to rows of a table keyed by the string column localId, with
 * int, long, boolean and string columns plus link lists to DPermissionImage and DAppData rows.
 * Column keys are resolved once per schema into the nested column-info class. Each proxy takes its
 * realm, row and column info from the thread's object context, which every construction site here
 * fills just before the constructor runs and clears afterwards. Accessors check that the realm is
 * valid, then read or write the row. Static methods import JSON objects, JSON streams and
 * unmanaged instances, and build detached copies. They pass an identity cache so that objects
 * already handled are reused and cycles between linked objects end.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import gala.mix.app_cache.realm.netModel.DAppData;
import gala.mix.app_cache.realm.netModel.DDeviceBatterySetting;
import gala.mix.app_cache.realm.netModel.DPermissionImage;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static methods below cast both plain model instances and proxies to the generated interface,
 * so they can read fields the same way whether or not the source object is managed. Only the
 * proxy's own accessors go through a row.
 */
@SuppressWarnings("all")
public class gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy extends DDeviceBatterySetting
    implements RealmObjectProxy, gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface {

    /**
     * Holds one column key per persisted field, ten in all, matching the ten properties declared
     * in createExpectedObjectSchemaInfo. Each key is what the row and table calls below use to
     * address a column, so a field added to the schema needs a key here, a lookup in the schema
     * constructor and a line in copy.
     */
    static final class DDeviceBatterySettingColumnInfo extends ColumnInfo {
        long localIdColKey;
        long idColKey;
        long checksumColKey;
        long titleColKey;
        long packageNameColKey;
        long activityNameColKey;
        long imgDataColKey;
        long appDataColKey;
        long cachedAtColKey;
        long isAutoSettingColKey;

        /**
         * Looks up each key by property name in the "DDeviceBatterySetting" object schema of the
         * opened file. The argument to super sizes the base class for the ten columns registered
         * after it. Both name arguments are the same because no field uses a different stored
         * name.
         */
        DDeviceBatterySettingColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DDeviceBatterySetting");
            this.localIdColKey = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.checksumColKey = addColumnDetails("checksum", "checksum", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.packageNameColKey = addColumnDetails("packageName", "packageName", objectSchemaInfo);
            this.activityNameColKey = addColumnDetails("activityName", "activityName", objectSchemaInfo);
            this.imgDataColKey = addColumnDetails("imgData", "imgData", objectSchemaInfo);
            this.appDataColKey = addColumnDetails("appData", "appData", objectSchemaInfo);
            this.cachedAtColKey = addColumnDetails("cachedAt", "cachedAt", objectSchemaInfo);
            this.isAutoSettingColKey = addColumnDetails("isAutoSetting", "isAutoSetting", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info object. The base constructor handles the shared
         * state and the mutable flag, and copy then carries over the ten typed keys that the base
         * class does not know about.
         */
        DDeviceBatterySettingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DDeviceBatterySettingColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DDeviceBatterySettingColumnInfo src = (DDeviceBatterySettingColumnInfo) rawSrc;
            final DDeviceBatterySettingColumnInfo dst = (DDeviceBatterySettingColumnInfo) rawDst;
            dst.localIdColKey = src.localIdColKey;
            dst.idColKey = src.idColKey;
            dst.checksumColKey = src.checksumColKey;
            dst.titleColKey = src.titleColKey;
            dst.packageNameColKey = src.packageNameColKey;
            dst.activityNameColKey = src.activityNameColKey;
            dst.imgDataColKey = src.imgDataColKey;
            dst.appDataColKey = src.appDataColKey;
            dst.cachedAtColKey = src.cachedAtColKey;
            dst.isAutoSettingColKey = src.isAutoSettingColKey;
        }
    }

    /**
     * Passed as the alias argument of every schema-builder call below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, and then handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState are filled only by realm$injectObjectContext. Every accessor
     * dereferences them, so they must be set before any accessor is called.
     */
    private DDeviceBatterySettingColumnInfo columnInfo;
    private ProxyState<DDeviceBatterySetting> proxyState;
    /**
     * Lazily built wrappers for the two list columns, created on the first get and reused
     * afterwards. The list setters write through a fresh OsList of the row instead of replacing
     * these fields.
     */
    private RealmList<DPermissionImage> imgDataRealmList;
    private RealmList<DAppData> appDataRealmList;

    /**
     * proxyState has to be non-null here already, which is why each caller fills the object
     * context before calling new. Marking construction finished switches the setters from their
     * construction rules to normal row writes.
     */
    gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DDeviceBatterySettingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DDeviceBatterySetting>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$localId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localIdColKey);
    }

    /**
     * While the proxy is under construction the value is ignored whatever the accept-default flag
     * says, because the key was already fixed when the row was created with it. After
     * construction, every call throws, even one that passes the current value.
     */
    public void realmSet$localId(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }

    /**
     * Integer columns are read as long and narrowed to int. The cast keeps the low 32 bits; values
     * written through realmSet$id always fit.
     */
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Under construction, the write is dropped unless the context accepts default values; if it
     * does, the value goes through the table with the trailing true, which marks it as a default.
     * After construction, the method checks validity and writes through the row.
     * realmSet$checksum, realmSet$cachedAt and realmSet$isAutoSetting follow the same two paths.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.idColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
    }

    /**
     * Same narrowing read as realmGet$id, applied to the checksum column.
     */
    public int realmGet$checksum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.checksumColKey);
    }

    /**
     * Required integer column, so this setter has no null branch; JSON imports reject a null
     * checksum before they get here.
     */
    public void realmSet$checksum(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.checksumColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.checksumColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Nullable string setter: null becomes an explicit setNull on both the construction path and
     * the normal path, so a stored null and a stored empty string stay distinct. packageName and
     * activityName use the same logic.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.titleColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.titleColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$packageName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.packageNameColKey);
    }

    /**
     * Mirrors realmSet$title on the packageName column, including null handling and the
     * construction-time default rules.
     */
    public void realmSet$packageName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.packageNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.packageNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.packageNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.packageNameColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$activityName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activityNameColKey);
    }

    /**
     * Mirrors realmSet$title on the activityName column.
     */
    public void realmSet$activityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.activityNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.activityNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activityNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.activityNameColKey, value);
    }

    /**
     * The first call wraps the row's list column in a RealmList typed for DPermissionImage. Later
     * calls return the same wrapper, so callers holding the earlier instance see the same list.
     */
    public RealmList<DPermissionImage> realmGet$imgData() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imgDataRealmList != null) {
            return imgDataRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imgDataColKey);
            imgDataRealmList = new RealmList<DPermissionImage>(DPermissionImage.class, osList, proxyState.getRealm$realm());
            return imgDataRealmList;
        }
    }

    /**
     * Under construction, the write is skipped when defaults are not accepted or when "imgData" is
     * excluded. createOrUpdateUsingJsonObject excludes it when the JSON carries the list, which it
     * then fills itself. An unmanaged list is rebuilt with each unmanaged element copied into the
     * realm, while null and already-managed elements are kept as they are. Control then falls
     * through to the shared write below, which also runs after construction.
     */
    public void realmSet$imgData(RealmList<DPermissionImage> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("imgData")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DPermissionImage> original = value;
                value = new RealmList<DPermissionImage>();
                for (DPermissionImage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Each element is cast to a proxy to read its object key, so every element must be a
        // managed object by this point. checkValidObject runs before each key is taken.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imgDataColKey);
        int objects = (value == null) ? 0 : value.size();
        // Equal sizes let each slot be overwritten in place. For example, with 3 stored links and
        // 3 new ones, setRow runs on slots 0 to 2. With 3 stored and 2 new, the list is emptied
        // and 2 rows are appended. A null value empties the list and returns.
        if (value != null && objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                DPermissionImage linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                DPermissionImage linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazily wraps the appData list column in the same way as realmGet$imgData, and caches it in
     * appDataRealmList.
     */
    public RealmList<DAppData> realmGet$appData() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (appDataRealmList != null) {
            return appDataRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.appDataColKey);
            appDataRealmList = new RealmList<DAppData>(DAppData.class, osList, proxyState.getRealm$realm());
            return appDataRealmList;
        }
    }

    /**
     * Same steps as realmSet$imgData for DAppData: construction-time skips, including the
     * "appData" exclusion, copying of unmanaged elements, then the in-place overwrite or the
     * clear-and-append.
     */
    public void realmSet$appData(RealmList<DAppData> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("appData")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DAppData> original = value;
                value = new RealmList<DAppData>();
                for (DAppData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.appDataColKey);
        // The rule is the same as for imgData: matching sizes reuse slots, any other size,
        // including a null value, removes every link first.
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                DAppData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                DAppData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public long realmGet$cachedAt() {
        // A long column is read without narrowing, so no range is lost for cachedAt.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.cachedAtColKey);
    }

    /**
     * Same construction and normal paths as realmSet$id, but with a full long value.
     */
    public void realmSet$cachedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.cachedAtColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cachedAtColKey, value);
    }

    public boolean realmGet$isAutoSetting() {
        // Required boolean column, read straight from the row.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAutoSettingColKey);
    }

    /**
     * Boolean setter with the same construction-time default handling as the integer setters.
     */
    public void realmSet$isAutoSetting(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isAutoSettingColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAutoSettingColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two counts size the builder for ten persisted properties and no computed ones. The
        // names added below must match the names looked up in the column-info constructor, or
        // those lookups find no column.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DDeviceBatterySetting", false, 10, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty(NO_ALIAS, "localId", RealmFieldType.STRING, true, false, false);
        // id, checksum, cachedAt and isAutoSetting are required, which is why the JSON paths throw
        // on null for them. localId is the primary key but not required, so a null key is a legal
        // value and the lookups use findFirstNull for it.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "checksum", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "packageName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "activityName", RealmFieldType.STRING, false, false, false);
        // List links store references to rows of the named classes; the element type comes from
        // the class-name argument, not from a Java type.
        builder.addPersistedLinkProperty(NO_ALIAS, "imgData", RealmFieldType.LIST, "DPermissionImage");
        builder.addPersistedLinkProperty(NO_ALIAS, "appData", RealmFieldType.LIST, "DAppData");
        builder.addPersistedProperty(NO_ALIAS, "cachedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isAutoSetting", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared schema description built at class initialisation; no new object is built
     * per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for a given opened schema, so the keys come from that file and not
     * from the expected schema above.
     */
    public static DDeviceBatterySettingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DDeviceBatterySettingColumnInfo(schemaInfo);
    }

    /**
     * The table's class name, which is the same string as INTERNAL_CLASS_NAME and the name used in
     * the schema lookups.
     */
    public static String getSimpleClassName() {
        return "DDeviceBatterySetting";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DDeviceBatterySetting";
    }

    @SuppressWarnings("cast")
    public static DDeviceBatterySetting createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Sized for the two list fields, the only names ever added to it.
        final List<String> excludeFields = new ArrayList<String>(2);
        DDeviceBatterySetting obj = null;
        if (update) {
            Table table = realm.getTable(DDeviceBatterySetting.class);
            DDeviceBatterySettingColumnInfo columnInfo = (DDeviceBatterySettingColumnInfo) realm.getSchema().getColumnInfo(DDeviceBatterySetting.class);
            long pkColumnKey = columnInfo.localIdColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("localId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("localId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so constructing the proxy for an existing
                    // row leaves its stored values alone. The finally block clears the context
                    // even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DDeviceBatterySetting.class), false, Collections.<String> emptyList());
                    obj = new io.realm.gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // The list fields are excluded only when the JSON carries them. Their construction-time
        // defaults are then skipped, and the loops further down fill them from the JSON.
        if (obj == null) {
            if (json.has("imgData")) {
                excludeFields.add("imgData");
            }
            if (json.has("appData")) {
                excludeFields.add("appData");
            }
            if (json.has("localId")) {
                if (json.isNull("localId")) {
                    // The third argument asks for default values to be applied during
                    // construction, apart from the excluded lists. The primary key is set here, at
                    // creation, since realmSet$localId ignores writes made during construction.
                    obj = (io.realm.gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy) realm.createObjectInternal(DDeviceBatterySetting.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy) realm.createObjectInternal(DDeviceBatterySetting.class, json.getString("localId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'localId'.");
            }
        }
        final gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface objProxy = (gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) obj;
        // Example: on an update of an existing row with {"localId":"a","id":null}, the null id
        // throws before any later field is touched. Values set earlier in this call, and the row
        // found by key, stay as they are.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("checksum")) {
            if (json.isNull("checksum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'checksum' to null.");
            } else {
                objProxy.realmSet$checksum((int) json.getInt("checksum"));
            }
        }
        // JSON null maps to a stored null for the nullable string fields; a missing key leaves the
        // current value in place.
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("packageName")) {
            if (json.isNull("packageName")) {
                objProxy.realmSet$packageName(null);
            } else {
                objProxy.realmSet$packageName((String) json.getString("packageName"));
            }
        }
        if (json.has("activityName")) {
            if (json.isNull("activityName")) {
                objProxy.realmSet$activityName(null);
            } else {
                objProxy.realmSet$activityName((String) json.getString("activityName"));
            }
        }
        if (json.has("imgData")) {
            if (json.isNull("imgData")) {
                objProxy.realmSet$imgData(null);
            } else {
                // The list is cleared first and then rebuilt in JSON order. Each element is
                // created or updated through the DPermissionImage proxy with the same update flag,
                // so nested objects follow the parent's mode.
                objProxy.realmGet$imgData().clear();
                JSONArray array = json.getJSONArray("imgData");
                for (int i = 0; i < array.length(); i++) {
                    DPermissionImage item = gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$imgData().add(item);
                }
            }
        }
        if (json.has("appData")) {
            if (json.isNull("appData")) {
                objProxy.realmSet$appData(null);
            } else {
                // Same clear-and-rebuild as imgData, delegating each element to the DAppData
                // proxy.
                objProxy.realmGet$appData().clear();
                JSONArray array = json.getJSONArray("appData");
                for (int i = 0; i < array.length(); i++) {
                    DAppData item = gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$appData().add(item);
                }
            }
        }
        // getLong keeps the full range, while the id and checksum reads above go through getInt.
        if (json.has("cachedAt")) {
            if (json.isNull("cachedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cachedAt' to null.");
            } else {
                objProxy.realmSet$cachedAt((long) json.getLong("cachedAt"));
            }
        }
        if (json.has("isAutoSetting")) {
            if (json.isNull("isAutoSetting")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAutoSetting' to null.");
            } else {
                objProxy.realmSet$isAutoSetting((boolean) json.getBoolean("isAutoSetting"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static DDeviceBatterySetting createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final DDeviceBatterySetting obj = new DDeviceBatterySetting();
        final gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface objProxy = (gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasLocalId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("localId")) {
                // The key may be null, but it must appear. hasLocalId records that the name was
                // seen, whatever its value was.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$localId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$localId(null);
                }
                hasLocalId = true;
            } else if (name.equals("id")) {
                // The null token is consumed before the exception is thrown, so the reader stays
                // aligned on the next token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("checksum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'checksum' to null.");
                } else {
                    objProxy.realmSet$checksum((int) reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("packageName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$packageName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$packageName(null);
                }
            } else if (name.equals("activityName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$activityName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$activityName(null);
                }
            } else if (name.equals("imgData")) {
                // A JSON null stores a null list on the unmanaged object. An array installs a new
                // list and appends each element as parsed by the linked class's stream method,
                // reading exactly one array from the reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imgData(null);
                } else {
                    objProxy.realmSet$imgData(new RealmList<DPermissionImage>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DPermissionImage item = gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$imgData().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("appData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appData(null);
                } else {
                    objProxy.realmSet$appData(new RealmList<DAppData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DAppData item = gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$appData().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("cachedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cachedAt' to null.");
                } else {
                    objProxy.realmSet$cachedAt((long) reader.nextLong());
                }
            } else if (name.equals("isAutoSetting")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAutoSetting' to null.");
                } else {
                    objProxy.realmSet$isAutoSetting((boolean) reader.nextBoolean());
                }
            } else {
                // Skipping the whole value, including nested objects or arrays, keeps the reader
                // in step for the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the whole object is consumed even when localId turns
        // out to be missing.
        if (!hasLocalId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'localId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. acceptDefaultValue is false, so nothing is written during
     * construction, and the context is cleared right after so the next construction does not pick
     * it up.
     */
    static gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DDeviceBatterySetting.class), false, Collections.<String> emptyList());
        io.realm.gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy obj = new io.realm.gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static DDeviceBatterySetting copyOrUpdate(Realm realm, DDeviceBatterySettingColumnInfo columnInfo, DDeviceBatterySetting object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, unfrozen source from another thread is rejected. One from the same file path
        // is returned as is, since it is already stored there. Frozen objects and objects from
        // other files go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returning a cached result makes repeated or circular references to one source map to the
        // same stored object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DDeviceBatterySetting) cachedRealmObject;
        }

        DDeviceBatterySetting realmObject = null;
        boolean canUpdate = update;
        // Only update mode looks for an existing row. If no row has the key, canUpdate becomes
        // false and a fresh copy is made, but the original update flag still goes to copy, so
        // linked children can update their own rows.
        if (canUpdate) {
            Table table = realm.getTable(DDeviceBatterySetting.class);
            long pkColumnKey = columnInfo.localIdColKey;
            String value = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$localId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy();
                    // The proxy is cached before update runs, so children that link back to this
                    // object resolve to it instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and a stored row whose localId is "x", a source with localId
        // "x" goes through update and overwrites that row. With update false, copy always runs and
        // creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every scalar value, including the primary key, then fills the two
     * link lists. Each list element is taken from the cache if already handled, otherwise it goes
     * through the linked class's copyOrUpdate.
     */
    public static DDeviceBatterySetting copy(Realm realm, DDeviceBatterySettingColumnInfo columnInfo, DDeviceBatterySetting newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DDeviceBatterySetting) cachedRealmObject;
        }

        gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface realmObjectSource = (gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) newObject;

        Table table = realm.getTable(DDeviceBatterySetting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.localIdColKey, realmObjectSource.realmGet$localId());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.checksumColKey, realmObjectSource.realmGet$checksum());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.packageNameColKey, realmObjectSource.realmGet$packageName());
        builder.addString(columnInfo.activityNameColKey, realmObjectSource.realmGet$activityName());
        builder.addInteger(columnInfo.cachedAtColKey, realmObjectSource.realmGet$cachedAt());
        builder.addBoolean(columnInfo.isAutoSettingColKey, realmObjectSource.realmGet$isAutoSetting());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy for the new row comes from newProxyInstance, which binds it without writing
        // default values over the ones the builder just stored.
        gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<DPermissionImage> imgDataList = realmObjectSource.realmGet$imgData();
        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // and then appended in source order.
        if (imgDataList != null) {
            RealmList<DPermissionImage> imgDataRealmList = realmObjectCopy.realmGet$imgData();
            imgDataRealmList.clear();
            for (int i = 0; i < imgDataList.size(); i++) {
                DPermissionImage imgDataItem = imgDataList.get(i);
                DPermissionImage cacheimgData = (DPermissionImage) cache.get(imgDataItem);
                if (cacheimgData != null) {
                    imgDataRealmList.add(cacheimgData);
                } else {
                    imgDataRealmList.add(gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.DPermissionImageColumnInfo) realm.getSchema().getColumnInfo(DPermissionImage.class), imgDataItem, update, cache, flags));
                }
            }
        }

        RealmList<DAppData> appDataList = realmObjectSource.realmGet$appData();
        if (appDataList != null) {
            RealmList<DAppData> appDataRealmList = realmObjectCopy.realmGet$appData();
            appDataRealmList.clear();
            for (int i = 0; i < appDataList.size(); i++) {
                DAppData appDataItem = appDataList.get(i);
                DAppData cacheappData = (DAppData) cache.get(appDataItem);
                if (cacheappData != null) {
                    appDataRealmList.add(cacheappData);
                } else {
                    appDataRealmList.add(gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.DAppDataColumnInfo) realm.getSchema().getColumnInfo(DAppData.class), appDataItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes through native table calls without building proxies and returns the new row's object
     * key. A managed object already in this file just returns its key. Finding an existing row
     * with the same localId, null included, throws a duplicate-key exception instead of
     * overwriting it.
     */
    public static long insert(Realm realm, DDeviceBatterySetting object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DDeviceBatterySetting.class);
        long tableNativePtr = table.getNativePtr();
        DDeviceBatterySettingColumnInfo columnInfo = (DDeviceBatterySettingColumnInfo) realm.getSchema().getColumnInfo(DDeviceBatterySetting.class);
        long pkColumnKey = columnInfo.localIdColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$localId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the lists are written, so an element that links back to this
        // object finds it instead of inserting again.
        cache.put(object, rowIndex);
        long nativeObjPtr = rowIndex;
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.checksumColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$checksum(), false);
        // Null strings are skipped and not written as null, since the row was just created and
        // nothing older has to be overwritten.
        String realmGet$title = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, nativeObjPtr, realmGet$title, false);
        }
        String realmGet$packageName = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$packageName();
        if (realmGet$packageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageNameColKey, nativeObjPtr, realmGet$packageName, false);
        }
        String realmGet$activityName = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$activityName();
        if (realmGet$activityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activityNameColKey, nativeObjPtr, realmGet$activityName, false);
        }

        RealmList<DPermissionImage> realmGet$imgData = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$imgData();
        // Each element is taken from the cache, or else inserted through the linked class; both
        // paths give an object key that is then appended. A null list adds nothing.
        if (realmGet$imgData != null) {
            OsList imgDataOsList = new OsList(table.getUncheckedRow(nativeObjPtr), columnInfo.imgDataColKey);
            for (DPermissionImage imgDataItem : realmGet$imgData) {
                Long cacheItemIndimgData = cache.get(imgDataItem);
                if (cacheItemIndimgData == null) {
                    cacheItemIndimgData = gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.insert(realm, imgDataItem, cache);
                }
                imgDataOsList.addRow(cacheItemIndimgData);
            }
        }

        RealmList<DAppData> realmGet$appData = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$appData();
        if (realmGet$appData != null) {
            OsList appDataOsList = new OsList(table.getUncheckedRow(nativeObjPtr), columnInfo.appDataColKey);
            for (DAppData appDataItem : realmGet$appData) {
                Long cacheItemIndappData = cache.get(appDataItem);
                if (cacheItemIndappData == null) {
                    cacheItemIndappData = gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.insert(realm, appDataItem, cache);
                }
                appDataOsList.addRow(cacheItemIndappData);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cachedAtColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$cachedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutoSettingColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$isAutoSetting(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator. Objects already in the cache are skipped, and managed objects of this file
     * are only recorded by their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DDeviceBatterySetting.class);
        long tableNativePtr = table.getNativePtr();
        DDeviceBatterySettingColumnInfo columnInfo = (DDeviceBatterySettingColumnInfo) realm.getSchema().getColumnInfo(DDeviceBatterySetting.class);
        long pkColumnKey = columnInfo.localIdColKey;
        DDeviceBatterySetting object = null;
        while (objects.hasNext()) {
            object = (DDeviceBatterySetting) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$localId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single-object insert, a key that already exists throws, and the
                    // batch stops there.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                long nativeObjPtr = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.checksumColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$checksum(), false);
                String realmGet$title = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, nativeObjPtr, realmGet$title, false);
                }
                String realmGet$packageName = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$packageName();
                if (realmGet$packageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packageNameColKey, nativeObjPtr, realmGet$packageName, false);
                }
                String realmGet$activityName = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$activityName();
                if (realmGet$activityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.activityNameColKey, nativeObjPtr, realmGet$activityName, false);
                }

                RealmList<DPermissionImage> realmGet$imgData = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$imgData();
                if (realmGet$imgData != null) {
                    OsList imgDataOsList = new OsList(table.getUncheckedRow(nativeObjPtr), columnInfo.imgDataColKey);
                    for (DPermissionImage imgDataItem : realmGet$imgData) {
                        Long cacheItemIndimgData = cache.get(imgDataItem);
                        if (cacheItemIndimgData == null) {
                            cacheItemIndimgData = gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.insert(realm, imgDataItem, cache);
                        }
                        imgDataOsList.addRow(cacheItemIndimgData);
                    }
                }

                RealmList<DAppData> realmGet$appData = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$appData();
                if (realmGet$appData != null) {
                    OsList appDataOsList = new OsList(table.getUncheckedRow(nativeObjPtr), columnInfo.appDataColKey);
                    for (DAppData appDataItem : realmGet$appData) {
                        Long cacheItemIndappData = cache.get(appDataItem);
                        if (cacheItemIndappData == null) {
                            cacheItemIndappData = gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.insert(realm, appDataItem, cache);
                        }
                        appDataOsList.addRow(cacheItemIndappData);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cachedAtColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$cachedAt(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutoSettingColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$isAutoSetting(), false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same localId is reused and overwritten
     * instead of causing an error. Because that row may hold older data, null strings are written
     * as explicit nulls and both lists are rebuilt from the source.
     */
    public static long insertOrUpdate(Realm realm, DDeviceBatterySetting object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DDeviceBatterySetting.class);
        long tableNativePtr = table.getNativePtr();
        DDeviceBatterySettingColumnInfo columnInfo = (DDeviceBatterySettingColumnInfo) realm.getSchema().getColumnInfo(DDeviceBatterySetting.class);
        long pkColumnKey = columnInfo.localIdColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$localId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        long nativeObjPtr = rowIndex;
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.checksumColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$checksum(), false);
        String realmGet$title = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, nativeObjPtr, realmGet$title, false);
        } else {
            // Without this branch, an existing row would keep its old title when the new object
            // carries null.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, nativeObjPtr, false);
        }
        String realmGet$packageName = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$packageName();
        if (realmGet$packageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageNameColKey, nativeObjPtr, realmGet$packageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packageNameColKey, nativeObjPtr, false);
        }
        String realmGet$activityName = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$activityName();
        if (realmGet$activityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activityNameColKey, nativeObjPtr, realmGet$activityName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activityNameColKey, nativeObjPtr, false);
        }

        // Example: stored list of 2 links, source of 2 items, so both slots are overwritten with
        // setRow. Source of 3 items, so the list is emptied and 3 keys are appended. A null source
        // leaves the list empty.
        OsList imgDataOsList = new OsList(table.getUncheckedRow(nativeObjPtr), columnInfo.imgDataColKey);
        RealmList<DPermissionImage> imgDataList = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$imgData();
        if (imgDataList != null && imgDataList.size() == imgDataOsList.size()) {
            // Update Existing List
            int objects = imgDataList.size();
            for (int i = 0; i < objects; i++) {
                DPermissionImage imgDataItem = imgDataList.get(i);
                Long cacheItemIndimgData = cache.get(imgDataItem);
                if (cacheItemIndimgData == null) {
                    // Elements that are not yet cached are upserted recursively, so nested objects
                    // are also matched on their own primary keys.
                    cacheItemIndimgData = gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.insertOrUpdate(realm, imgDataItem, cache);
                }
                imgDataOsList.setRow(i, cacheItemIndimgData);
            }
        } else {
            imgDataOsList.removeAll();
            if (imgDataList != null) {
                for (DPermissionImage imgDataItem : imgDataList) {
                    Long cacheItemIndimgData = cache.get(imgDataItem);
                    if (cacheItemIndimgData == null) {
                        cacheItemIndimgData = gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.insertOrUpdate(realm, imgDataItem, cache);
                    }
                    imgDataOsList.addRow(cacheItemIndimgData);
                }
            }
        }

        OsList appDataOsList = new OsList(table.getUncheckedRow(nativeObjPtr), columnInfo.appDataColKey);
        RealmList<DAppData> appDataList = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$appData();
        if (appDataList != null && appDataList.size() == appDataOsList.size()) {
            // Update Existing List
            int objects = appDataList.size();
            for (int i = 0; i < objects; i++) {
                DAppData appDataItem = appDataList.get(i);
                Long cacheItemIndappData = cache.get(appDataItem);
                if (cacheItemIndappData == null) {
                    cacheItemIndappData = gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.insertOrUpdate(realm, appDataItem, cache);
                }
                appDataOsList.setRow(i, cacheItemIndappData);
            }
        } else {
            appDataOsList.removeAll();
            if (appDataList != null) {
                for (DAppData appDataItem : appDataList) {
                    Long cacheItemIndappData = cache.get(appDataItem);
                    if (cacheItemIndappData == null) {
                        cacheItemIndappData = gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.insertOrUpdate(realm, appDataItem, cache);
                    }
                    appDataOsList.addRow(cacheItemIndappData);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cachedAtColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$cachedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutoSettingColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$isAutoSetting(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps. It skips objects already in the
     * cache, so an object that appears twice in the iterator is written only once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DDeviceBatterySetting.class);
        long tableNativePtr = table.getNativePtr();
        DDeviceBatterySettingColumnInfo columnInfo = (DDeviceBatterySettingColumnInfo) realm.getSchema().getColumnInfo(DDeviceBatterySetting.class);
        long pkColumnKey = columnInfo.localIdColKey;
        DDeviceBatterySetting object = null;
        while (objects.hasNext()) {
            object = (DDeviceBatterySetting) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$localId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                long nativeObjPtr = rowIndex;
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.checksumColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$checksum(), false);
                String realmGet$title = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, nativeObjPtr, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, nativeObjPtr, false);
                }
                String realmGet$packageName = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$packageName();
                if (realmGet$packageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packageNameColKey, nativeObjPtr, realmGet$packageName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.packageNameColKey, nativeObjPtr, false);
                }
                String realmGet$activityName = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$activityName();
                if (realmGet$activityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.activityNameColKey, nativeObjPtr, realmGet$activityName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.activityNameColKey, nativeObjPtr, false);
                }

                OsList imgDataOsList = new OsList(table.getUncheckedRow(nativeObjPtr), columnInfo.imgDataColKey);
                RealmList<DPermissionImage> imgDataList = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$imgData();
                if (imgDataList != null && imgDataList.size() == imgDataOsList.size()) {
                    // Update Existing List
                    int objectsCount = imgDataList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        DPermissionImage imgDataItem = imgDataList.get(i);
                        Long cacheItemIndimgData = cache.get(imgDataItem);
                        if (cacheItemIndimgData == null) {
                            cacheItemIndimgData = gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.insertOrUpdate(realm, imgDataItem, cache);
                        }
                        imgDataOsList.setRow(i, cacheItemIndimgData);
                    }
                } else {
                    imgDataOsList.removeAll();
                    if (imgDataList != null) {
                        for (DPermissionImage imgDataItem : imgDataList) {
                            Long cacheItemIndimgData = cache.get(imgDataItem);
                            if (cacheItemIndimgData == null) {
                                cacheItemIndimgData = gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.insertOrUpdate(realm, imgDataItem, cache);
                            }
                            imgDataOsList.addRow(cacheItemIndimgData);
                        }
                    }
                }

                OsList appDataOsList = new OsList(table.getUncheckedRow(nativeObjPtr), columnInfo.appDataColKey);
                RealmList<DAppData> appDataList = ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$appData();
                if (appDataList != null && appDataList.size() == appDataOsList.size()) {
                    // Update Existing List
                    int objectsCount = appDataList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        DAppData appDataItem = appDataList.get(i);
                        Long cacheItemIndappData = cache.get(appDataItem);
                        if (cacheItemIndappData == null) {
                            cacheItemIndappData = gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.insertOrUpdate(realm, appDataItem, cache);
                        }
                        appDataOsList.setRow(i, cacheItemIndappData);
                    }
                } else {
                    appDataOsList.removeAll();
                    if (appDataList != null) {
                        for (DAppData appDataItem : appDataList) {
                            Long cacheItemIndappData = cache.get(appDataItem);
                            if (cacheItemIndappData == null) {
                                cacheItemIndappData = gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.insertOrUpdate(realm, appDataItem, cache);
                            }
                            appDataOsList.addRow(cacheItemIndappData);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cachedAtColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$cachedAt(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAutoSettingColKey, nativeObjPtr, ((gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) object).realmGet$isAutoSetting(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a stored object, copying links down to maxDepth. A call deeper
     * than maxDepth, or with a null object, returns null. The cache maps each source object to its
     * copy and to the smallest depth at which it was filled.
     */
    public static DDeviceBatterySetting createDetachedCopy(DDeviceBatterySetting realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DDeviceBatterySetting unmanagedObject;
        // A first visit creates the copy and caches it before any field is copied, so that cycles
        // back to this object return the same copy.
        if (cachedObject == null) {
            unmanagedObject = new DDeviceBatterySetting();
            // Reference the Unmanaged object, so we can modify it
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth){
                return (DDeviceBatterySetting)cachedObject.object;
            }
            unmanagedObject = (DDeviceBatterySetting)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface unmanagedCopy = (gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) unmanagedObject;
        gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface realmSource = (gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of localId
        unmanagedCopy.realmSet$localId(realmSource.realmGet$localId());

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of checksum
        unmanagedCopy.realmSet$checksum(realmSource.realmGet$checksum());

        // Deep copy of title
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        // Deep copy of packageName
        unmanagedCopy.realmSet$packageName(realmSource.realmGet$packageName());

        // Deep copy of activityName
        unmanagedCopy.realmSet$activityName(realmSource.realmGet$activityName());

        // Deep copy of imgData
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$imgData(null);
        } else {
            RealmList<DPermissionImage> managedimgDataList = realmSource.realmGet$imgData();
            RealmList<DPermissionImage> unmanagedimgDataList = new RealmList<DPermissionImage>();
            unmanagedCopy.realmSet$imgData(unmanagedimgDataList);
            // Each element is copied one level deeper; with maxDepth 1, elements of a depth-0
            // object are copied at depth 1, where their own links stop.
            int nextDepth = currentDepth + 1;
            int size = managedimgDataList.size();
            for (int i = 0; i < size; i++) {
                DPermissionImage item = gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.createDetachedCopy(managedimgDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedimgDataList.add(item);
            }
        }

        // Deep copy of appData
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$appData(null);
        } else {
            RealmList<DAppData> managedappDataList = realmSource.realmGet$appData();
            RealmList<DAppData> unmanagedappDataList = new RealmList<DAppData>();
            unmanagedCopy.realmSet$appData(unmanagedappDataList);
            int nextDepth = currentDepth + 1;
            int size = managedappDataList.size();
            for (int i = 0; i < size; i++) {
                DAppData item = gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.createDetachedCopy(managedappDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedappDataList.add(item);
            }
        }

        // Deep copy of cachedAt
        unmanagedCopy.realmSet$cachedAt(realmSource.realmGet$cachedAt());

        // Deep copy of isAutoSetting
        unmanagedCopy.realmSet$isAutoSetting(realmSource.realmGet$isAutoSetting());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject through a
     * builder, and returns realmObject. List elements are resolved through the cache or through
     * copyOrUpdate with update forced true, so linked objects are upserted too.
     */
    static DDeviceBatterySetting update(Realm realm, DDeviceBatterySettingColumnInfo columnInfo, DDeviceBatterySetting realmObject, DDeviceBatterySetting newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface realmObjectTarget = (gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) realmObject;
        gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface realmObjectSource = (gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxyInterface) newObject;
        Table table = realm.getTable(DDeviceBatterySetting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.localIdColKey, realmObjectSource.realmGet$localId());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.checksumColKey, realmObjectSource.realmGet$checksum());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.packageNameColKey, realmObjectSource.realmGet$packageName());
        builder.addString(columnInfo.activityNameColKey, realmObjectSource.realmGet$activityName());

        // Add all Object references
        RealmList<DPermissionImage> imgDataList = realmObjectSource.realmGet$imgData();
        if (imgDataList != null) {
            RealmList<DPermissionImage> imgDataManagedCopy = new RealmList<DPermissionImage>();
            for (int i = 0; i < imgDataList.size(); i++) {
                DPermissionImage imgDataItem = imgDataList.get(i);
                DPermissionImage cacheimgData = (DPermissionImage) cache.get(imgDataItem);
                if (cacheimgData != null) {
                    imgDataManagedCopy.add(cacheimgData);
                } else {
                    imgDataManagedCopy.add(gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_netModel_DPermissionImageRealmProxy.DPermissionImageColumnInfo) realm.getSchema().getColumnInfo(DPermissionImage.class), imgDataItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.imgDataColKey, imgDataManagedCopy);
        } else {
            builder.addObjectList(columnInfo.imgDataColKey, new RealmList<DPermissionImage>());
        }
        RealmList<DAppData> appDataList = realmObjectSource.realmGet$appData();
        if (appDataList != null) {
            RealmList<DAppData> appDataManagedCopy = new RealmList<DAppData>();
            for (int i = 0; i < appDataList.size(); i++) {
                DAppData appDataItem = appDataList.get(i);
                DAppData cacheappData = (DAppData) cache.get(appDataItem);
                if (cacheappData != null) {
                    appDataManagedCopy.add(cacheappData);
                } else {
                    appDataManagedCopy.add(gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.copyOrUpdate(realm, (gala_mix_app_cache_realm_netModel_DAppDataRealmProxy.DAppDataColumnInfo) realm.getSchema().getColumnInfo(DAppData.class), appDataItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.appDataColKey, appDataManagedCopy);
        } else {
            builder.addObjectList(columnInfo.appDataColKey, new RealmList<DAppData>());
        }
        builder.addInteger(columnInfo.cachedAtColKey, realmObjectSource.realmGet$cachedAt());
        builder.addBoolean(columnInfo.isAutoSettingColKey, realmObjectSource.realmGet$isAutoSetting());

        // Nothing is written to the row until this call; all field values gathered above are
        // applied together.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DDeviceBatterySetting = proxy[");
        stringBuilder.append("{localId:");
        stringBuilder.append(realmGet$localId() != null ? realmGet$localId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checksum:");
        stringBuilder.append(realmGet$checksum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageName:");
        stringBuilder.append(realmGet$packageName() != null ? realmGet$packageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activityName:");
        stringBuilder.append(realmGet$activityName() != null ? realmGet$activityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imgData:");
        stringBuilder.append("RealmList<DPermissionImage>[").append(realmGet$imgData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appData:");
        stringBuilder.append("RealmList<DAppData>[").append(realmGet$appData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachedAt:");
        stringBuilder.append(realmGet$cachedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAutoSetting:");
        stringBuilder.append(realmGet$isAutoSetting());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy aDDeviceBatterySetting = (gala_mix_app_cache_realm_netModel_DDeviceBatterySettingRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDDeviceBatterySetting.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDDeviceBatterySetting.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aDDeviceBatterySetting.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
