/*
 * Caches reward entries in Realm, keyed by rewardId and split by localType into products tied to a
 * reward shop and lotteries stored with shop id 0, each tagged with the country codes it was
 * listed under. createRecordProduct and createRecordLottery replace the cached slice for one type,
 * shop and country in a single transaction. getListProduct and getListLottery read that slice back
 * asynchronously, sorted by sortNo. Both the write cleanup and the reads build their filter
 * through getQuery, so they select the same rows. saveDetail later overwrites detail fields on an
 * existing row, and the two write paths open their own default Realm on the calling thread, while
 * readers use the caller's Realm.
 */
package gala.mix.app_cache.realm.netModel;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import gala.mix.app_cache.realm.template.RewardTemplate;

import io.reactivex.Single;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.HashMap;

public class DReward extends RealmObject implements RewardTemplate,
    gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface {
  @Index                        int localType;                              // 제품/뽑기 구분자
  @PrimaryKey int rewardId;

   @SuppressWarnings("unused")
   boolean hasActiveItem;
   /**
    * Read paths sort ascending on this; it is refreshed from every list write by copyListData.
    */
   @SuppressWarnings("unused") @Index int sortNo;
   @Nullable String name;
   @Nullable String detail;
  @SuppressWarnings("unused")
  @Nullable String termsAndConditions;
  @Nullable String iconUrl;
  @Nullable String detailImgUrl;

  /**
   * Lottery rows always carry 0 here, because createRecordLottery and getListLottery both pass 0.
   */
  @Index
  int rewardShopId;   // 제품-제품샵간의 관계
  int coins;
  @SuppressWarnings("unused")
  String countryCode;
  /**
   * Set to the current time on every list write; detailCachedAt is set only by saveDetail.
   */
  @SuppressWarnings("unused") long listCachedAt;
  @SuppressWarnings("unused") long detailCachedAt;

  /**
   * A Realm proxy instance binds to its Realm context here, before any realmGet$/realmSet$ call.
   */
  public DReward(){
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }
  /**
   * Builds an unmanaged instance with display fields only; rewardId stays 0 and the rest keep Java
   * defaults.
   */
  public DReward(String iconUrl
      , String name
      , String detail
      , int coins
  ) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$iconUrl(iconUrl);
    realmSet$name(name);
    realmSet$detail(detail);
    realmSet$coins(coins);
  }
  public DReward(String iconUrl) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$iconUrl(iconUrl);
  }

  /**
   * Copies only what a list response carries. Key, type, shop, country codes, detail, terms and
   * timestamps are kept, so values stored by saveDetail survive a later list refresh.
   */
  public void copyListData(DReward      that ) {
    realmSet$name(that.realmGet$name());
    realmSet$iconUrl(that.realmGet$iconUrl());
    realmSet$detailImgUrl(that.realmGet$detailImgUrl());
    realmSet$coins(that.realmGet$coins());
    realmSet$sortNo(that.realmGet$sortNo());
    realmSet$hasActiveItem(that.realmGet$hasActiveItem());
  }

  /**
   * Appends cCode plus "|" unless the text already contains it, starting from "" when null or
   * empty. For example, null with "KR" gives "KR|", then "US" gives "KR|US|", and "KR" again
   * leaves it unchanged.
   */
  public void setCountryCodes(String cCode) {
    if(TextUtils.isEmpty(realmGet$countryCode())){
      realmSet$countryCode("");
    }
    //noinspection ConstantConditions
    if(!realmGet$countryCode().contains(cCode)){
      realmSet$countryCode(realmGet$countryCode()+cCode +"|");
    }
  }

  public String getCountryCode() {
    return realmGet$countryCode();
  }

  public int getRewardShopId() {
    return realmGet$rewardShopId();
  }

  public void setRewardShopId(int rewardShopId) {
    realmSet$rewardShopId(rewardShopId);
  }

  @Override
  public String getTermsAndConditions() {
    return realmGet$termsAndConditions();
  }

  public int getLocalType() {
    return realmGet$localType();
  }
  public void setName(@Nullable String name) {
    realmSet$name(name);
  }
  public void setDetail(@Nullable String detail) {
    realmSet$detail(detail);
  }
  public void setCoins(int coins) {
    realmSet$coins(coins);
  }
  public void setDetailImgUrl(@Nullable String detailImgUrl) {
    realmSet$detailImgUrl(detailImgUrl);
  }
  public void setTermsAndConditions(@Nullable String termsAndConditions) {
    realmSet$termsAndConditions(termsAndConditions);
  }

  public long getListCachedAt() {
    return realmGet$listCachedAt();
  }

  public void setListCachedAt(long listCachedAt) {
    realmSet$listCachedAt(listCachedAt);
  }

  public long getDetailCachedAt() {
    return realmGet$detailCachedAt();
  }

  public void setDetailCachedAt(long detailCachedAt) {
    realmSet$detailCachedAt(detailCachedAt);
  }

  public void setLocalType(int type) {
    realmSet$localType(type);
  }

  @Override
  public int getCoins() {
    return realmGet$coins();
  }

  @Override
  public String getDetailImgUrl() {
    return realmGet$detailImgUrl();
  }

  @Override
  public String getName() {
    return realmGet$name();
  }

  public String getDetail() {
    return realmGet$detail();
  }

  @Override
  public String getIconUrl() {
    return realmGet$iconUrl();
  }

  @Override
  public int getRewardId() {
    return realmGet$rewardId();
  }

  /**
   * Every row returns the same fixed string, because no field stores an expiry.
   */
  @Override public String getExpireDate() {
    return "0001-01-01T00:00:00";
  }

  @Override
  public boolean getHasActiveItem() {
    return realmGet$hasActiveItem();
  }

  /* 상품 타입 */
  public static final int LocalType_Product = 0;
  public static final int LocalType_Lottery = 1;

  // <editor-fold desc="DB CRUD">

  public static Boolean createRecordProduct(ArrayList<DReward> list, String cCode, int rewardShopId) {
    return createRecord(LocalType_Product, list, cCode, rewardShopId);
  }

  /**
   * Shop id 0 is passed so lottery rows share one shop-id value in both writes and the cleanup
   * query.
   */
  public static Boolean createRecordLottery(ArrayList<DReward> list, String cCode) {
    return createRecord(LocalType_Lottery, list, cCode, 0);
  }

  /**
   * Upserts each incoming reward by primary key, then deletes rows of the same type, shop and
   * country that the list omits. It returns true if any row was created, had a changed name, coins
   * or hasActiveItem, or was deleted.
   */
  private static Boolean createRecord(int localType, ArrayList<DReward> list, String cCode, int rewardShopId) {
    try(Realm realm = Realm.getDefaultInstance()) { // thread local이다.
      try {
        realm.beginTransaction();
        // Once true it stays true, and later rows skip the change comparison.
        boolean isInsertedOrUpdated = false;
        // Holds the rewardIds received, used after the loop to decide which cached rows to delete;
        // a repeated id keeps only its last entry.
        HashMap<Integer, DReward> dataInList = new HashMap<>();
        // Update DB
        for(DReward reward: list) {
          //PrimaryKy로 동일한 DB Record가 있으면 Copy후 Update, 없으면 신규 생성
          DReward found = realm.where(DReward.class).equalTo("rewardId", reward.realmGet$rewardId()).findFirst();
          // When no row matches, one is created with the incoming rewardId as primary key.
          if(found==null) {
            // A new row is counted as inserted.
            found = realm.createObject(DReward.class,reward.realmGet$rewardId());
            isInsertedOrUpdated = true;
          }
          // 변경여부 체크
          if(!isInsertedOrUpdated && (
              !compare(reward.realmGet$name(), found.realmGet$name())
                  || (reward.realmGet$coins()!=found.realmGet$coins())
                  || (reward.realmGet$hasActiveItem()!=found.realmGet$hasActiveItem())
          )) {
            isInsertedOrUpdated = true;
          }
          // The copy runs whether or not a change was flagged. A row whose only change is sortNo
          // or an icon URL is still updated, but the method can then return false.
          found.copyListData(reward);
          found.setRewardShopId(rewardShopId);
          // The code is added, not replaced, so a reward listed under KR and then US ends with
          // "KR|US|".
          found.setCountryCodes(cCode);
          found.setLocalType(localType);
          found.setListCachedAt(System.currentTimeMillis());
          realm.insert(found);
          dataInList.put(reward.realmGet$rewardId(), reward);
        }

        // Clean DB
        RealmQuery<DReward> query = getQuery(localType, realm, rewardShopId, cCode);
        // A null query means building it threw a RealmException; cleanup is then skipped while the
        // upserts are still committed.
        if(query!=null) {
          final RealmResults<DReward> checkRemoveList = query.findAll();
          if(checkRemoveList!=null && checkRemoveList.size()>0) {
            for (DReward old : checkRemoveList) {
              if(!dataInList.containsKey(old.realmGet$rewardId())) {
                old.deleteFromRealm();
                isInsertedOrUpdated = true;
              }
            }
          }
        }
        realm.commitTransaction();
        //noinspection ConstantConditions
        return isInsertedOrUpdated;
      } finally {
        // After a successful commit there is no open transaction. If anything threw earlier, this
        // rolls back every upsert and deletion, and the exception still propagates.
        if(realm.isInTransaction()) realm.cancelTransaction();
      }
    }
  }

  public static Single<RealmResults<DReward>> getListProduct(Realm realm, int rewardShopId, String cCode) {
    return getList(LocalType_Product, realm, rewardShopId, cCode);
  }
  public static Single<RealmResults<DReward>> getListLottery(Realm realm, String cCode) {
    return getList(LocalType_Lottery, realm, 0, cCode);
  }

  /**
   * Starts an async query and waits, through the Flowable, for the first loaded result, which
   * firstOrError emits as a Single. The results stay live and bound to the caller's Realm.
   */
  private static Single<RealmResults<DReward>> getList(int localType, Realm realm, int rewardShopId, String cCode) {
    return getQuery(localType, realm, rewardShopId, cCode)
        .findAllAsync()
        .sort("sortNo",Sort.ASCENDING)
        .asFlowable()
        .filter(it -> it.isLoaded())
        .firstOrError() //getList, findFirst 등은 Result가 1회 반환되므로.
      ;
  }

  /**
   * ANDs type, shop and country. The country test is a case-insensitive substring match on the
   * pipe list, so "kr" matches "KR|US|".
   */
  private static RealmQuery<DReward> getQuery(int localType, Realm realm, int rewardShopId, String cCode) {
    try {
      return realm.where(DReward.class)
          .beginGroup()
          .equalTo("localType", localType)
          .equalTo("rewardShopId", rewardShopId)
          .like("countryCode", "*"+cCode+"*", Case.INSENSITIVE)
          .endGroup()
          ;
    } catch(RealmException e) {
      //ex: BackgroundThreadException
      return null;
    }
  }

  /**
   * Returns the managed row, or null when the id is absent or the query throws a RealmException.
   */
  public static DReward getItem(Realm realm, int rewardId) {
    try {
      return realm.where(DReward.class)
          .equalTo("rewardId", rewardId)
          .findFirst()
          ;
    } catch(RealmException e) {
      //ex: BackgroundThreadException
      return null;
    }
  }

  /**
   * Runs in its own transaction on the caller's Realm; an absent id is a no-op.
   */
  public static void deleteItem(Realm realm, int rewardId) {
    realm.executeTransaction(r -> {
      DReward item = r.where(DReward.class).equalTo("rewardId", rewardId).findFirst();
      if(item!=null) item.deleteFromRealm();
    });
  }

  /**
   * Returns false without writing when no row has rewardId. Otherwise it overwrites five detail
   * fields plus detailCachedAt and returns whether any of the five differed. For example,
   * identical values still refresh the timestamp but return false.
   */
  public static boolean saveDetail(int rewardId, String name, String detail, String termsAndConditions, String detailImgUrl, int coins) {
    boolean isInsertedOrUpdated = false;
    try (Realm realm = Realm.getDefaultInstance()) { // thread local이다.
      DReward old = realm.where(DReward.class).equalTo("rewardId", rewardId).findFirst();
      if (old == null) return false;
      // Compared before the transaction, so these are the values stored before this call.
      final boolean isChanged = !compare(old.getName(), name)
          || !compare(old.realmGet$detail(), detail)
          || !compare(old.realmGet$termsAndConditions(), termsAndConditions)
          || !compare(old.realmGet$detailImgUrl(), detailImgUrl)
          || old.realmGet$coins() != coins;
      try {
        realm.beginTransaction();
        // 신규 생성처럼, Mix사용자의 서버 최신 value를 반영한다.
        old.setName(name);
        old.setDetail(detail);
        old.setTermsAndConditions(termsAndConditions);
        old.setDetailImgUrl(detailImgUrl);
        old.setCoins(coins);
        old.setDetailCachedAt(System.currentTimeMillis());
        realm.insert(old);
        realm.commitTransaction();
        // Assigned only after the commit succeeds.
        isInsertedOrUpdated = isChanged;
      } finally {
        if (realm.isInTransaction()) realm.cancelTransaction();
      }
    }
    return isInsertedOrUpdated;
  }
  /**
   * Null-safe equality: null equals only null, so compare(null, "") is false and compare("a", "a")
   * is true.
   */
  public static boolean compare(@Nullable String aString, @Nullable String bString) {
    return aString==null ? (bString==null) : aString.equals(bString);
  }
  //</editor-fold>

  @Override
  public int realmGet$coins() {
    // Every read and write in this class goes through these realmGet$/realmSet$ accessors instead
    // of the fields, so a managed instance reflects its stored row.
    return coins;
  }

  @Override
  public String realmGet$countryCode() {
    return countryCode;
  }

  @Override
  public String realmGet$detail() {
    return detail;
  }

  @Override
  public long realmGet$detailCachedAt() {
    return detailCachedAt;
  }

  @Override
  public String realmGet$detailImgUrl() {
    return detailImgUrl;
  }

  @Override
  public boolean realmGet$hasActiveItem() {
    return hasActiveItem;
  }

  @Override
  public String realmGet$iconUrl() {
    return iconUrl;
  }

  @Override
  public long realmGet$listCachedAt() {
    return listCachedAt;
  }

  @Override
  public int realmGet$localType() {
    return localType;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public int realmGet$rewardId() {
    return rewardId;
  }

  @Override
  public int realmGet$rewardShopId() {
    return rewardShopId;
  }

  @Override
  public int realmGet$sortNo() {
    return sortNo;
  }

  @Override
  public String realmGet$termsAndConditions() {
    return termsAndConditions;
  }

  @Override
  public void realmSet$coins(int coins) {
    this.coins = coins;
  }

  @Override
  public void realmSet$countryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  @Override
  public void realmSet$detail(String detail) {
    this.detail = detail;
  }

  @Override
  public void realmSet$detailCachedAt(long detailCachedAt) {
    this.detailCachedAt = detailCachedAt;
  }

  @Override
  public void realmSet$detailImgUrl(String detailImgUrl) {
    this.detailImgUrl = detailImgUrl;
  }

  @Override
  public void realmSet$hasActiveItem(boolean hasActiveItem) {
    this.hasActiveItem = hasActiveItem;
  }

  @Override
  public void realmSet$iconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  @Override
  public void realmSet$listCachedAt(long listCachedAt) {
    this.listCachedAt = listCachedAt;
  }

  @Override
  public void realmSet$localType(int localType) {
    this.localType = localType;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public void realmSet$rewardId(int rewardId) {
    // Nothing in this class calls this; rows get their key from createObject in createRecord.
    this.rewardId = rewardId;
  }

  @Override
  public void realmSet$rewardShopId(int rewardShopId) {
    this.rewardShopId = rewardShopId;
  }

  @Override
  public void realmSet$sortNo(int sortNo) {
    this.sortNo = sortNo;
  }

  @Override
  public void realmSet$termsAndConditions(String termsAndConditions) {
    this.termsAndConditions = termsAndConditions;
  }
}
