/*
 * Stores each reward as a Realm row keyed by rewardId, with static helpers that sync the rows with
 * downloaded data. createRecord upserts a whole list and deletes rows missing from it, while
 * saveDetail fills the detail and redeem fields of one existing row. Each helper reports whether
 * shown values changed. Both open the default Realm themselves and write in one transaction, which
 * the finally block cancels if commit was not reached. getList and getItem read through a Realm
 * the caller owns and must keep open while the results are in use.
 */
package gala.mix.app_cache.realm.netModel;

import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.HashMap;

public class DUserReward extends RealmObject {

    /**
     * The primary key is passed to createObject when a row is made, so copyData never copies it
     * and it cannot change on an existing row.
     */
    @PrimaryKey
    int rewardId;
    String iconUrl;
    String name;
    int coins;
    String addDate;

    String detail;
    String detailImgUrl;
    String termsAndConditions;

    String redeemCodeType;
    String redeemSteps;
    String redeemCode;
    String additionalText;

    // cache
    boolean isRedeemCodeUrlCached;
    /**
     * Set on every row on each createRecord pass; no getter reads it in this class.
     */
    long listCachedAt;
    /**
     * Stamped by saveDetail, separately from listCachedAt, so list syncs and detail syncs age
     * independently.
     */
    long detailCachedAt;


    public DUserReward()
    {}

