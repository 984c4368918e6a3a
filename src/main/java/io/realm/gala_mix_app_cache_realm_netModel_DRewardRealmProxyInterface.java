/*
 * Covers fourteen fields: rewardShopId, localType, coins, sortNo and rewardId as ints, iconUrl,
 * name, detail, detailImgUrl, termsAndConditions and countryCode as Strings, listCachedAt and
 * detailCachedAt as longs, and hasActiveItem as a boolean. Every field has both a getter and a
 * setter, listed in the same order.
 */
package io.realm;

/**
 * Accessors for the DReward fields, one get and set pair per stored field.
 */
public interface gala_mix_app_cache_realm_netModel_DRewardRealmProxyInterface {
    public int realmGet$rewardShopId();
    public int realmGet$localType();
    public String realmGet$iconUrl();
    public String realmGet$name();
    public String realmGet$detail();
    public int realmGet$coins();
    public String realmGet$detailImgUrl();
    public String realmGet$termsAndConditions();
    public boolean realmGet$hasActiveItem();
    public int realmGet$sortNo();
    public String realmGet$countryCode();
    public long realmGet$listCachedAt();
    public long realmGet$detailCachedAt();
    public int realmGet$rewardId();
    public void realmSet$rewardShopId(int value);
    public void realmSet$localType(int value);
    public void realmSet$iconUrl(String value);
    public void realmSet$name(String value);
    public void realmSet$detail(String value);
    public void realmSet$coins(int value);
    public void realmSet$detailImgUrl(String value);
    public void realmSet$termsAndConditions(String value);
    public void realmSet$hasActiveItem(boolean value);
    public void realmSet$sortNo(int value);
    public void realmSet$countryCode(String value);
    public void realmSet$listCachedAt(long value);
    public void realmSet$detailCachedAt(long value);
    public void realmSet$rewardId(int value);
}
