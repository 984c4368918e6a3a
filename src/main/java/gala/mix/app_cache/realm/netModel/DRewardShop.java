/*
 * Caches reward shops in Realm, keyed by rewardShopId and tagged with a pipe-terminated list of
 * country codes. createRecord upserts one country's shop list, optionally rewriting icon paths,
 * then detaches that country from cached shops the list omits. getList reads one country's shops
 * back asynchronously, sorted by sortNo. Both use getQuery, so cleanup and reads select the same
 * case-insensitive substring match on countryCode. Unlike rewards, a shop shared by several
 * countries is deleted only once its last code is gone.
 */
package gala.mix.app_cache.realm.netModel;

import android.text.TextUtils;

import io.reactivex.Single;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.HashMap;

public class DRewardShop extends RealmObject implements gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface {
  @PrimaryKey
  int  rewardShopId;
  String iconUrl;
  String name;
  @Index int sortNo;
  /**
   * Format matches DReward: for example "KR|US|", appended by setCountryCodes.
   */
  @SuppressWarnings("unused")
  String countryCode;
  @SuppressWarnings("unused") long listCachedAt;
  @SuppressWarnings("unused") long detailCachedAt;

  public DRewardShop(){
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }
  /**
   * Copies only icon, name and sortNo; the key, country codes and timestamps stay as stored.
   */
  public void copyData(DRewardShop that) {
    realmSet$iconUrl(that.realmGet$iconUrl());
    realmSet$name(that.realmGet$name());
    realmSet$sortNo(that.realmGet$sortNo());
  }

  public DRewardShop(String iconUrl) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$iconUrl(iconUrl);
  }
  public DRewardShop(String iconUrl
      , String name
      , String detail
      , int coins
  ) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$iconUrl(iconUrl);
    realmSet$name(name);
  }

  /**
   * Same rule as DReward: null becomes "", then "KR" gives "KR|"; a code already present is not
   * added twice.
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

  public String getName() {
    return realmGet$name();
  }

  public void setIconUrl(String iconUrl) {
    realmSet$iconUrl(iconUrl);
  }

  public String getIconUrl() {
    return realmGet$iconUrl();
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

  public int getRewardShopId() {
    return realmGet$rewardShopId();
  }

  /**
   * Replaces the cached shop list for one country in one transaction. Shops are upserted by
   * rewardShopId, then shops matching cCode but absent from list lose that code, and are deleted
   * when no other country is left; an empty list clears that country. It returns true when a shop
   * is new, has a changed name or icon, or is removed.
   */
  public static Boolean createRecord(ArrayList<DRewardShop> list, String cCode, boolean useLargeIcons) {
    try(Realm realm = Realm.getDefaultInstance()) {
      try{
        realm.beginTransaction();
        boolean isInsertedOrUpdated = false;
        final HashMap<Integer, DRewardShop> dataInList = new HashMap<>();
        for(DRewardShop shop: list) {
          // Every "/x/" in the incoming URL becomes "/xxx/" before comparison and copying, so the
          // stored and compared icon is the rewritten one.
          if(useLargeIcons) shop.setIconUrl(shop.getIconUrl().replace("/x/", "/xxx/"));
          final DRewardShop data = realm.where(DRewardShop.class)
              .equalTo("rewardShopId", shop.realmGet$rewardShopId()).findFirst();
          DRewardShop found = data;
          if(found==null) {
            // A fresh row has a null name, so the name check below sees a difference and flags it.
            found = realm.createObject(DRewardShop.class,shop.realmGet$rewardShopId());
          }
          // 변경여부 체크
          if(!isInsertedOrUpdated && (
                 !shop.realmGet$name().equals(found.realmGet$name())
              || !shop.realmGet$iconUrl().equals(found.realmGet$iconUrl())
          )) {
            isInsertedOrUpdated = true;
          }
          // Applied even when no change was flagged, so a sortNo-only change is stored but not
          // reported.
          found.copyData(shop);
          found.setCountryCodes(cCode);
          found.setListCachedAt(System.currentTimeMillis());
          realm.insert(found);
          // Records the ids received; cleanup below spares these.
          dataInList.put(shop.realmGet$rewardShopId(), shop);
        }

        // Clean DB
        final RealmResults<DRewardShop> checkRemoveList = getQuery(realm, cCode).findAll();
        if(checkRemoveList.size()>0) {
          for (DRewardShop old : checkRemoveList) {
            if(!dataInList.containsKey(old.realmGet$rewardShopId())) {
              // For example, "KR|US|" with cCode "KR" leaves "US|", so the shop is kept; "KR|"
              // leaves "", so the shop is deleted.
              final String remaining = old.realmGet$countryCode().replace(cCode + "|", "");
              if(remaining.isEmpty()) old.deleteFromRealm();
              else old.realmSet$countryCode(remaining);
              isInsertedOrUpdated = true;
            }
          }
        }
        realm.commitTransaction();
        //noinspection ConstantConditions
        return isInsertedOrUpdated;
      } finally {
        // Rolls back all upserts and detachments if anything threw before the commit.
        if(realm.isInTransaction()) realm.cancelTransaction();
      }
    }
  }

  /**
   * Waits for the first loaded async result and emits it once as a Single of live results on the
   * caller's Realm.
   */
  public static Single<RealmResults<DRewardShop>> getList(Realm       realm, String cCode) {
    return getQuery(realm, cCode)
        .findAllAsync()
        .sort("sortNo",Sort.ASCENDING)
        .asFlowable()
        .filter(it -> it.isLoaded())
        .firstOrError() //getList, findFirst 등은 Result가 1회 반환되므로.
      ;
  }
  /**
   * Filters on country only, with a case-insensitive substring match against the pipe list.
   */
  private static RealmQuery<DRewardShop> getQuery(Realm       realm, String cCode) {
    return realm.where(DRewardShop.class)
        .like("countryCode", "*"+cCode+"*", Case.INSENSITIVE)
        ;
  }

  @Override
  public String realmGet$countryCode() {
    // Plain accessors; every other method reads and writes state through these.
    return countryCode;
  }

  @Override
  public long realmGet$detailCachedAt() {
    return detailCachedAt;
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
  public String realmGet$name() {
    return name;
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
  public void realmSet$countryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  @Override
  public void realmSet$detailCachedAt(long detailCachedAt) {
    this.detailCachedAt = detailCachedAt;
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
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public void realmSet$rewardShopId(int rewardShopId) {
    this.rewardShopId = rewardShopId;
  }

  @Override
  public void realmSet$sortNo(int sortNo) {
    this.sortNo = sortNo;
  }
}
