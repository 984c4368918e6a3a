/*
 * Carries one DUserStepForToday result. Success checks only that returnValue is 0, so getResult
 * may still be null when isSuccessful is true.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DUserStepForToday;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RUserStepForToday extends RSuper implements RTemplate {
    DUserStepForToday result;

    public DUserStepForToday getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0;
    }
}
