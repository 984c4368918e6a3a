/*
 * Covers fifteen fields: name, iconUrl, redeemCode, redeemCodeType, detail, termsAndConditions,
 * detailImgUrl, additionalText, redeemSteps and addDate as Strings, coins and rewardId as ints,
 * listCachedAt and detailCachedAt as longs, and isRedeemCodeUrlCached as a boolean. The names it
 * shares with DReward, such as rewardId, coins, name, iconUrl, detail and the two cache times,
 * carry the same types there.
 */
package io.realm;

/**
 * Accessors for the DUserReward fields, one get and set pair per stored field.
 */
public interface gala_mix_app_cache_realm_netModel_DUserRewardRealmProxyInterface {
    public String realmGet$name();
    public String realmGet$iconUrl();
    public String realmGet$redeemCode();
    public String realmGet$redeemCodeType();
    public String realmGet$detail();
    public String realmGet$termsAndConditions();
    public String realmGet$detailImgUrl();
    public String realmGet$additionalText();
    public String realmGet$redeemSteps();
    public boolean realmGet$isRedeemCodeUrlCached();
    public int realmGet$coins();
    public String realmGet$addDate();
    public long realmGet$listCachedAt();
    public long realmGet$detailCachedAt();
    public int realmGet$rewardId();
    public void realmSet$name(String value);
    public void realmSet$iconUrl(String value);
    public void realmSet$redeemCode(String value);
    public void realmSet$redeemCodeType(String value);
    public void realmSet$detail(String value);
    public void realmSet$termsAndConditions(String value);
    public void realmSet$detailImgUrl(String value);
    public void realmSet$additionalText(String value);
    public void realmSet$redeemSteps(String value);
    public void realmSet$isRedeemCodeUrlCached(boolean value);
    public void realmSet$coins(int value);
    public void realmSet$addDate(String value);
    public void realmSet$listCachedAt(long value);
    public void realmSet$detailCachedAt(long value);
    public void realmSet$rewardId(int value);
}
