/*
 * Holds a DAchievement list on top of RSuper's status fields. Success needs returnValue 0 and a
 * non-null list.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DAchievement;
import gala.mix.place.network.apiResult.com.RTemplate;

import java.util.ArrayList;

public class RAchievement extends RSuper implements RTemplate {
    ArrayList<DAchievement> result;


    /**
     * Stores an empty list when the field is null, so any isSuccessful call made after this sees a
     * non-null list.
     */
    public ArrayList<DAchievement> getResult() {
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
