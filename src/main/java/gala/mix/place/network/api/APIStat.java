/*
 * Retrofit interface for step statistics: it reads the user's stats for a day given as a long and
 * posts the JSON arrays that APIMultiPart builds from unsynced walk days.
 */
package gala.mix.place.network.api;

import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.apiResult.RUserStatList;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIStat {

    /*
    User
     */
    @GET("Stat/GetUserStatsV2")
    Single<RUserStatList> getUserStats(@Query("today") long today);

    /**
     * The body is a prebuilt RequestBody, so Retrofit sends it without running a converter, and
     * the fixed Content-Type header matches the media type APIMultiPart gives the body.
     */
    @POST("Stat/AddUserStats")
    @Headers({"Content-Type: application/json"})
    Single<RNumber> addUserStats(@Body RequestBody body);

    /**
     * Same JSON array as addUserStats, of DBWalkDayUTC entries whose dates are UTC days.
     */
    @POST("Stat/AddUserStatsUTC")
    @Headers({"Content-Type: application/json"})
    Single<RNumber> addUserStatsUTC(@Body RequestBody body);

}
