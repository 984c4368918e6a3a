/*
 * Carries one DReward. isSuccessful needs returnValue 0 and a non-null reward, so getResult is
 * non-null once it passes.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DReward;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RReward extends RSuper implements RTemplate {
    DReward result;

    public DReward getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
