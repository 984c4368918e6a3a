/*
 * Holds a DRatingQuestion list beside RSuper's status. Success needs returnValue 0 and a non-null
 * list.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DRatingQuestion;
import gala.mix.place.network.apiResult.com.RTemplate;

import java.util.ArrayList;

public class RRatingQuestion extends RSuper implements RTemplate {
    ArrayList<DRatingQuestion> result;

    /**
     * Stores an empty list when null, so isSuccessful called after this sees a non-null list.
     */
    public ArrayList<DRatingQuestion> getResult() {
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
