/*
 * Holds a DReward list beside RSuper's status. Success needs returnValue 0 and a non-null list.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DReward;
import gala.mix.place.network.apiResult.com.RTemplate;

import java.util.ArrayList;

public class RRewardList extends RSuper implements RTemplate {
    ArrayList<DReward> result;

    /**
     * Replaces a null list with a stored empty one, so later isSuccessful calls see non-null.
     */
    public ArrayList<DReward> getResult() {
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
