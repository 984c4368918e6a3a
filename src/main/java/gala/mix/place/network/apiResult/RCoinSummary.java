/*
 * Carries a list of DCoinSummary. Unlike the ArrayList wrappers here, getResult can return null,
 * and success needs returnValue 0 and a non-null list.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DCoinSummary;
import gala.mix.place.network.apiResult.com.RTemplate;

import java.util.List;

public class RCoinSummary extends RSuper implements RTemplate {
    List<DCoinSummary> result;

    public List<DCoinSummary> getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
