/*
 * Binds a DReward to one row of the Realm table for the "DReward" class, so reading or writing any
 * of its fourteen properties goes to that row's columns. DRewardColumnInfo resolves each property
 * name to a column key once per schema, and every accessor reads or writes the row held in
 * proxyState after checking that its Realm is still valid. The static methods move data in and
 * out: copy, copyOrUpdate and update build rows from an unmanaged DReward, insert and
 * insertOrUpdate write columns through native table calls, two parsers read JSON, and
 * createDetachedCopy reads a row back into a plain DReward. Each proxy built here is constructed
 * only after the caller fills the thread's BaseRealm.objectContext, and that context is cleared
 * once the constructor returns. rewardId is the primary key: it is supplied when the row is
 * created and cannot be set afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import gala.mix.app_cache.realm.netModel.DReward;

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
 * The proxy extends DReward so it can be handed out wherever a DReward is expected, while
 * overriding each realmGet$ and realmSet$ accessor so that values are read from and written to the
 * database row. toString, hashCode and equals are overridden as well, to describe and compare the
 * bound row.
 */
public class gala_mix_app_cache_realm_netModel_DRewardRealmProxy extends DReward
    implements RealmObjectProxy, gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface {

    /**
     * Column keys for the fourteen DReward properties, one long per property. The keys are read
     * from an OsSchemaInfo by property name, and copies carry the same keys over instead of
     * looking them up again.
     */
    static final class DRewardColumnInfo extends ColumnInfo {
        long rewardIdColKey;
        long rewardShopIdColKey;
        long localTypeColKey;
        long iconUrlColKey;
        long nameColKey;
        long detailColKey;
        long coinsColKey;
        long detailImgUrlColKey;
        long termsAndConditionsColKey;
        long hasActiveItemColKey;
        long sortNoColKey;
        long countryCodeColKey;
        long listCachedAtColKey;
        long detailCachedAtColKey;

        DRewardColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to the superclass is fourteen, matching the fourteen
            // addColumnDetails calls below and the fourteen persisted properties declared in
            // createExpectedObjectSchemaInfo.
            super(14);
            // Looks up the stored description of the "DReward" class; every column key below is
            // taken from this one object schema.
            OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("DReward");
            // addColumnDetails receives the Java field name and the stored column name, which are
            // identical for every property here, and returns the key that the accessors later pass
            // to Row and Table calls.
            this.rewardIdColKey = addColumnDetails("rewardId", "rewardId", info);
            this.rewardShopIdColKey = addColumnDetails("rewardShopId", "rewardShopId", info);
            this.localTypeColKey = addColumnDetails("localType", "localType", info);
            this.iconUrlColKey = addColumnDetails("iconUrl", "iconUrl", info);
            this.nameColKey = addColumnDetails("name", "name", info);
            this.detailColKey = addColumnDetails("detail", "detail", info);
            this.coinsColKey = addColumnDetails("coins", "coins", info);
            this.detailImgUrlColKey = addColumnDetails("detailImgUrl", "detailImgUrl", info);
            this.termsAndConditionsColKey = addColumnDetails("termsAndConditions", "termsAndConditions", info);
            this.hasActiveItemColKey = addColumnDetails("hasActiveItem", "hasActiveItem", info);
            this.sortNoColKey = addColumnDetails("sortNo", "sortNo", info);
            this.countryCodeColKey = addColumnDetails("countryCode", "countryCode", info);
            this.listCachedAtColKey = addColumnDetails("listCachedAt", "listCachedAt", info);
            this.detailCachedAtColKey = addColumnDetails("detailCachedAt", "detailCachedAt", info);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass records whether the copy is
         * mutable, and copy(src, this) then transfers the fourteen keys field by field.
         */
        DRewardColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a duplicate with the requested mutability through the copy constructor
            // above, so no schema lookup is repeated.
            return new DRewardColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume DRewardColumnInfo arguments; a ColumnInfo for another class fails
            // with ClassCastException. Every key field has to be listed below, because a field
            // missing from this list would keep its default of zero in copies.
            final DRewardColumnInfo src = (DRewardColumnInfo) rawSrc;
            final DRewardColumnInfo dst = (DRewardColumnInfo) rawDst;
            dst.rewardIdColKey = src.rewardIdColKey;
            dst.rewardShopIdColKey = src.rewardShopIdColKey;
            dst.localTypeColKey = src.localTypeColKey;
            dst.iconUrlColKey = src.iconUrlColKey;
            dst.nameColKey = src.nameColKey;
            dst.detailColKey = src.detailColKey;
            dst.coinsColKey = src.coinsColKey;
            dst.detailImgUrlColKey = src.detailImgUrlColKey;
            dst.termsAndConditionsColKey = src.termsAndConditionsColKey;
            dst.hasActiveItemColKey = src.hasActiveItemColKey;
            dst.sortNoColKey = src.sortNoColKey;
            dst.countryCodeColKey = src.countryCodeColKey;
            dst.listCachedAtColKey = src.listCachedAtColKey;
            dst.detailCachedAtColKey = src.detailCachedAtColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized and handed out unchanged by
     * getExpectedObjectSchemaInfo, so every caller sees the same schema object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and the accessors dereference
     * them without checks, so accessors only work on a proxy whose context has been injected.
     */
    private DRewardColumnInfo columnInfo;
    private ProxyState<DReward> proxyState;

    /**
     * Package-private: the code in this class first puts the realm, row and column info into
     * BaseRealm.objectContext, then constructs the proxy, then clears the context.
     */
    gala_mix_app_cache_realm_netModel_DRewardRealmProxy() {
        // Ends the construction phase: from here on realmSet$rewardId throws, and the other
        // setters write through the row instead of taking the default-value path.
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the per-thread object context that the caller set just
     * before construction. The early return makes repeated calls keep the first binding, so this
     * method cannot re-point an existing proxy at another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so a proxy must be built on the same thread that filled it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DRewardColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DReward>(this);
        // Realm, row, default-value flag and excluded fields are all copied out of the context
        // now, because the caller clears the context as soon as the constructor returns.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Integer columns are stored as 64-bit values and narrowed to int on read; values written
     * through this class's int setters come back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$rewardId() {
        // checkIfValid throws if the Realm is closed or used from a thread other than its own,
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rewardIdColKey);
    }

    /**
     * Primary-key setter. While the proxy is under construction the call is ignored, because the
     * key is supplied when the row is created (createObjectInternal, createRowWithPrimaryKey or an
     * OsObjectBuilder that includes it).
     */
    @Override
    public void realmSet$rewardId(int value) {
        // Primary Key cannot be changed after object was created.
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            // Validity is checked before throwing, so a closed Realm reports that error rather
            // than the primary-key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'rewardId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$rewardShopId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rewardShopIdColKey);
    }

    /**
     * Pattern shared by every non-key setter. During construction the value is written only if the
     * context allowed default values; otherwise the call returns without writing. After
     * construction it checks validity and writes through the Row.
     */
    @Override
    public void realmSet$rewardShopId(int value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies constructed in this class set this flag to false, so their constructors
            // write nothing to the row through this branch.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The write goes through the row's Table with the object key, and the trailing true
            // marks the value as a default.
            row.getTable().setLong(columnInfo.rewardShopIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Normal path once construction has finished; the value lands in the database row
            // immediately.
            proxyState.getRow$realm().setLong(columnInfo.rewardShopIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$localType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.localTypeColKey);
    }

    /**
     * Same flow as rewardShopId; the column is declared required and indexed in the schema, so
     * there is no null branch.
     */
    @Override
    public void realmSet$localType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.localTypeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.localTypeColKey, value);
        }
    }

    /**
     * Returns null when the column holds null, since iconUrl is declared optional in the schema.
     */
    @Override
    public String realmGet$iconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconUrlColKey);
    }

    /**
     * String setters add a null branch: null is stored with setNull instead of setString, both on
     * the construction path and on the normal path. The same shape repeats for name, detail,
     * detailImgUrl, termsAndConditions and countryCode.
     */
    @Override
    public void realmSet$iconUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // setString is never reached with null; the null case goes to the dedicated setNull
            // call.
            if (value == null) {
                row.getTable().setNull(columnInfo.iconUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.iconUrlColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.iconUrlColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.iconUrlColKey, value);
            }
        }
    }

    /**
     * Optional string column, read the same way as iconUrl.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Same flow as realmSet$iconUrl, targeting the name column.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
            }
        }
    }

    @Override
    public String realmGet$detail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.detailColKey);
    }

    /**
     * Same flow as realmSet$iconUrl, targeting the detail column.
     */
    @Override
    public void realmSet$detail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.detailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.detailColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.detailColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.detailColKey, value);
            }
        }
    }

    /**
     * Narrowed from the stored 64-bit value like the other int getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$coins() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.coinsColKey);
    }

    /**
     * coins is required but not indexed, unlike rewardShopId, localType and sortNo; the setter
     * flow is the same either way.
     */
    @Override
    public void realmSet$coins(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.coinsColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.coinsColKey, value);
        }
    }

    @Override
    public String realmGet$detailImgUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.detailImgUrlColKey);
    }

    /**
     * Same null-aware flow as the other optional string setters.
     */
    @Override
    public void realmSet$detailImgUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.detailImgUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.detailImgUrlColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.detailImgUrlColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.detailImgUrlColKey, value);
            }
        }
    }

    @Override
    public String realmGet$termsAndConditions() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.termsAndConditionsColKey);
    }

    /**
     * Same null-aware flow as the other optional string setters.
     */
    @Override
    public void realmSet$termsAndConditions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.termsAndConditionsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.termsAndConditionsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.termsAndConditionsColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.termsAndConditionsColKey, value);
            }
        }
    }

    /**
     * Boolean column read directly from the row.
     */
    @Override
    public boolean realmGet$hasActiveItem() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasActiveItemColKey);
    }

    /**
     * hasActiveItem is required, so only true or false can be stored and there is no null branch.
     */
    @Override
    public void realmSet$hasActiveItem(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasActiveItemColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.hasActiveItemColKey, value);
        }
    }

    /**
     * Narrowed from the stored 64-bit value like the other int getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$sortNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortNoColKey);
    }

    /**
     * Indexed and required in the schema; the write flow matches rewardShopId.
     */
    @Override
    public void realmSet$sortNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortNoColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.sortNoColKey, value);
        }
    }

    @Override
    public String realmGet$countryCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countryCodeColKey);
    }

    /**
     * Same null-aware flow as the other optional string setters.
     */
    @Override
    public void realmSet$countryCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.countryCodeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.countryCodeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.countryCodeColKey, value);
            }
        }
    }

    /**
     * Returned at full 64-bit width with no narrowing, so the two cached-at columns can hold any
     * long.
     */
    @Override
    public long realmGet$listCachedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.listCachedAtColKey);
    }

    /**
     * Long setter: the value is written as is, with the same construction and validity rules as
     * the int setters.
     */
    @Override
    public void realmSet$listCachedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.listCachedAtColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.listCachedAtColKey, value);
        }
    }

    @Override
    public long realmGet$detailCachedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.detailCachedAtColKey);
    }

    /**
     * Same long write flow as realmSet$listCachedAt.
     */
    @Override
    public void realmSet$detailCachedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.detailCachedAtColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.detailCachedAtColKey, value);
        }
    }

    /**
     * Declares the shape the stored "DReward" class must have. Each addPersistedProperty call
     * gives the name, the column type, then whether it is the primary key, whether it is indexed
     * and whether it is required. So rewardId is the required primary key; rewardShopId, localType
     * and sortNo are required and indexed; coins, hasActiveItem and the two cached-at columns are
     * required; the six string columns are optional.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts size the builder: fourteen persisted properties and zero computed ones,
        // matching the fourteen calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DReward", false, 14, 0);
        builder.addPersistedProperty(NO_ALIAS, "rewardId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "rewardShopId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty(NO_ALIAS, "localType", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty(NO_ALIAS, "iconUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "detail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "coins", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "detailImgUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "termsAndConditions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "hasActiveItem", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "sortNo", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty(NO_ALIAS, "countryCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "listCachedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "detailCachedAt", RealmFieldType.INTEGER, false, false, true);
        // The finished schema is what expectedObjectSchemaInfo holds for the life of the class.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialization rather than building a new one per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves keys against the OsSchemaInfo passed in, not against expectedObjectSchemaInfo, so
     * the keys match the schema actually in use.
     */
    public static DRewardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DRewardColumnInfo(schemaInfo);
    }

    /**
     * Writes a JSONObject into the Realm. With update set, an existing row whose rewardId matches
     * is reused; otherwise a new object is created with the JSON key. Then only keys present in
     * the JSON are written, so omitted properties keep their current values. Example: update true,
     * a row with rewardId 7 exists, and the JSON is {"rewardId":7,"coins":50}; the row is found,
     * coins becomes 50, and name, sortNo and the rest stay as they were.
     */
    public static DReward createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        gala_mix_app_cache_realm_netModel_DRewardRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(DReward.class);
            DRewardColumnInfo columnInfo = (DRewardColumnInfo) realm.getSchema().getColumnInfo(DReward.class);
            long pkColumnKey = columnInfo.rewardIdColKey;
            // Stays NO_MATCH when rewardId is missing or JSON null, since isNull is true in both
            // cases; control then goes to the create branch below.
            long objKey = Table.NO_MATCH;
            if (!json.isNull("rewardId")) {
                // findFirstLong returns the object key of the first row whose rewardId equals the
                // JSON value, or NO_MATCH when none does.
                objKey = table.findFirstLong(pkColumnKey, json.getLong("rewardId"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with acceptDefaultValue false; the constructor then ends
                    // the construction phase, so every setter called below writes directly to this
                    // existing row.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(DReward.class), false, Collections.<String> emptyList());
                    obj = new gala_mix_app_cache_realm_netModel_DRewardRealmProxy();
                } finally {
                    // Cleared in finally so the thread's shared context does not carry this row
                    // into a later proxy, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A rewardId key is required: a JSON null
        // is passed to createObjectInternal as a null key, a number as an int, and a missing key
        // throws.
        if (obj == null) {
            if (json.has("rewardId")) {
                if (json.isNull("rewardId")) {
                    // Unlike the lookup path above, creation passes true for the
                    // accept-default-value argument.
                    obj = (gala_mix_app_cache_realm_netModel_DRewardRealmProxy) realm.createObjectInternal(DReward.class, null, true, excludeFields);
                } else {
                    obj = (gala_mix_app_cache_realm_netModel_DRewardRealmProxy) realm.createObjectInternal(DReward.class, json.getInt("rewardId"), true, excludeFields);
                }
            } else {
                // Thrown before anything is created, so a JSON object without rewardId changes
                // nothing in the Realm.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rewardId'.");
            }
        }

        // The object is used through the accessor interface, so each write below goes through the
        // realmSet$ methods and their validity checks.
        final gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface objProxy = (gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) obj;
        // Required columns (rewardShopId, localType, coins, hasActiveItem, sortNo and both
        // cached-at values) reject an explicit JSON null with IllegalArgumentException. Writes
        // made for earlier keys have already gone through the setters when that happens.
        if (json.has("rewardShopId")) {
            if (json.isNull("rewardShopId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rewardShopId' to null.");
            } else {
                objProxy.realmSet$rewardShopId((int) json.getInt("rewardShopId"));
            }
        }
        if (json.has("localType")) {
            if (json.isNull("localType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localType' to null.");
            } else {
                objProxy.realmSet$localType((int) json.getInt("localType"));
            }
        }
        // Optional strings: a JSON null clears the column, while a missing key leaves it
        // untouched.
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
        if (json.has("detail")) {
            if (json.isNull("detail")) {
                objProxy.realmSet$detail(null);
            } else {
                objProxy.realmSet$detail((String) json.getString("detail"));
            }
        }
        if (json.has("coins")) {
            if (json.isNull("coins")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coins' to null.");
            } else {
                objProxy.realmSet$coins((int) json.getInt("coins"));
            }
        }
        if (json.has("detailImgUrl")) {
            if (json.isNull("detailImgUrl")) {
                objProxy.realmSet$detailImgUrl(null);
            } else {
                objProxy.realmSet$detailImgUrl((String) json.getString("detailImgUrl"));
            }
        }
        if (json.has("termsAndConditions")) {
            if (json.isNull("termsAndConditions")) {
                objProxy.realmSet$termsAndConditions(null);
            } else {
                objProxy.realmSet$termsAndConditions((String) json.getString("termsAndConditions"));
            }
        }
        if (json.has("hasActiveItem")) {
            if (json.isNull("hasActiveItem")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasActiveItem' to null.");
            } else {
                // getBoolean is used here; the column is the only boolean property of the class.
                objProxy.realmSet$hasActiveItem((boolean) json.getBoolean("hasActiveItem"));
            }
        }
        if (json.has("sortNo")) {
            if (json.isNull("sortNo")) {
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
        // getLong keeps the full 64-bit range for the two cached-at columns, unlike the int
        // properties read with getInt.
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
        // Returns the managed proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Streaming variant: fills a new unmanaged DReward field by field from the JsonReader, then
     * stores it with copyToRealmOrUpdate. Unlike the JSONObject path, a null rewardId is rejected
     * at once. Fields missing from the stream are not preserved on update: the whole DReward, with
     * whatever values it holds for absent fields, is written over the stored row.
     */
    public static DReward createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final DReward obj = new DReward();
        final gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface objProxy = (gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) obj;
        // The reader must be positioned at the start of a JSON object; beginObject fails
        // otherwise.
        reader.beginObject();
        // Tracks whether a non-null rewardId was read; the check after endObject turns its absence
        // into IllegalArgumentException.
        boolean hasRewardId = false;
        // Names are matched one at a time in stream order; a name repeated in the stream simply
        // overwrites the earlier value on the unmanaged object.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rewardId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is positioned past
                    // the offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rewardId' to null.");
                } else {
                    objProxy.realmSet$rewardId((int) reader.nextInt());
                    hasRewardId = true;
                }
            } else if (name.equals("rewardShopId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rewardShopId' to null.");
                } else {
                    objProxy.realmSet$rewardShopId((int) reader.nextInt());
                }
            } else if (name.equals("localType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localType' to null.");
                } else {
                    objProxy.realmSet$localType((int) reader.nextInt());
                }
            } else if (name.equals("iconUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // An explicit null is stored as null for optional strings, mirroring the
                    // JSONObject path.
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
            } else if (name.equals("detail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$detail(null);
                } else {
                    objProxy.realmSet$detail((String) reader.nextString());
                }
            } else if (name.equals("coins")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'coins' to null.");
                } else {
                    objProxy.realmSet$coins((int) reader.nextInt());
                }
            } else if (name.equals("detailImgUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$detailImgUrl(null);
                } else {
                    objProxy.realmSet$detailImgUrl((String) reader.nextString());
                }
            } else if (name.equals("termsAndConditions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$termsAndConditions(null);
                } else {
                    objProxy.realmSet$termsAndConditions((String) reader.nextString());
                }
            } else if (name.equals("hasActiveItem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasActiveItem' to null.");
                } else {
                    objProxy.realmSet$hasActiveItem((boolean) reader.nextBoolean());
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
                    // nextLong keeps the full range for the cached-at columns; the int properties
                    // use nextInt instead.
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
                // Names matching no property are consumed and ignored, including nested objects or
                // arrays under them.
                reader.skipValue();
            }
        }
        // endObject requires the closing brace of the object to come next.
        reader.endObject();
        if (!hasRewardId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rewardId'.");
        }
        // copyToRealmOrUpdate decides between creating a row and overwriting the row with the same
        // rewardId. Example: stream {"rewardId":4,"coins":10} over an existing row 4 stores coins
        // 10 and the new DReward's values for every other column.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy: context set, constructor run, context cleared. Used by
     * copy right after the row is created.
     */
    static gala_mix_app_cache_realm_netModel_DRewardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy is bound to the row without accepting default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from the Realm's schema for DReward, so the proxy uses the same keys
        // as every other accessor on this Realm.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DReward.class), false, Collections.emptyList());
        gala_mix_app_cache_realm_netModel_DRewardRealmProxy obj = new gala_mix_app_cache_realm_netModel_DRewardRealmProxy();
        // The context is cleared immediately so no later construction on this thread picks up this
        // row.
        objectContext.clear();
        return obj;
    }

    /**
     * Turns a DReward into a managed object of this Realm. A live proxy of this same Realm file is
     * returned as is; one from another thread throws. Next the per-call cache is consulted, so an
     * object already copied in this pass maps to the same row. With update set, a row with the
     * same rewardId is looked up: if found, its proxy is cached and update overwrites its columns;
     * otherwise copy creates a new row. Example: update true and rewardId 5 absent, so canUpdate
     * becomes false and copy inserts a row with key 5.
     */
    public static DReward copyOrUpdate(Realm realm, DRewardColumnInfo columnInfo, DReward object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and continue to the cache and copy logic like
        // unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Realm objects are confined to the thread of their Realm, so a proxy owned by
                // another thread's Realm is refused here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so the object is already stored there and
                // nothing is copied. A managed object from a different file on the same thread
                // falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies created for them during the current operation;
        // a hit stops the same source from producing a second row.
        RealmObjectProxy cachedRealmObject =  cache.get(object);
        if (cachedRealmObject != null) {
            return (DReward) cachedRealmObject;
        } else {
            gala_mix_app_cache_realm_netModel_DRewardRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(DReward.class);
                long pkColumnKey = columnInfo.rewardIdColKey;
                // Looks up by the source's rewardId; NO_MATCH turns the update into a plain copy.
                long objKey = table.findFirstLong(pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) object).realmGet$rewardId());
                if (objKey == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // The row is bound with acceptDefaultValue false, so the constructor does
                        // not touch its columns; update writes them afterwards.
                        objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                        realmObject = new gala_mix_app_cache_realm_netModel_DRewardRealmProxy();
                        // Cached before update runs, so later references to the same source during
                        // this operation resolve to this row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // The update branch keeps the existing row and overwrites it; the copy branch creates
            // a new one.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from every property of newObject. All fourteen values, primary key
     * included, are collected in an OsObjectBuilder and written in one createNewObject call, then
     * the row is wrapped by newProxyInstance and cached against the source.
     */
    public static DReward copy(Realm realm, DRewardColumnInfo columnInfo, DReward newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // A source already copied in this operation returns its earlier proxy instead of creating
        // a duplicate row.
        if (cachedRealmObject != null) {
            return (DReward) cachedRealmObject;
        } else {
            gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface unmanagedSource = (gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) newObject;
            Table table = realm.getTable(DReward.class);
            // The caller's import flags are passed straight to the builder.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.rewardIdColKey, unmanagedSource.realmGet$rewardId());
            builder.addInteger(columnInfo.rewardShopIdColKey, unmanagedSource.realmGet$rewardShopId());
            builder.addInteger(columnInfo.localTypeColKey, unmanagedSource.realmGet$localType());
            builder.addString(columnInfo.iconUrlColKey, unmanagedSource.realmGet$iconUrl());
            builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
            builder.addString(columnInfo.detailColKey, unmanagedSource.realmGet$detail());
            builder.addInteger(columnInfo.coinsColKey, unmanagedSource.realmGet$coins());
            builder.addString(columnInfo.detailImgUrlColKey, unmanagedSource.realmGet$detailImgUrl());
            builder.addString(columnInfo.termsAndConditionsColKey, unmanagedSource.realmGet$termsAndConditions());
            builder.addBoolean(columnInfo.hasActiveItemColKey, unmanagedSource.realmGet$hasActiveItem());
            builder.addInteger(columnInfo.sortNoColKey, unmanagedSource.realmGet$sortNo());
            builder.addString(columnInfo.countryCodeColKey, unmanagedSource.realmGet$countryCode());
            builder.addInteger(columnInfo.listCachedAtColKey, unmanagedSource.realmGet$listCachedAt());
            builder.addInteger(columnInfo.detailCachedAtColKey, unmanagedSource.realmGet$detailCachedAt());

            // Create the underlying object and cache it
            Row row = builder.createNewObject();
            // Wrapping happens after creation, so the proxy sees the fully written row.
            gala_mix_app_cache_realm_netModel_DRewardRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Recording the copy lets later lookups in the same cache reuse this proxy.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Inserts one DReward without building a proxy and returns the new row's object key. A live
     * proxy already stored in this Realm file just returns its own key. Otherwise the row is
     * created with its primary key and every other column is written through native calls on the
     * table pointer. An existing row with the same rewardId is handed to
     * Table.throwDuplicatePrimaryKeyException, which raises the duplicate-key error instead of
     * overwriting.
     */
    public static long insert(Realm realm, DReward object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DReward.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        DRewardColumnInfo columnInfo = (DRewardColumnInfo) realm.getSchema().getColumnInfo(DReward.class);
        long pkColumnKey = columnInfo.rewardIdColKey;
        long objKey = Table.NO_MATCH;
        Integer primaryKeyValue = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) object).realmGet$rewardId();
        if (primaryKeyValue != null) {
          objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) object).realmGet$rewardId());
        }
        if (objKey == Table.NO_MATCH) {
            // The primary key is written as part of row creation, which is why rewardId is absent
            // from the column writes that follow.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) object).realmGet$rewardId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records source object to object key, which lets bulk callers recognise objects
        // already handled.
        cache.put(object, objKey);
        // The trailing false marks each write as an ordinary value rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.rewardShopIdColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$rewardShopId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localTypeColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$localType(), false);
        // Null strings are skipped rather than written; the row was just created, so those columns
        // keep the value they were created with.
        String realmGet$iconUrl = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, objKey, realmGet$iconUrl, false);
        }
        String realmGet$name = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$detail = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$detail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailColKey, objKey, realmGet$detail, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.coinsColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$coins(), false);
        String realmGet$detailImgUrl = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$detailImgUrl();
        if (realmGet$detailImgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailImgUrlColKey, objKey, realmGet$detailImgUrl, false);
        }
        String realmGet$termsAndConditions = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$termsAndConditions();
        if (realmGet$termsAndConditions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColKey, objKey, realmGet$termsAndConditions, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasActiveItemColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$hasActiveItem(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortNoColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$sortNo(), false);
        String realmGet$countryCode = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$countryCode();
        if (realmGet$countryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColKey, objKey, realmGet$countryCode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.listCachedAtColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$listCachedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.detailCachedAtColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$detailCachedAt(), false);
        return objKey;
    }

    /**
     * Bulk form of insert. Table, pointer and column keys are looked up once for the batch. Each
     * object not yet in cache is either recorded with its existing key, when it is a live proxy of
     * this Realm file, or inserted as in the single-object form. A repeated rewardId raises the
     * duplicate-key error even when the first row came from this same batch. Example: keys 1, 2, 1
     * in that order create rows 1 and 2, then the third object raises the error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DReward.class);
        long tableNativePtr = table.getNativePtr();
        DRewardColumnInfo columnInfo = (DRewardColumnInfo) realm.getSchema().getColumnInfo(DReward.class);
        long pkColumnKey = columnInfo.rewardIdColKey;
        DReward object = null;
        while (objects.hasNext()) {
            object = (DReward) objects.next();
            // Skips a source object that appears twice in the iterator or was handled by an
            // earlier call sharing this cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Nothing is written for an object already stored in this Realm; only its
                        // key is recorded before moving on.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = Table.NO_MATCH;
                Integer primaryKeyValue = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) object).realmGet$rewardId();
                if (primaryKeyValue != null) {
                    objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) object).realmGet$rewardId());
                }
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) object).realmGet$rewardId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the column writes, as in the single-object form.
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.rewardShopIdColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$rewardShopId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localTypeColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$localType(), false);
                String realmGet$iconUrl = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$iconUrl();
                if (realmGet$iconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, objKey, realmGet$iconUrl, false);
                }
                String realmGet$name = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
                }
                String realmGet$detail = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$detail();
                if (realmGet$detail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailColKey, objKey, realmGet$detail, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.coinsColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$coins(), false);
                String realmGet$detailImgUrl = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$detailImgUrl();
                if (realmGet$detailImgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailImgUrlColKey, objKey, realmGet$detailImgUrl, false);
                }
                String realmGet$termsAndConditions = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$termsAndConditions();
                if (realmGet$termsAndConditions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColKey, objKey, realmGet$termsAndConditions, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasActiveItemColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$hasActiveItem(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortNoColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$sortNo(), false);
                String realmGet$countryCode = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$countryCode();
                if (realmGet$countryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColKey, objKey, realmGet$countryCode, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.listCachedAtColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$listCachedAt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.detailCachedAtColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$detailCachedAt(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same rewardId is reused and overwritten instead of
     * raising an error. Every column is written, and null strings are written as explicit nulls,
     * so older values on a reused row are cleared. Example: row 3 holds name "A" and the source
     * has rewardId 3 with name null; objKey is found and name becomes null.
     */
    public static long insertOrUpdate(Realm realm, DReward object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DReward.class);
        long tableNativePtr = table.getNativePtr();
        DRewardColumnInfo columnInfo = (DRewardColumnInfo) realm.getSchema().getColumnInfo(DReward.class);
        long pkColumnKey = columnInfo.rewardIdColKey;
        long objKey = Table.NO_MATCH;
        Integer primaryKeyValue = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) object).realmGet$rewardId();
        if (primaryKeyValue != null) {
          objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) object).realmGet$rewardId());
        }
        // Only a missing key creates a row; a found key keeps objKey and falls through to the
        // writes.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) object).realmGet$rewardId());
        }
        // The cache entry is made whether the row was found or created.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.rewardShopIdColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$rewardShopId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localTypeColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$localType(), false);
        String realmGet$iconUrl = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, objKey, realmGet$iconUrl, false);
        } else {
            // The explicit null matters for reused rows, where the column may still hold an older
            // string.
            Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlColKey, objKey, false);
        }
        String realmGet$name = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$detail = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$detail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailColKey, objKey, realmGet$detail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.coinsColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$coins(), false);
        String realmGet$detailImgUrl = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$detailImgUrl();
        if (realmGet$detailImgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailImgUrlColKey, objKey, realmGet$detailImgUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailImgUrlColKey, objKey, false);
        }
        String realmGet$termsAndConditions = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$termsAndConditions();
        if (realmGet$termsAndConditions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColKey, objKey, realmGet$termsAndConditions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.termsAndConditionsColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasActiveItemColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$hasActiveItem(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortNoColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$sortNo(), false);
        String realmGet$countryCode = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$countryCode();
        if (realmGet$countryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColKey, objKey, realmGet$countryCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.listCachedAtColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$listCachedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.detailCachedAtColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$detailCachedAt(), false);
        return objKey;
    }

    /**
     * Bulk insertOrUpdate. Objects are processed in iterator order, so when two distinct sources
     * share a rewardId the later one's values end up in the row. Example: source A (rewardId 1,
     * coins 5) followed by B (rewardId 1, coins 9) leaves one row with coins 9. Sources already in
     * cache are skipped, and live proxies of this Realm file are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DReward.class);
        long tableNativePtr = table.getNativePtr();
        DRewardColumnInfo columnInfo = (DRewardColumnInfo) realm.getSchema().getColumnInfo(DReward.class);
        long pkColumnKey = columnInfo.rewardIdColKey;
        DReward object = null;
        while (objects.hasNext()) {
            object = (DReward) objects.next();
            // The same source object seen again is skipped, so its row is written once per
            // operation.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = Table.NO_MATCH;
                gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface objProxy = (gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) object;
                Integer primaryKeyValue = objProxy.realmGet$rewardId();
                if (primaryKeyValue != null) {
                  objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) object).realmGet$rewardId());
                }
                // A found key is reused for the writes below; a missing key creates the row with
                // its primary key.
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) object).realmGet$rewardId());
                }
                // Recorded before the column writes, as in the single-object form.
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.rewardShopIdColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$rewardShopId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localTypeColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$localType(), false);
                String realmGet$iconUrl = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$iconUrl();
                if (realmGet$iconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, objKey, realmGet$iconUrl, false);
                } else {
                    // Explicit null writes clear any string left on a reused row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlColKey, objKey, false);
                }
                String realmGet$name = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
                }
                String realmGet$detail = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$detail();
                if (realmGet$detail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailColKey, objKey, realmGet$detail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.detailColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.coinsColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$coins(), false);
                String realmGet$detailImgUrl = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$detailImgUrl();
                if (realmGet$detailImgUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailImgUrlColKey, objKey, realmGet$detailImgUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.detailImgUrlColKey, objKey, false);
                }
                String realmGet$termsAndConditions = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$termsAndConditions();
                if (realmGet$termsAndConditions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColKey, objKey, realmGet$termsAndConditions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.termsAndConditionsColKey, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasActiveItemColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$hasActiveItem(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortNoColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$sortNo(), false);
                String realmGet$countryCode = ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$countryCode();
                if (realmGet$countryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryCodeColKey, objKey, realmGet$countryCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countryCodeColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.listCachedAtColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$listCachedAt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.detailCachedAtColKey, objKey, ((gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface)object).realmGet$detailCachedAt(), false);
            }
        }
    }

    /**
     * Reads a managed DReward into a new unmanaged DReward. Returns null for a null input or once
     * currentDepth exceeds maxDepth. The cache, keyed by the managed object, keeps the copy and
     * the smallest depth at which it was made, so repeated encounters share one detached copy. All
     * fourteen properties are read through the managed getters, each checking that the Realm is
     * valid.
     */
    public static DReward createDetachedCopy(DReward realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: maxDepth 2 and currentDepth 3 returns null; currentDepth 2 still copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check for object in cache.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        DReward standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DReward) cachedObject.object;
            }
            standaloneObject = (DReward) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new DReward();
            // The new copy is cached before its fields are filled, so a later lookup during the
            // same operation finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        // Copy object
        gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface standaloneRewardProxy = (gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) standaloneObject;
        gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface unmanagedRewardProxy = (gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read once from the row and stored on the detached object, so it holds the
        // row's values as of this call.
        standaloneRewardProxy.realmSet$rewardId(unmanagedRewardProxy.realmGet$rewardId());
        standaloneRewardProxy.realmSet$rewardShopId(unmanagedRewardProxy.realmGet$rewardShopId());
        standaloneRewardProxy.realmSet$localType(unmanagedRewardProxy.realmGet$localType());
        standaloneRewardProxy.realmSet$iconUrl(unmanagedRewardProxy.realmGet$iconUrl());
        standaloneRewardProxy.realmSet$name(unmanagedRewardProxy.realmGet$name());
        standaloneRewardProxy.realmSet$detail(unmanagedRewardProxy.realmGet$detail());
        standaloneRewardProxy.realmSet$coins(unmanagedRewardProxy.realmGet$coins());
        standaloneRewardProxy.realmSet$detailImgUrl(unmanagedRewardProxy.realmGet$detailImgUrl());
        standaloneRewardProxy.realmSet$termsAndConditions(unmanagedRewardProxy.realmGet$termsAndConditions());
        standaloneRewardProxy.realmSet$hasActiveItem(unmanagedRewardProxy.realmGet$hasActiveItem());
        standaloneRewardProxy.realmSet$sortNo(unmanagedRewardProxy.realmGet$sortNo());
        standaloneRewardProxy.realmSet$countryCode(unmanagedRewardProxy.realmGet$countryCode());
        standaloneRewardProxy.realmSet$listCachedAt(unmanagedRewardProxy.realmGet$listCachedAt());
        standaloneRewardProxy.realmSet$detailCachedAt(unmanagedRewardProxy.realmGet$detailCachedAt());
        return standaloneObject;
    }

    /**
     * Overwrites an existing row with every property of newObject. The builder receives all
     * fourteen values, primary key included, and updateExistingTopLevelObject writes them, so null
     * strings in newObject replace stored strings and no column keeps an older value. The returned
     * object is the same managed realmObject passed in, now reading the new values.
     */
    static DReward update(Realm realm, DRewardColumnInfo columnInfo, DReward realmObject, DReward newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface realmObjectTarget = (gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) realmObject;
        gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface realmObjectSource = (gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface) newObject;
        Table table = realm.getTable(DReward.class);
        // The caller's import flags go to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.rewardIdColKey, realmObjectSource.realmGet$rewardId());
        builder.addInteger(columnInfo.rewardShopIdColKey, realmObjectSource.realmGet$rewardShopId());
        builder.addInteger(columnInfo.localTypeColKey, realmObjectSource.realmGet$localType());
        builder.addString(columnInfo.iconUrlColKey, realmObjectSource.realmGet$iconUrl());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.detailColKey, realmObjectSource.realmGet$detail());
        builder.addInteger(columnInfo.coinsColKey, realmObjectSource.realmGet$coins());
        builder.addString(columnInfo.detailImgUrlColKey, realmObjectSource.realmGet$detailImgUrl());
        builder.addString(columnInfo.termsAndConditionsColKey, realmObjectSource.realmGet$termsAndConditions());
        builder.addBoolean(columnInfo.hasActiveItemColKey, realmObjectSource.realmGet$hasActiveItem());
        builder.addInteger(columnInfo.sortNoColKey, realmObjectSource.realmGet$sortNo());
        builder.addString(columnInfo.countryCodeColKey, realmObjectSource.realmGet$countryCode());
        builder.addInteger(columnInfo.listCachedAtColKey, realmObjectSource.realmGet$listCachedAt());
        builder.addInteger(columnInfo.detailCachedAtColKey, realmObjectSource.realmGet$detailCachedAt());
        // Applies the collected values to the existing row in one step rather than creating a new
        // row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Describes the bound row's values. RealmObject.isValid is checked first, so an invalid object
     * prints a fixed text instead of the getters failing. Example output: DReward =
     * proxy[{rewardId:1},{rewardShopId:2},...,{detailCachedAt:0}], with null strings shown as the
     * word null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DReward = proxy[");
        stringBuilder.append("{rewardId:");
        stringBuilder.append(realmGet$rewardId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rewardShopId:");
        stringBuilder.append(realmGet$rewardShopId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localType:");
        stringBuilder.append(realmGet$localType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconUrl:");
        // Each optional string getter runs twice, once for the null check and once for the append,
        // so the row is read twice per such field.
        stringBuilder.append(realmGet$iconUrl() != null ? realmGet$iconUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detail:");
        stringBuilder.append(realmGet$detail() != null ? realmGet$detail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coins:");
        stringBuilder.append(realmGet$coins());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailImgUrl:");
        stringBuilder.append(realmGet$detailImgUrl() != null ? realmGet$detailImgUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{termsAndConditions:");
        stringBuilder.append(realmGet$termsAndConditions() != null ? realmGet$termsAndConditions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasActiveItem:");
        stringBuilder.append(realmGet$hasActiveItem());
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
        // The closing bracket ends the list of fourteen property entries.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state injected by realm$injectObjectContext; the static methods here use it to
     * reach another object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity rather than content: the Realm path, table name and object key. Changing a
     * field value never changes the hash, which keeps it consistent with equals below. Starting
     * from 17 and multiplying by 31 for each part makes the order of the three parts count.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to int by XOR of its high and low halves; for objKey 5 the high
        // half is 0, so the term is 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class, share the same Realm path, frozen state
     * and version, and point at the same table and object key. Field values are not compared, so
     * two rows with identical content but different keys are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so only objects of exactly this proxy class can compare
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        gala_mix_app_cache_realm_netModel_DRewardRealmProxy aDReward = (gala_mix_app_cache_realm_netModel_DRewardRealmProxy)o;

        BaseRealm otherRealm = aDReward.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        // Frozen and live views of the same row never compare equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check separates snapshots of the same file, so the same row seen through
        // Realms at different versions compares unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDReward.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the final test; all earlier checks only rule out rows from other
        // files, states or tables.
        if (proxyState.getRow$realm().getObjectKey() != aDReward.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Name of the stored class, the same string passed to getObjectSchemaInfo and to the schema
     * builder.
     */
    public static String getSimpleClassName() {
        return "DReward";
    }

    public static final class ClassNameHelper {
        /**
         * The same class name, exposed as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "DReward";
    }
}
