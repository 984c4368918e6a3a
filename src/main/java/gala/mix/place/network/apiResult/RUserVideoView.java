/*
 * Carries one DUserVideoView result. isSuccessful checks only that returnValue is 0, so a null
 * result still counts as success.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DUserVideoView;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RUserVideoView extends RSuper implements RTemplate {
    DUserVideoView result;

    public DUserVideoView getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0;
    }
}
