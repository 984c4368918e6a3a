/*
 * Carries one DUserStepCoinBonus. Success needs returnValue 0, a non-null result and getCoins
 * above 0, so a bonus of 0 coins counts as failure.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DUserStepCoinBonus;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RUserStepCoinBonus extends RSuper implements RTemplate {
    DUserStepCoinBonus result;

    public DUserStepCoinBonus getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null && result.getCoins() > 0;
    }
}
