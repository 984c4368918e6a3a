/*
 * Carries one DCountryCode result. isSuccessful needs returnValue 0 and a non-null result, so
 * getResult is non-null once it passes.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DCountryCode;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RCountryCode extends RSuper implements RTemplate {
    DCountryCode result;

    public DCountryCode getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
