/*
 * Carries one DPhotoUrl. Success checks only that returnValue is 0, so the result may be null even
 * when isSuccessful is true.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DPhotoUrl;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RPhotoUrl extends RSuper implements RTemplate {
    DPhotoUrl result;

    public DPhotoUrl getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0;
    }
}
