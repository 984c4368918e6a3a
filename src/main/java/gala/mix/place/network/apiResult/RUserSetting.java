/*
 * Carries one DUserSetting result. isSuccessful needs returnValue 0 and a non-null setting, so
 * getResult is non-null once it passes.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DUserSetting;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RUserSetting extends RSuper implements RTemplate {
    DUserSetting result;

    public DUserSetting getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
