/*
 * Carries one DAchievementMessage result. isSuccessful checks only that returnValue is 0, so a
 * null result still counts as success.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DAchievementMessage;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RAchievementMessage extends RSuper implements RTemplate {
    DAchievementMessage result;

    public DAchievementMessage getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0;
    }
}
