/*
 * Carries one DProfile. isSuccessful needs returnValue 0 and a non-null profile, so getResult is
 * non-null once it passes.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DProfile;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RProfile extends RSuper implements RTemplate {
    DProfile result;


    public DProfile getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
