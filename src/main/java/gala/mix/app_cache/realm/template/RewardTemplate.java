/*
 * Read-only view of a reward: its id, name, image URLs, coin amount, active flag, expiry and
 * terms.
 */
package gala.mix.app_cache.realm.template;

public interface RewardTemplate {
    int getRewardId();
    String getName();

    String getIconUrl();
    String getDetailImgUrl();
    int getCoins();

    boolean getHasActiveItem();

    String getExpireDate();
    String getTermsAndConditions();
}
