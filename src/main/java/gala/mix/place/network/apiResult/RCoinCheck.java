/*
 * Carries one DCoinChceck result. isSuccessful needs returnValue 0 and a non-null result, so
 * getResult is non-null once it passes.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DCoinChceck;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RCoinCheck extends RSuper implements RTemplate {
    DCoinChceck result;

    public DCoinChceck getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
