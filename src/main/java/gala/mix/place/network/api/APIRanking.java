/*
 * Retrofit interface with one parameterless GET of Ranking/GetRankings that emits RRankingList.
 */
package gala.mix.place.network.api;

import gala.mix.place.network.apiResult.RRankingList;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface APIRanking {

    @GET("Ranking/GetRankings")
    Single<RRankingList> getRankings();

}
