/*
 * Carries one DRankingSets result. isSuccessful needs returnValue 0 and a non-null result, so
 * getResult is non-null once it passes.
 */
package gala.mix.place.network.apiResult;

import gala.mix.app_cache.realm.netModel.DRankingSets;
import gala.mix.place.network.apiResult.com.RTemplate;

public class RRankingList extends RSuper implements RTemplate {
    DRankingSets result;

    public DRankingSets getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return returnValue == 0 && result != null;
    }
}
