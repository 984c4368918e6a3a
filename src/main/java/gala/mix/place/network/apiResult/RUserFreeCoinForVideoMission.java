/*
 * Carries one DUserFreeCoinForVideoMission result. Success checks only that returnValue is 0, so
 * getResult may be null even when isSuccessful is true.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DUserFreeCoinForVideoMission;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RUserFreeCoinForVideoMission extends RSuper implements RTemplate {
    DUserFreeCoinForVideoMission result;

    public DUserFreeCoinForVideoMission getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0;
    }
}
