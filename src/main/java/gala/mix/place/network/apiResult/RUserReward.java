/*
 * Carries one DUserReward. isSuccessful needs returnValue 0 and a non-null result, so getResult is
 * non-null once it passes.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DUserReward;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RUserReward extends RSuper implements RTemplate {
    DUserReward result;

    public DUserReward getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
