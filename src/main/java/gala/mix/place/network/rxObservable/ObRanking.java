/*
 * Returns the ranking sets for the current UTC day. The copy saved by RankingSaver is used when
 * its date, with hyphens removed and read as an integer, equals JodaTimeMaker.getTodayUTC().
 * Otherwise the rankings are fetched from the server.
 */
package gala.mix.place.network.rxObservable;

import android.content.Context;
import android.text.TextUtils;

import gala.mix.app_cache.realm.netModel.DRankingSets;
import gala.mix.app_cache.xml.RankingSaver;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.MasterApplication;
import gala.mix.place.network.api.APIRanking;

import io.reactivex.Single;

public class ObRanking {

    public static Single<DRankingSets> getRanking(final Context context) {
        DRankingSets cached = RankingSaver.getRanking(context);
        if (cached != null && !TextUtils.isEmpty(cached.getDate()) && Integer.valueOf(cached.getDate().replace("-", "")) == JodaTimeMaker.getTodayUTC()) {
                // The cached path makes no network call and emits at once.
                return Single.just(cached);
        } else {
            // No subscribeOn or observeOn is applied, so the caller decides the threads.
            return MasterApplication.getInstance().getApiObservable()
                    .flatMap(onSuccess -> MasterApplication.getInstance().createService(context, APIRanking.class).getRankings())
                    .map(result -> {
                        // An unsuccessful response fails the Single with a plain Exception. A
                        // successful one with no rankings is returned but not saved, so the next
                        // call fetches again.
                        if (!result.isSuccessful())
                            throw new Exception();
                        else if (result.getResult() != null && result.getResult().getRankings() != null && result.getResult().getRankings().size() > 0)
                            RankingSaver.setRanking(context, result.getResult());
                        return result.getResult();
                    });
        }
    }


}
