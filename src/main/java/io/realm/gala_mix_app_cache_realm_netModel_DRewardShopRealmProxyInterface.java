/*
 * Covers seven fields: iconUrl, name and countryCode as Strings, sortNo and rewardShopId as ints,
 * and listCachedAt and detailCachedAt as longs, which share their names and types with the fields
 * of DReward.
 */
package io.realm;

/**
 * Accessors for the DRewardShop fields, one get and set pair per stored field.
 */
public interface gala_mix_app_cache_realm_netModel_DRewardShopRealmProxyInterface {
    public String realmGet$iconUrl();
    public String realmGet$name();
    public int realmGet$sortNo();
    public String realmGet$countryCode();
    public long realmGet$listCachedAt();
    public long realmGet$detailCachedAt();
    public int realmGet$rewardShopId();
    public void realmSet$iconUrl(String value);
    public void realmSet$name(String value);
    public void realmSet$sortNo(int value);
    public void realmSet$countryCode(String value);
    public void realmSet$listCachedAt(long value);
    public void realmSet$detailCachedAt(long value);
    public void realmSet$rewardShopId(int value);
}