    /**
     * Leaves rewardId at 0.
     */
    public DUserReward(String iconUrl, String name, int coins) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.coins = coins;
    }


    //region Public Properties

    public int getRewardId() { return this.rewardId; }
    public String getName() {
        return name;
    }
    public String getIconUrl() {
        return iconUrl;
    }
    public int getCoins() {
        return coins;
    }
    public String getAddDate() { return addDate; }

    public void setDetail(String detail) { this.detail = detail; }
    public String getDetail() { return this.detail; }
    public void setDetailImgUrl(String detailImgUrl) { this.detailImgUrl = detailImgUrl; }
    public String getDetailImgUrl() { return this.detailImgUrl; }
    public void setTermsAndConditions(String termsAndConditions) { this.termsAndConditions = termsAndConditions; }
    public String getTermsAndConditions() { return this.termsAndConditions; }

    public void setRedeemCodeType(String redeemCodeType) { this.redeemCodeType = redeemCodeType; }
    public String getRedeemCodeType() { return this.redeemCodeType; }
    public void setRedeemSteps(String redeemSteps) { this.redeemSteps = redeemSteps; }
    public String getRedeemSteps() { return this.redeemSteps; }
    public void setRedeemCode(String redeemCode) { this.redeemCode = redeemCode; }
    public String getRedeemCode() { return this.redeemCode; }
    public void setIsRedeemCodeUrlCached(boolean isRedeemCodeUrlCached) {
        this.isRedeemCodeUrlCached = isRedeemCodeUrlCached;
    }
    public boolean isRedeemCodeUrlCached() { return this.isRedeemCodeUrlCached; }

    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
    }
    public String getAdditionalText() {
        return this.additionalText;
    }

    // cache
    public void setListCachedAt(long listCachedAt) { this.listCachedAt = listCachedAt; }
    public void setDetailCachedAt(long detailCachedAt) { this.detailCachedAt = detailCachedAt; }
    public long getDetailCachedAt() { return detailCachedAt; }


    //endregion

    public void copyData(DUserReward data) {
        // Copies only the list-level fields; the redeem fields, cache flags and timestamps set by
        // saveDetail are left as they are.
        this.setName(data.getName());
        this.iconUrl = data.iconUrl;
        // A list entry without detail must not wipe detail already saved by saveDetail, so null
        // skips the copy.
        if (data.getDetail() != null)
            this.setDetail(data.getDetail());
        this.setCoins(data.getCoins());
        this.addDate = data.addDate;
    }


    //region Static Methods

    public static Boolean createRecord(ArrayList<DUserReward> data) {
        // Becomes true if any name or coins value differs, or if any row is deleted.
        boolean result = false;

        try (Realm realm = Realm.getDefaultInstance()) {
            try {
                realm.beginTransaction();

                // update
                HashMap<Integer, DUserReward> map = new HashMap<Integer, DUserReward>();
                // Ids seen in the input go into map so the delete pass can keep them; a duplicate
                // id just overwrites the same row again.
                for (DUserReward o : data) {
                    DUserReward row = realm.where(DUserReward.class)
                            .equalTo("rewardId", o.getRewardId()).findFirst();
                    if (row == null) {
                        row = realm.createObject(DUserReward.class, o.getRewardId());
                    }

                    // Once a change is found the comparison is skipped. A freshly created row has
                    // a null name, so a new reward such as name "Gift", 100 coins yields
                    // "Gift".equals(null) false and result true.
                    if (!result) {
                        if (!o.getName().equals(row.getName()) || o.getCoins() != row.getCoins()) {
                            result = true;
                        }
                    }
                    row.copyData(o);
                    row.setListCachedAt(System.currentTimeMillis());
                    realm.insert(row);

                    map.put(o.getRewardId(), o);
                }

                // delete
                RealmResults<DUserReward> rows = DUserReward.getQuery(realm).findAll();
                // Any stored row whose id was not in this list is removed. An empty input list
                // therefore deletes every stored reward and returns true if any existed.
                if (rows.size() > 0) {
                    for (DUserReward row : rows) {
                        if (!map.containsKey(row.getRewardId())) {
                            row.deleteFromRealm();
                            result = true;
                        }
                    }
                }

                // If anything above throws, commit is never reached and the finally block rolls
                // the whole sync back, so no partial list is left.
                realm.commitTransaction();
            } finally {
                if (realm.isInTransaction())
                    realm.cancelTransaction();
            }
        }

        return result;
    }
    /**
     * findAllAsync starts loaded=false. asFlowable emits on every change, so the filter waits for
     * the loaded result and firstOrError turns it into a single emission, sorted with the highest
     * rewardId first.
     */
    public static Single<RealmResults<DUserReward>> getList(Realm realm) {
        return realm.where(DUserReward.class)
                .findAllAsync()
                .sort("rewardId", Sort.DESCENDING)
                .asFlowable()
                .filter(results -> results.isLoaded())
                .firstOrError();
    }



    private static RealmQuery<DUserReward> getQuery(Realm realm) {
        return realm.where(DUserReward.class);
    }

    /**
     * Returns null when no row has this id.
     */
    public static DUserReward getItem(Realm realm, int rewardId) {
        return realm.where(DUserReward.class)
                .equalTo("rewardId", rewardId)
                .findFirst();
    }

    /**
     * Returns false and writes nothing when the reward is not already stored, so createRecord must
     * have created the row first.
     */
    public static boolean saveDetail(int rewardId,
                                     String name,
                                     String detail,
                                     String termsAndConditions,
                                     String detailImgUrl,
                                     int coins,
                                     String redeemCode,
                                     String redeemCodeType,
                                     String redeemSteps,
                                     String additionalText,
                                     boolean isRedeemCodeUrlCached) {
        boolean result = false;
        try (Realm realm = Realm.getDefaultInstance()) {
            DUserReward row = DUserReward.getQuery(realm)
                    .equalTo("rewardId", rewardId)
                    .findFirst();
            if (row == null) {
                return false;
            }

            // The redeem code fields and additionalText are not compared: they are still written
            // below but never make the result true.
            if (!compare(row.getName(), name)
                    || !compare(row.getDetail(), detail)
                    || !compare(row.getTermsAndConditions(), termsAndConditions)
                    || !compare(row.getDetailImgUrl(), detailImgUrl)
                    || row.isRedeemCodeUrlCached() != isRedeemCodeUrlCached
                    || row.getCoins() != coins) {
                result = true;
            }

            try {
                realm.beginTransaction();

                row.setName(name);
                row.setDetail(detail);
                row.setTermsAndConditions(termsAndConditions);
                row.setDetailImgUrl(detailImgUrl);
                row.setCoins(coins);
                row.setRedeemCode(redeemCode);
                row.setRedeemCodeType(redeemCodeType);
                row.setRedeemSteps(redeemSteps);
                row.setAdditionalText(additionalText);

                row.setIsRedeemCodeUrlCached(isRedeemCodeUrlCached);
                row.setDetailCachedAt(System.currentTimeMillis());

                realm.insert(row);

                realm.commitTransaction();
            } finally {
                if (realm.isInTransaction())
                    realm.cancelTransaction();
            }
        }

        return result;
    }

    /**
     * Null-safe equality: (null, null) gives true, and (null, "a") or ("a", null) gives false.
     */
    public static boolean compare(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    //endregion

    public void setName(String name) {
        this.name = name;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }
}
