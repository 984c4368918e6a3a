/*
 * Carries one DPureReferral result. Success needs returnValue 0 and a non-null result, so
 * getResult is non-null once it passes.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DPureReferral;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RPureReferral extends RSuper implements RTemplate {
    DPureReferral result;

    public DPureReferral getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
