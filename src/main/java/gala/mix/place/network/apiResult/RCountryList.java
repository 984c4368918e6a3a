/*
 * Holds a DCountry list beside RSuper's status. Success needs returnValue 0 and a non-null list.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DCountry;
import gala.mix.place.network.apiResult.com.RTemplate;

import java.util.ArrayList;

public class RCountryList extends RSuper implements RTemplate {
    ArrayList<DCountry> result;

    /**
     * Swaps a null list for a stored empty one, so later isSuccessful calls see non-null.
     */
    public ArrayList<DCountry> getResult() {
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
