/*
 * Holds a DPopupIconUrl list beside RSuper's status. Success needs returnValue 0 and a non-null
 * list.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DPopupIconUrl;
import gala.mix.place.network.apiResult.com.RTemplate;

import java.util.ArrayList;

public class RPopupIconUrl extends RSuper implements RTemplate {
    ArrayList<DPopupIconUrl> result;

    /**
     * Keeps an empty list in place of null, so a later isSuccessful call sees the list as
     * non-null.
     */
    public ArrayList<DPopupIconUrl> getResult() {
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
