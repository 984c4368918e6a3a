/*
 * Binds the DUserReward model to a Realm table of fifteen columns keyed by the integer rewardId. A
 * nested ColumnInfo subclass resolves each property's column key from the schema. Each proxy
 * instance reads and writes its row through those keys, using a ProxyState that holds the Realm
 * and the row; realm$injectObjectContext fills that state from the thread-local
 * BaseRealm.objectContext. Static helpers move data in and out of the table: JSON object and
 * stream import, copy and copyOrUpdate for object graphs, insert and insertOrUpdate that write
 * through native table calls, and createDetachedCopy for unmanaged snapshots. Callers must set the
 * thread-local context before constructing a proxy and clear it afterward.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import gala.mix.app_cache.realm.netModel.DUserReward;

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
 * Managed counterpart of DUserReward: every realmGet$/realmSet$ override reads or writes the bound
 * row instead of a Java field. The proxy interface it implements lets the static helpers below use
 * the same accessors on managed and unmanaged instances.
 */
@SuppressWarnings("all")
public class gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy extends DUserReward
    implements RealmObjectProxy, gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface {

    /**
     * Maps each DUserReward property to its column key in one opened schema. Keys come from the
     * schema at run time, so accessors and bulk writers must use the instance that belongs to the
     * Realm they write to.
     */
    static final class DUserRewardColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property, fifteen in all, filled by the schema constructor or
         * copied by copy(ColumnInfo, ColumnInfo); every accessor and bulk writer looks its column
         * up here.
         */
        long rewardIdColKey;
        long nameColKey;
        long iconUrlColKey;
        long redeemCodeColKey;
        long redeemCodeTypeColKey;
        long detailColKey;
        long termsAndConditionsColKey;
        long detailImgUrlColKey;
        long additionalTextColKey;
        long redeemStepsColKey;
        long isRedeemCodeUrlCachedColKey;
        long coinsColKey;
        long addDateColKey;
        long listCachedAtColKey;
        long detailCachedAtColKey;

        /**
         * Resolves every column key from the "DUserReward" entry of the given schema. Each
         * addColumnDetails call records the property and returns its key, which is stored in the
         * matching field.
         */
        DUserRewardColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 15 matches the fifteen addColumnDetails calls below; adding a
            // property means raising this count as well.
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DUserReward");
            this.rewardIdColKey = addColumnDetails("rewardId", "rewardId", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.iconUrlColKey = addColumnDetails("iconUrl", "iconUrl", objectSchemaInfo);
            this.redeemCodeColKey = addColumnDetails("redeemCode", "redeemCode", objectSchemaInfo);
            this.redeemCodeTypeColKey = addColumnDetails("redeemCodeType", "redeemCodeType", objectSchemaInfo);
            this.detailColKey = addColumnDetails("detail", "detail", objectSchemaInfo);
            this.termsAndConditionsColKey = addColumnDetails("termsAndConditions", "termsAndConditions", objectSchemaInfo);
            this.detailImgUrlColKey = addColumnDetails("detailImgUrl", "detailImgUrl", objectSchemaInfo);
            this.additionalTextColKey = addColumnDetails("additionalText", "additionalText", objectSchemaInfo);
            this.redeemStepsColKey = addColumnDetails("redeemSteps", "redeemSteps", objectSchemaInfo);
            this.isRedeemCodeUrlCachedColKey = addColumnDetails("isRedeemCodeUrlCached", "isRedeemCodeUrlCached", objectSchemaInfo);
            this.coinsColKey = addColumnDetails("coins", "coins", objectSchemaInfo);
            this.addDateColKey = addColumnDetails("addDate", "addDate", objectSchemaInfo);
            this.listCachedAtColKey = addColumnDetails("listCachedAt", "listCachedAt", objectSchemaInfo);
            this.detailCachedAtColKey = addColumnDetails("detailCachedAt", "detailCachedAt", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the given mutability, so a snapshot can be
         * taken without sharing the source's state.
         */
        DUserRewardColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The super call copies only base-class state, so the subclass keys are copied here;
            // without this line the new instance would hold zeroed keys.
            copy(src, this);
        }

        /**
         * Factory used by the base class to snapshot this mapping; it routes through the copy
         * constructor so the keys are carried over.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DUserRewardColumnInfo(this, mutable);
        }

        /**
         * Copies all fifteen keys field by field. Both arguments are cast to
         * DUserRewardColumnInfo, so passing column info for another model fails with a
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DUserRewardColumnInfo src = (DUserRewardColumnInfo) rawSrc;
            final DUserRewardColumnInfo dst = (DUserRewardColumnInfo) rawDst;
            dst.rewardIdColKey = src.rewardIdColKey;
            dst.nameColKey = src.nameColKey;
            dst.iconUrlColKey = src.iconUrlColKey;
            dst.redeemCodeColKey = src.redeemCodeColKey;
            dst.redeemCodeTypeColKey = src.redeemCodeTypeColKey;
            dst.detailColKey = src.detailColKey;
            dst.termsAndConditionsColKey = src.termsAndConditionsColKey;
            dst.detailImgUrlColKey = src.detailImgUrlColKey;
            dst.additionalTextColKey = src.additionalTextColKey;
            dst.redeemStepsColKey = src.redeemStepsColKey;
            dst.isRedeemCodeUrlCachedColKey = src.isRedeemCodeUrlCachedColKey;
            dst.coinsColKey = src.coinsColKey;
            dst.addDateColKey = src.addDateColKey;
            dst.listCachedAtColKey = src.listCachedAtColKey;
            dst.detailCachedAtColKey = src.detailCachedAtColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then handed out by getExpectedObjectSchemaInfo,
     * so the property list is not rebuilt on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Cached column keys for the Realm this proxy belongs to; set only by
     * realm$injectObjectContext.
     */
    private DUserRewardColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields of this proxy. It stays null
     * until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<DUserReward> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run by the
     * time it executes. Creating an instance with no object context in place fails here with a
     * NullPointerException. Marking construction finished switches the setters from the
     * default-value path to the normal write path.
     */
    gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and flags from the thread-local object context into this
     * proxy. Callers such as newProxyInstance and copyOrUpdate set that context just before
     * constructing, and clear it right after.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the injection happen only once, so a second call cannot rebind the proxy to a
        // different row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so these values belong to whichever caller last set it on
        // this thread; reading it after the caller has cleared it would yield no row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DUserRewardColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DUserReward>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column. Like every getter here, it first validates the owning Realm,
     * so access fails if that Realm is closed or used from the wrong thread.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$rewardId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and is narrowed to int. For example, a stored 100
        // reads back as 100, but a value of 4294967297 would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.rewardIdColKey);
    }

    /**
     * Primary keys are fixed once the row exists. The setter therefore accepts a call only during
     * construction, and in that case it ignores the call.
     */
    @Override
    public void realmSet$rewardId(int value) {
        // During construction the row already carries its key, so the value passed in is dropped
        // rather than written.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        // Validation runs before the throw, so a call on a closed Realm reports that state instead
        // of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // Primary keys cannot be changed after they have been set.
        throw new RealmException("Primary key field 'rewardId' cannot be changed after object was created.");
    }

    /**
     * Returns null when the nullable string column holds null.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Every nullable string setter follows this pattern. During construction a value is written
     * only if the context accepts defaults, and it goes through the Table with the trailing true
     * marking it as a default. After construction the Realm is validated and the value is written
     * through the Row, with null clearing the column.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, construction-time calls are ignored and the
            // row keeps what it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The proxy is still being built here, so the write targets the table directly by
            // column and object key instead of going through the Row accessor.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Validation comes first so that no write is attempted on a closed or foreign-thread
        // Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    /**
     * Returns null when no icon URL string is stored.
     */
    @Override
    public String realmGet$iconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconUrlColKey);
    }

    /**
     * Same construction and null handling as realmSet$name, applied to the iconUrl column.
     */
    @Override
    public void realmSet$iconUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.iconUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.iconUrlColKey, value);
    }

    /**
     * Reads the nullable redeemCode string through its cached column key.
     */
    @Override
    public String realmGet$redeemCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.redeemCodeColKey);
    }

    /**
     * Writes or clears redeemCode; construction-time calls obey the accept-default flag as in
     * realmSet$name.
     */
    @Override
    public void realmSet$redeemCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redeemCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.redeemCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redeemCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.redeemCodeColKey, value);
    }

    /**
     * Reads the nullable redeemCodeType string; a null column yields null.
     */
    @Override
    public String realmGet$redeemCodeType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.redeemCodeTypeColKey);
    }

    /**
     * Writes or clears redeemCodeType, skipping construction-time calls when defaults are not
     * accepted.
     */
    @Override
    public void realmSet$redeemCodeType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redeemCodeTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.redeemCodeTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redeemCodeTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.redeemCodeTypeColKey, value);
    }

    /**
     * Reads the nullable detail string.
     */
    @Override
    public String realmGet$detail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.detailColKey);
    }

    /**
     * Writes or clears detail through the Row once construction is finished, or through the Table
     * as a default during construction.
     */
    @Override
    public void realmSet$detail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.detailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.detailColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.detailColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.detailColKey, value);
    }

    /**
     * Reads the nullable termsAndConditions string.
     */
    @Override
    public String realmGet$termsAndConditions() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.termsAndConditionsColKey);
    }

    /**
     * Writes or clears termsAndConditions with the same two-phase handling as the other string
     * setters.
     */
    @Override
    public void realmSet$termsAndConditions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.termsAndConditionsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.termsAndConditionsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.termsAndConditionsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.termsAndConditionsColKey, value);
    }

    /**
     * Reads the nullable detailImgUrl string.
     */
    @Override
    public String realmGet$detailImgUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.detailImgUrlColKey);
    }

    /**
     * Writes or clears detailImgUrl; a null value calls setNull rather than storing an empty
     * string.
     */
    @Override
    public void realmSet$detailImgUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.detailImgUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.detailImgUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.detailImgUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.detailImgUrlColKey, value);
    }

    /**
     * Reads the nullable additionalText string.
     */
    @Override
    public String realmGet$additionalText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.additionalTextColKey);
    }

    /**
     * Writes or clears additionalText, following the construction rules of realmSet$name.
     */
    @Override
    public void realmSet$additionalText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.additionalTextColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.additionalTextColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.additionalTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.additionalTextColKey, value);
    }

    /**
     * Reads the nullable redeemSteps string.
     */
    @Override
    public String realmGet$redeemSteps() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.redeemStepsColKey);
    }

    /**
     * Writes or clears redeemSteps; the early return after the construction branch keeps a default
     * write from also running the managed path.
     */
    @Override
    public void realmSet$redeemSteps(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redeemStepsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.redeemStepsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redeemStepsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.redeemStepsColKey, value);
    }

    /**
     * The boolean column is declared required in the schema, so a value is always present and no
     * null check is needed.
     */
    @Override
    public boolean realmGet$isRedeemCodeUrlCached() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isRedeemCodeUrlCachedColKey);
    }

    /**
     * The parameter is a primitive, so there is no null branch; the rest matches the string
     * setters.
     */
    @Override
    public void realmSet$isRedeemCodeUrlCached(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRedeemCodeUrlCachedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRedeemCodeUrlCachedColKey, value);
    }

    /**
     * Reads the required integer column and narrows it to int, as realmGet$rewardId does.
     */
    @Override
    public int realmGet$coins() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.coinsColKey);
    }

    /**
     * The int value is widened to long for storage, so any int round-trips unchanged: -5 is
     * written as -5L and read back as -5.
     */
    @Override
    public void realmSet$coins(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.coinsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.coinsColKey, value);
    }

    /**
     * addDate is persisted as a nullable string column; the value is stored and returned as text,
     * with no date parsing.
     */
    @Override
    public String realmGet$addDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addDateColKey);
    }

    /**
     * Writes or clears the addDate string under the same rules as the other nullable strings.
     */
    @Override
    public void realmSet$addDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.addDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addDateColKey, value);
    }

    /**
     * Returns the full 64-bit value with no narrowing, unlike realmGet$coins.
     */
    @Override
    public long realmGet$listCachedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.listCachedAtColKey);
    }

    /**
     * Writes a long straight to the required integer column; no null case exists.
     */
    @Override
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

    /**
     * Reads the required 64-bit detailCachedAt column without narrowing.
     */
    @Override
    public long realmGet$detailCachedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.detailCachedAtColKey);
    }

    /**
     * Writes detailCachedAt, honouring the accept-default flag while the proxy is under
     * construction.
     */
    @Override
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
     * Describes the schema this proxy expects. The builder is sized for 15 persisted and 0
     * computed properties, matching the fifteen addPersistedProperty calls. The order and flags
     * here must agree with the keys looked up in DUserRewardColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DUserReward", false, 15, 0);
        // arguments after the type: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "rewardId", RealmFieldType.INTEGER, true, false, true);
        // The string properties from here on are neither indexed nor required, which is why the
        // setters and bulk writers accept null for them.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "iconUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "redeemCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "redeemCodeType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "detail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "termsAndConditions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "detailImgUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "additionalText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "redeemSteps", RealmFieldType.STRING, false, false, false);
        // The boolean and the three integer properties are required, so JSON import rejects null
        // for them and the bulk writers set them unconditionally.
        builder.addPersistedProperty("", "isRedeemCodeUrlCached", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "coins", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "addDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "listCachedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "detailCachedAt", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation; callers get the same object on
     * each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a concrete opened schema by delegating to the schema
     * constructor of DUserRewardColumnInfo.
     */
    public static DUserRewardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DUserRewardColumnInfo(schemaInfo);
    }

    /**
     * The model name used for the table; it matches the name passed to getObjectSchemaInfo and the
     * schema builder.
     */
    public static String getSimpleClassName() {
        return "DUserReward";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DUserReward";
    }

    /**
     * Imports one JSONObject. With update set and a non-null rewardId that matches an existing
     * row, it wraps that row in a proxy; otherwise it creates a new row keyed by the JSON
     * rewardId. Each field present in the JSON is then written through the proxy setters. Fields
     * absent from the JSON are left untouched, and a null for a required field raises
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static DUserReward createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy obj = null;
        // Only the update path looks for an existing row; without update a new object is always
        // requested.
        if (update) {
            Table table = realm.getTable(DUserReward.class);
            final DUserRewardColumnInfo columnInfo = (DUserRewardColumnInfo) realm.getSchema().getColumnInfo(DUserReward.class);
            long pkColumnKey = columnInfo.rewardIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A missing or null rewardId leaves rowIndex at NO_MATCH, so control falls through to
            // the creation branch.
            if (!json.isNull("rewardId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("rewardId"));
            }
            // When a matching row is found, the proxy is created inside a context pointing at that
            // row, just as newProxyInstance does.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag turns off default values and the empty list excludes no
                    // fields, so construction-time setter calls leave the existing row unchanged.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DUserReward.class), false, Collections.<String> emptyList());
                    obj = new io.realm.gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving a stale row in
                    // this thread's context.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The JSON must carry the key, and an
        // absent key is rejected before any row is created.
        if (obj == null) {
            if (!json.has("rewardId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rewardId'.");
            }
            // A present-but-null key passes null as the primary key value; any other value is read
            // with getInt and used as the new row's key.
            if (json.isNull("rewardId")) {
                obj = (io.realm.gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy) realm.createObjectInternal(DUserReward.class, null, true, excludeFields);
            } else {
                obj = (io.realm.gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy) realm.createObjectInternal(DUserReward.class, json.getInt("rewardId"), true, excludeFields);
            }
        }
        // Viewed through the interface, the setters below write to the managed row, since
        // construction is already finished.
        final gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface objProxy = (gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) obj;
        // The has/isNull pair separates an absent field (left as is) from an explicit null (stored
        // as null); the string fields below follow the same rule.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("iconUrl")) {
            if (json.isNull("iconUrl")) {
                objProxy.realmSet$iconUrl(null);
            } else {
                objProxy.realmSet$iconUrl((String) json.getString("iconUrl"));
            }
        }
        if (json.has("redeemCode")) {
            if (json.isNull("redeemCode")) {
                objProxy.realmSet$redeemCode(null);
            } else {
                objProxy.realmSet$redeemCode((String) json.getString("redeemCode"));
            }
        }
        if (json.has("redeemCodeType")) {
            if (json.isNull("redeemCodeType")) {
                objProxy.realmSet$redeemCodeType(null);
            } else {
                objProxy.realmSet$redeemCodeType((String) json.getString("redeemCodeType"));
            }
        }
        if (json.has("detail")) {
            if (json.isNull("detail")) {
                objProxy.realmSet$detail(null);
            } else {
                objProxy.realmSet$detail((String) json.getString("detail"));
            }
        }
        if (json.has("termsAndConditions")) {
            if (json.isNull("termsAndConditions")) {
                objProxy.realmSet$termsAndConditions(null);
            } else {
                objProxy.realmSet$termsAndConditions((String) json.getString("termsAndConditions"));
            }
        }
        if (json.has("detailImgUrl")) {
            if (json.isNull("detailImgUrl")) {
                objProxy.realmSet$detailImgUrl(null);
            } else {
                objProxy.realmSet$detailImgUrl((String) json.getString("detailImgUrl"));
            }
        }
        if (json.has("additionalText")) {
            if (json.isNull("additionalText")) {
                objProxy.realmSet$additionalText(null);
            } else {
                objProxy.realmSet$additionalText((String) json.getString("additionalText"));
            }
        }
        if (json.has("redeemSteps")) {
            if (json.isNull("redeemSteps")) {
                objProxy.realmSet$redeemSteps(null);
            } else {
                objProxy.realmSet$redeemSteps((String) json.getString("redeemSteps"));
            }
        }
        // Required field: an explicit JSON null is rejected rather than stored. Rows created or
        // found above are not rolled back by this method.
        if (json.has("isRedeemCodeUrlCached")) {
            if (json.isNull("isRedeemCodeUrlCached")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRedeemCodeUrlCached' to null.");
            } else {
                objProxy.realmSet$isRedeemCodeUrlCached((boolean) json.getBoolean("isRedeemCodeUrlCached"));
            }
        }
        // coins is read with getInt and passed to the int setter; a JSON null throws in the same
        // way as for the boolean field.
        if (json.has("coins")) {
            if (json.isNull("coins")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coins' to null.");
            } else {
                objProxy.realmSet$coins((int) json.getInt("coins"));
            }
        }
        // addDate is taken as a string, so any text the JSON holds is stored without parsing.
        if (json.has("addDate")) {
            if (json.isNull("addDate")) {
                objProxy.realmSet$addDate(null);
            } else {
                objProxy.realmSet$addDate((String) json.getString("addDate"));
            }
        }
        // The two cache timestamps are read as longs, keeping the full 64-bit range.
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
     * Streams a single JSON object into an unmanaged DUserReward, then stores it with
     * copyToRealmOrUpdate. A row with the same rewardId is therefore overwritten rather than
     * duplicated. Unknown names are skipped, and a missing rewardId is rejected only after the
     * whole object has been read.
     */
    @SuppressWarnings("cast")
    public static DUserReward createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The object starts unmanaged, so these setter calls go to the model's own accessors and
        // the table is not touched until the final copy.
        DUserReward obj = new DUserReward();
        final gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface objProxy = (gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether the key appeared anywhere in the object, since field order in the stream
        // is not fixed.
        boolean hasRewardId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rewardId")) {
                // A null key is consumed with skipValue and then rejected, because the primary key
                // column cannot hold null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rewardId' to null.");
                } else {
                    objProxy.realmSet$rewardId((int) reader.nextInt());
                }
                hasRewardId = true;
            } else if (name.equals("name")) {
                // A null string field is consumed from the stream and stored as null; otherwise
                // nextString supplies the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("iconUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$iconUrl(null);
                } else {
                    objProxy.realmSet$iconUrl((String) reader.nextString());
                }
            } else if (name.equals("redeemCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$redeemCode(null);
                } else {
                    objProxy.realmSet$redeemCode((String) reader.nextString());
                }
            } else if (name.equals("redeemCodeType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$redeemCodeType(null);
                } else {
                    objProxy.realmSet$redeemCodeType((String) reader.nextString());
                }
            } else if (name.equals("detail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$detail(null);
                } else {
                    objProxy.realmSet$detail((String) reader.nextString());
                }
            } else if (name.equals("termsAndConditions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$termsAndConditions(null);
                } else {
                    objProxy.realmSet$termsAndConditions((String) reader.nextString());
                }
            } else if (name.equals("detailImgUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$detailImgUrl(null);
                } else {
                    objProxy.realmSet$detailImgUrl((String) reader.nextString());
                }
            } else if (name.equals("additionalText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$additionalText(null);
                } else {
                    objProxy.realmSet$additionalText((String) reader.nextString());
                }
            } else if (name.equals("redeemSteps")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$redeemSteps(null);
                } else {
                    objProxy.realmSet$redeemSteps((String) reader.nextString());
                }
            } else if (name.equals("isRedeemCodeUrlCached")) {
                // Required fields reject a null token after consuming it, which aborts the whole
                // import with IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRedeemCodeUrlCached' to null.");
                } else {
                    objProxy.realmSet$isRedeemCodeUrlCached((boolean) reader.nextBoolean());
                }
            } else if (name.equals("coins")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'coins' to null.");
                } else {
                    // nextInt fails if the number does not fit an int, so a coins value beyond the
                    // int range stops the import.
                    objProxy.realmSet$coins((int) reader.nextInt());
                }
            } else if (name.equals("addDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$addDate(null);
                } else {
                    objProxy.realmSet$addDate((String) reader.nextString());
                }
            } else if (name.equals("listCachedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'listCachedAt' to null.");
                } else {
                    // nextLong reads the full 64-bit timestamp; a null token throws instead.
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
                // Names that match no property are skipped together with their values, so extra
                // JSON fields do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject so that the whole object has been consumed before the
        // missing-key error is raised.
        if (!hasRewardId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'rewardId'.");
        }
        // Nothing is written to the Realm until this call; if any earlier check throws, no row is
        // stored.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing, and
     * clearing the context again. The false flag means construction-time setter calls do not
     * overwrite the row.
     */
    static gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DUserReward.class), false, Collections.<String> emptyList());
        gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy obj = new gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy();
        // Cleared right after construction so that later constructions on this thread do not pick
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into this Realm. A live proxy already stored at the same
     * path is returned as is, and a proxy from another thread is rejected. Otherwise the cache is
     * consulted, and with update set an existing row with the same rewardId is updated in place;
     * anything else is copied into a new row.
     */
    public static DUserReward copyOrUpdate(Realm realm, DUserRewardColumnInfo columnInfo, DUserReward object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this check and are copied like unmanaged objects, so their values
        // end up in a new or updated row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Objects managed by a Realm on another thread cannot be read here, so the copy is
                // refused with IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one operation, so an object
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DUserReward) cachedRealmObject;
        }

        gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's update flag and is cleared when no row with this key
        // exists, which sends the call to copy instead.
        if (canUpdate) {
            Table table = realm.getTable(DUserReward.class);
            long pkColumnKey = columnInfo.rewardIdColKey;
            // Looks up the row by the source's integer key through the primary key column.
            long rowIndex = table.findFirstLong(pkColumnKey, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$rewardId());
            // With no match, copy creates the row; update still passes through so nested copies
            // follow the same mode.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy();
                    // The proxy is cached before update runs, so a reference back to this object
                    // during the update resolves to the same managed instance.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Chooses between overwriting the found row and inserting a new one, using the result of
        // the lookup above.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row built from every field of the source and returns a proxy for it. The cache
     * check comes first so a source already copied during this operation is not inserted twice.
     */
    public static DUserReward copy(Realm realm, DUserRewardColumnInfo columnInfo, DUserReward newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DUserReward) cachedRealmObject;
        }

        gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface realmObjectSource = (gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) newObject;

        Table table = realm.getTable(DUserReward.class);
        // The builder collects all fifteen values and creates the row in one step; the flags
        // passed in control how it handles the write.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key goes in with the other values, so the row is created already carrying
        // its rewardId.
        builder.addInteger(columnInfo.rewardIdColKey, realmObjectSource.realmGet$rewardId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.iconUrlColKey, realmObjectSource.realmGet$iconUrl());
        builder.addString(columnInfo.redeemCodeColKey, realmObjectSource.realmGet$redeemCode());
        builder.addString(columnInfo.redeemCodeTypeColKey, realmObjectSource.realmGet$redeemCodeType());
        builder.addString(columnInfo.detailColKey, realmObjectSource.realmGet$detail());
        builder.addString(columnInfo.termsAndConditionsColKey, realmObjectSource.realmGet$termsAndConditions());
        builder.addString(columnInfo.detailImgUrlColKey, realmObjectSource.realmGet$detailImgUrl());
        builder.addString(columnInfo.additionalTextColKey, realmObjectSource.realmGet$additionalText());
        builder.addString(columnInfo.redeemStepsColKey, realmObjectSource.realmGet$redeemSteps());
        builder.addBoolean(columnInfo.isRedeemCodeUrlCachedColKey, realmObjectSource.realmGet$isRedeemCodeUrlCached());
        builder.addInteger(columnInfo.coinsColKey, realmObjectSource.realmGet$coins());
        builder.addString(columnInfo.addDateColKey, realmObjectSource.realmGet$addDate());
        builder.addInteger(columnInfo.listCachedAtColKey, realmObjectSource.realmGet$listCachedAt());
        builder.addInteger(columnInfo.detailCachedAtColKey, realmObjectSource.realmGet$detailCachedAt());

        // The object is created only after every column has been added; a key that already exists
        // is reported by this call.
        Row row = builder.createNewObject();
        // Binds a fresh proxy to the new row through the thread-local context.
        gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recording the pair lets later references to the same source reuse this proxy instead of
        // inserting again.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through native table calls without creating a proxy, and
     * returns the row's object key. A live proxy at the same path returns its own key untouched.
     * An existing row with the same rewardId raises a duplicate-key exception.
     */
    public static long insert(Realm realm, DUserReward object, Map<RealmModel,Long> cache) {
        // A frozen proxy is treated like an unmanaged object and inserted as new data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The table pointer, column info and key column are fetched once and reused for every
        // native write below.
        Table table = realm.getTable(DUserReward.class);
        long tableNativePtr = table.getNativePtr();
        DUserRewardColumnInfo columnInfo = (DUserRewardColumnInfo) realm.getSchema().getColumnInfo(DUserReward.class);
        long pkColumnKey = columnInfo.rewardIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$rewardId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$rewardId());
        }
        // No existing row: one is created with the key already set. A match instead goes to
        // throwDuplicatePrimaryKeyException, which is expected to throw.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$rewardId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records the key before the field writes, so other objects inserted in the same
        // run can find this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$name();
        // Nullable strings are written only when non-null; the fresh row keeps its empty default
        // otherwise. The trailing false marks each write as a real value rather than a default.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$iconUrl = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
        }
        String realmGet$redeemCode = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$redeemCode();
        if (realmGet$redeemCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redeemCodeColKey, rowIndex, realmGet$redeemCode, false);
        }
        String realmGet$redeemCodeType = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$redeemCodeType();
        if (realmGet$redeemCodeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redeemCodeTypeColKey, rowIndex, realmGet$redeemCodeType, false);
        }
        String realmGet$detail = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$detail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailColKey, rowIndex, realmGet$detail, false);
        }
        String realmGet$termsAndConditions = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$termsAndConditions();
        if (realmGet$termsAndConditions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColKey, rowIndex, realmGet$termsAndConditions, false);
        }
        String realmGet$detailImgUrl = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$detailImgUrl();
        if (realmGet$detailImgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailImgUrlColKey, rowIndex, realmGet$detailImgUrl, false);
        }
        String realmGet$additionalText = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$additionalText();
        if (realmGet$additionalText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.additionalTextColKey, rowIndex, realmGet$additionalText, false);
        }
        String realmGet$redeemSteps = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$redeemSteps();
        if (realmGet$redeemSteps != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redeemStepsColKey, rowIndex, realmGet$redeemSteps, false);
        }
        // Required fields are written unconditionally, since the primitive getters cannot return
        // null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRedeemCodeUrlCachedColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$isRedeemCodeUrlCached(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinsColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$coins(), false);
        String realmGet$addDate = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$addDate();
        if (realmGet$addDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addDateColKey, rowIndex, realmGet$addDate, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.listCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$listCachedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.detailCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$detailCachedAt(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert for one iterator. Objects already in the cache are skipped, so an object
     * seen twice is written once. Live proxies at the same path only record their existing key,
     * and every other object becomes a new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DUserReward.class);
        long tableNativePtr = table.getNativePtr();
        DUserRewardColumnInfo columnInfo = (DUserRewardColumnInfo) realm.getSchema().getColumnInfo(DUserReward.class);
        long pkColumnKey = columnInfo.rewardIdColKey;
        DUserReward object = null;
        while (objects.hasNext()) {
            object = (DUserReward) objects.next();
            // The cache may also hold entries from earlier work, so objects already written are
            // skipped rather than inserted again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // An object already stored here is mapped to its key and left unchanged.
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$rewardId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$rewardId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$rewardId());
            } else {
                // Unlike insertOrUpdate, a key that already exists in the table stops the bulk
                // insert with an exception.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$name = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$iconUrl = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$iconUrl();
            if (realmGet$iconUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
            }
            String realmGet$redeemCode = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$redeemCode();
            if (realmGet$redeemCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redeemCodeColKey, rowIndex, realmGet$redeemCode, false);
            }
            String realmGet$redeemCodeType = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$redeemCodeType();
            if (realmGet$redeemCodeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redeemCodeTypeColKey, rowIndex, realmGet$redeemCodeType, false);
            }
            String realmGet$detail = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$detail();
            if (realmGet$detail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.detailColKey, rowIndex, realmGet$detail, false);
            }
            String realmGet$termsAndConditions = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$termsAndConditions();
            if (realmGet$termsAndConditions != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColKey, rowIndex, realmGet$termsAndConditions, false);
            }
            String realmGet$detailImgUrl = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$detailImgUrl();
            if (realmGet$detailImgUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.detailImgUrlColKey, rowIndex, realmGet$detailImgUrl, false);
            }
            String realmGet$additionalText = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$additionalText();
            if (realmGet$additionalText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.additionalTextColKey, rowIndex, realmGet$additionalText, false);
            }
            String realmGet$redeemSteps = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$redeemSteps();
            if (realmGet$redeemSteps != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redeemStepsColKey, rowIndex, realmGet$redeemSteps, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRedeemCodeUrlCachedColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$isRedeemCodeUrlCached(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.coinsColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$coins(), false);
            String realmGet$addDate = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$addDate();
            if (realmGet$addDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addDateColKey, rowIndex, realmGet$addDate, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.listCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$listCachedAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.detailCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$detailCachedAt(), false);
        }
    }

    /**
     * Like insert, but a row with the same rewardId is reused instead of rejected, and every
     * column is overwritten. Nullable strings that are null on the source are explicitly set to
     * null so no stale values remain.
     */
    public static long insertOrUpdate(Realm realm, DUserReward object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DUserReward.class);
        long tableNativePtr = table.getNativePtr();
        DUserRewardColumnInfo columnInfo = (DUserRewardColumnInfo) realm.getSchema().getColumnInfo(DUserReward.class);
        long pkColumnKey = columnInfo.rewardIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$rewardId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$rewardId());
        }
        // Only when no row carries this key is a new one created; otherwise rowIndex keeps the
        // found row and its fields are replaced.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$rewardId());
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$iconUrl = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, false);
        }
        String realmGet$redeemCode = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$redeemCode();
        if (realmGet$redeemCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redeemCodeColKey, rowIndex, realmGet$redeemCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redeemCodeColKey, rowIndex, false);
        }
        String realmGet$redeemCodeType = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$redeemCodeType();
        if (realmGet$redeemCodeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redeemCodeTypeColKey, rowIndex, realmGet$redeemCodeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redeemCodeTypeColKey, rowIndex, false);
        }
        String realmGet$detail = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$detail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailColKey, rowIndex, realmGet$detail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailColKey, rowIndex, false);
        }
        String realmGet$termsAndConditions = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$termsAndConditions();
        if (realmGet$termsAndConditions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColKey, rowIndex, realmGet$termsAndConditions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.termsAndConditionsColKey, rowIndex, false);
        }
        String realmGet$detailImgUrl = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$detailImgUrl();
        if (realmGet$detailImgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailImgUrlColKey, rowIndex, realmGet$detailImgUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailImgUrlColKey, rowIndex, false);
        }
        String realmGet$additionalText = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$additionalText();
        if (realmGet$additionalText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.additionalTextColKey, rowIndex, realmGet$additionalText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.additionalTextColKey, rowIndex, false);
        }
        String realmGet$redeemSteps = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$redeemSteps();
        if (realmGet$redeemSteps != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redeemStepsColKey, rowIndex, realmGet$redeemSteps, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redeemStepsColKey, rowIndex, false);
        }
        // Required boolean and integer columns are overwritten with the source values whether or
        // not the row is new.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRedeemCodeUrlCachedColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$isRedeemCodeUrlCached(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinsColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$coins(), false);
        String realmGet$addDate = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$addDate();
        if (realmGet$addDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addDateColKey, rowIndex, realmGet$addDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addDateColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.listCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$listCachedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.detailCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$detailCachedAt(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: each uncached object either updates the row with its rewardId
     * or creates one. Every column is written, with nulls stored explicitly for nullable strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DUserReward.class);
        long tableNativePtr = table.getNativePtr();
        DUserRewardColumnInfo columnInfo = (DUserRewardColumnInfo) realm.getSchema().getColumnInfo(DUserReward.class);
        long pkColumnKey = columnInfo.rewardIdColKey;
        DUserReward object = null;
        while (objects.hasNext()) {
            object = (DUserReward) objects.next();
            // Objects already written in this run, or reached again through the iterator, are
            // skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$rewardId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$rewardId());
            }
            // Found rows are reused, so repeated keys in the input overwrite one another; the last
            // object wins.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$rewardId());
            }
            cache.put(object, rowIndex);
            String realmGet$name = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                // The same set-or-clear rule as the single-object insertOrUpdate applies to each
                // nullable string.
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$iconUrl = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$iconUrl();
            if (realmGet$iconUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, realmGet$iconUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlColKey, rowIndex, false);
            }
            String realmGet$redeemCode = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$redeemCode();
            if (realmGet$redeemCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redeemCodeColKey, rowIndex, realmGet$redeemCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redeemCodeColKey, rowIndex, false);
            }
            String realmGet$redeemCodeType = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$redeemCodeType();
            if (realmGet$redeemCodeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redeemCodeTypeColKey, rowIndex, realmGet$redeemCodeType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redeemCodeTypeColKey, rowIndex, false);
            }
            String realmGet$detail = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$detail();
            if (realmGet$detail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.detailColKey, rowIndex, realmGet$detail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.detailColKey, rowIndex, false);
            }
            String realmGet$termsAndConditions = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$termsAndConditions();
            if (realmGet$termsAndConditions != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColKey, rowIndex, realmGet$termsAndConditions, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.termsAndConditionsColKey, rowIndex, false);
            }
            String realmGet$detailImgUrl = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$detailImgUrl();
            if (realmGet$detailImgUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.detailImgUrlColKey, rowIndex, realmGet$detailImgUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.detailImgUrlColKey, rowIndex, false);
            }
            String realmGet$additionalText = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$additionalText();
            if (realmGet$additionalText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.additionalTextColKey, rowIndex, realmGet$additionalText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.additionalTextColKey, rowIndex, false);
            }
            String realmGet$redeemSteps = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$redeemSteps();
            if (realmGet$redeemSteps != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redeemStepsColKey, rowIndex, realmGet$redeemSteps, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redeemStepsColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRedeemCodeUrlCachedColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$isRedeemCodeUrlCached(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.coinsColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$coins(), false);
            String realmGet$addDate = ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$addDate();
            if (realmGet$addDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addDateColKey, rowIndex, realmGet$addDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addDateColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.listCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$listCachedAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.detailCachedAtColKey, rowIndex, ((gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) object).realmGet$detailCachedAt(), false);
        }
    }

    /**
     * Produces an unmanaged DUserReward holding the current values of a managed one, with the
     * cache keeping one copy per source. Depth starts at the caller's value and copying stops past
     * maxDepth. For example, with maxDepth 0 a call at depth 0 copies, while one at depth 1
     * returns null.
     */
    public static DUserReward createDetachedCopy(DUserReward realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth beyond the limit yields null instead of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DUserReward unmanagedObject;
        // The first visit creates the unmanaged instance and records the depth it was reached at.
        if (cachedObject == null) {
            unmanagedObject = new DUserReward();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A repeat visit at the same or greater depth reuses the cached copy. For example, an
            // entry cached at minDepth 2 is returned as is when reached at depth 3.
            if (currentDepth >= cachedObject.minDepth) {
                return (DUserReward) cachedObject.object;
            }
            unmanagedObject = (DUserReward) cachedObject.object;
            // Reached at a shallower depth, such as 1 after 2, the same instance is refilled and
            // minDepth is lowered to 1.
            cachedObject.minDepth = currentDepth;
        }
        gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface unmanagedCopy = (gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) unmanagedObject;
        gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface realmSource = (gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) realmObject;
        Realm originalRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each field is read from the managed row and set on the unmanaged instance through the
        // shared interface.
        unmanagedCopy.realmSet$rewardId(realmSource.realmGet$rewardId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$iconUrl(realmSource.realmGet$iconUrl());
        unmanagedCopy.realmSet$redeemCode(realmSource.realmGet$redeemCode());
        unmanagedCopy.realmSet$redeemCodeType(realmSource.realmGet$redeemCodeType());
        unmanagedCopy.realmSet$detail(realmSource.realmGet$detail());
        unmanagedCopy.realmSet$termsAndConditions(realmSource.realmGet$termsAndConditions());
        unmanagedCopy.realmSet$detailImgUrl(realmSource.realmGet$detailImgUrl());
        unmanagedCopy.realmSet$additionalText(realmSource.realmGet$additionalText());
        unmanagedCopy.realmSet$redeemSteps(realmSource.realmGet$redeemSteps());
        unmanagedCopy.realmSet$isRedeemCodeUrlCached(realmSource.realmGet$isRedeemCodeUrlCached());
        unmanagedCopy.realmSet$coins(realmSource.realmGet$coins());
        unmanagedCopy.realmSet$addDate(realmSource.realmGet$addDate());
        unmanagedCopy.realmSet$listCachedAt(realmSource.realmGet$listCachedAt());
        unmanagedCopy.realmSet$detailCachedAt(realmSource.realmGet$detailCachedAt());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the found row with the source's values and returns the managed
     * object it was given. All fifteen values go through one builder and are applied in a single
     * update.
     */
    static DUserReward update(Realm realm, DUserRewardColumnInfo columnInfo, DUserReward realmObject, DUserReward newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface realmObjectTarget = (gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) realmObject;
        gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface realmObjectSource = (gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface) newObject;
        Table table = realm.getTable(DUserReward.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is included even though the row was found by it, so the builder sees the same
        // value it already holds.
        builder.addInteger(columnInfo.rewardIdColKey, realmObjectSource.realmGet$rewardId());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.iconUrlColKey, realmObjectSource.realmGet$iconUrl());
        builder.addString(columnInfo.redeemCodeColKey, realmObjectSource.realmGet$redeemCode());
        builder.addString(columnInfo.redeemCodeTypeColKey, realmObjectSource.realmGet$redeemCodeType());
        builder.addString(columnInfo.detailColKey, realmObjectSource.realmGet$detail());
        builder.addString(columnInfo.termsAndConditionsColKey, realmObjectSource.realmGet$termsAndConditions());
        builder.addString(columnInfo.detailImgUrlColKey, realmObjectSource.realmGet$detailImgUrl());
        builder.addString(columnInfo.additionalTextColKey, realmObjectSource.realmGet$additionalText());
        builder.addString(columnInfo.redeemStepsColKey, realmObjectSource.realmGet$redeemSteps());
        builder.addBoolean(columnInfo.isRedeemCodeUrlCachedColKey, realmObjectSource.realmGet$isRedeemCodeUrlCached());
        builder.addInteger(columnInfo.coinsColKey, realmObjectSource.realmGet$coins());
        builder.addString(columnInfo.addDateColKey, realmObjectSource.realmGet$addDate());
        builder.addInteger(columnInfo.listCachedAtColKey, realmObjectSource.realmGet$listCachedAt());
        builder.addInteger(columnInfo.detailCachedAtColKey, realmObjectSource.realmGet$detailCachedAt());
        // Applies the collected values to the row that has this primary key, instead of creating a
        // new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Renders every field as {name:value} pairs inside "DUserReward = proxy[...]", with "null" for
     * null strings. For example, a row with rewardId 7 and no name starts "DUserReward =
     * proxy[{rewardId:7},{name:null}".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy returns a fixed text before any getter runs, since the getters would
        // fail on an invalid row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DUserReward = proxy[");
        stringBuilder.append("{rewardId:");
        stringBuilder.append(realmGet$rewardId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Each string getter runs twice here, once for the null test and once for the value.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconUrl:");
        stringBuilder.append(realmGet$iconUrl() != null ? realmGet$iconUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redeemCode:");
        stringBuilder.append(realmGet$redeemCode() != null ? realmGet$redeemCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redeemCodeType:");
        stringBuilder.append(realmGet$redeemCodeType() != null ? realmGet$redeemCodeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detail:");
        stringBuilder.append(realmGet$detail() != null ? realmGet$detail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{termsAndConditions:");
        stringBuilder.append(realmGet$termsAndConditions() != null ? realmGet$termsAndConditions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailImgUrl:");
        stringBuilder.append(realmGet$detailImgUrl() != null ? realmGet$detailImgUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{additionalText:");
        stringBuilder.append(realmGet$additionalText() != null ? realmGet$additionalText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redeemSteps:");
        stringBuilder.append(realmGet$redeemSteps() != null ? realmGet$redeemSteps() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRedeemCodeUrlCached:");
        stringBuilder.append(realmGet$isRedeemCodeUrlCached());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coins:");
        stringBuilder.append(realmGet$coins());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addDate:");
        stringBuilder.append(realmGet$addDate() != null ? realmGet$addDate() : "null");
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

    /**
     * Gives the static helpers access to this proxy's Realm and row, for example in the same-path
     * checks of copyOrUpdate and insert.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key with the usual 31-multiplier scheme, so
     * it is stable for one row in one file. The 64-bit key is folded into an int: a key of 42
     * contributes 42, and a key of 4294967299 folds to 4294967299 ^ 1, which becomes 2 after the
     * cast.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the Realm path, frozen state, Realm version, table
     * name and object key; proxies of different classes never match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so only exact proxies of this class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy aDUserReward = (gala_mix_app_cache_realm_netModel_DUserRewardRealmProxy)o;

        BaseRealm otherRealm = aDUserReward.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-tolerant path comparison: two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Live and frozen views of the same row differ, and so do views at different versions,
        // since they may see different data.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aDUserReward.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // With the same file, version and table, the row identity alone settles equality.
        return (proxyState.getRow$realm().getObjectKey() == aDUserReward.proxyState.getRow$realm().getObjectKey());
    }
}
