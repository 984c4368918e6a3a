/*
 * Carries one DUserRecoveryId result. isSuccessful needs returnValue 0 and a non-null result, so
 * getResult is non-null once it passes.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DUserRecoveryId;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RUserRecoveryId extends RSuper implements RTemplate {
    DUserRecoveryId result;

    public DUserRecoveryId getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
