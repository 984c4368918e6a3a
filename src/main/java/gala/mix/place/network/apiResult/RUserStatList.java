/*
 * Holds a DUserStat list beside RSuper's status. Success needs returnValue 0 and a non-null list.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DUserStat;
import gala.mix.place.network.apiResult.com.RTemplate;

import java.util.ArrayList;

public class RUserStatList extends RSuper implements RTemplate {
    ArrayList<DUserStat> result;

    /**
     * Stores an empty list when the field is null, so any isSuccessful call made afterwards sees
     * non-null.
     */
    public ArrayList<DUserStat> getResult() {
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
