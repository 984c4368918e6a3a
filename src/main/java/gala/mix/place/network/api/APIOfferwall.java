/*
 * Retrofit interface for the offer wall. It has relative-path endpoints on the app's server for
 * icons, a video-mission free coin, its winners and the no-content link report, plus partner
 * offer-wall calls whose full URL is passed in each call. The partner calls emit
 * retrofit2.Response wrappers, so the caller gets the HTTP status and headers, and a non-2xx reply
 * arrives as a value rather than as an error. The lazy Annecy call is the only one that returns an
 * Observable instead of a Single.
 */
package gala.mix.place.network.api;

import gala.mix.place.activity.window.offerwall.network.RAdScendOfferwall;
import gala.mix.place.activity.window.offerwall.network.RAdScendTransactions;
import gala.mix.place.activity.window.offerwall.network.RAnnecyList;
import gala.mix.place.activity.window.offerwall.network.RAnnecyListLazy;
import gala.mix.place.activity.window.offerwall.network.RFyberOfferwall;
import gala.mix.place.activity.window.offerwall.network.RTickets;
import gala.mix.place.network.apiResult.RHashMap;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.apiResult.RStringList;
import gala.mix.place.network.apiResult.RUserFreeCoinForVideoMission;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIOfferwall {

    @GET("OfferWall/GetIcons")
    Single<RHashMap> getIcons();

    /**
     * Takes no parameters, so the POST carries no form fields of its own.
     */
    @POST("OfferWall/AddUserFreeCoinForVideoMission")
    Single<RUserFreeCoinForVideoMission> addUserFreeCoinForVideoMission();

    @GET("OfferWall/GetUserFreeCoinWinners")
    Single<RStringList> getUserFreeCoinWinners();

    /**
     * Reports a mission link whose page came back without content.
     */
    @POST("OfferWall/AddMissionNoContentUrl")
    @FormUrlEncoded
    Single<RNumber> addMissionNoContentUrl(@Field("url") String url, @Field("content") String content);

    /*
    Partner offer walls, called on their full URLs. A null query value is left out of the request.
     */
    @GET
    Single<Response<RFyberOfferwall>> getFyberOffers(@Url String url,
                                                     @Query("appid") String appId,
                                                     @Query("uid") String uid,
                                                     @Query("locale") String locale,
                                                     @Query("os_version") String osVersion,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("hashkey") String hashKey,
                                                     @Query("google_ad_id") String googleAdId,
                                                     @Query("google_ad_id_limited_tracking_enabled") String limitedTracking,
                                                     @Query("device") String device,
                                                     @Query("ip") String ip,
                                                     @Query("pub0") String pub0,
                                                     @Query("page") String page,
                                                     @Query("pub1") String pub1,
                                                     @Query("sub_id") String subId,
                                                     @Query("offer_types") String offerTypes);

    /**
     * Pages through offers with limit and offset, and the user id goes out as the sub1 query. The
     * two int queries are always sent, unlike String queries, which are dropped when null.
     */
    @GET
    Single<Response<RAdScendOfferwall>> getAdSecondMediaOffers(@Url String url,
                                                               @Query("sub1") String uid,
                                                               @Query("limit") int limit,
                                                               @Query("offset") int offset,
                                                               @Query("ip") String ip);

    /**
     * No query is added here, so every parameter of the transaction lookup must already be inside
     * url.
     */
    @GET
    Single<Response<RAdScendTransactions>> getAdSecondMediaTransctions(@Url String url);

    /**
     * Form-posts a support ticket about an offer; subjectId goes as an int field and
     * creditAwardedDate as a preformatted string sent unchanged, while the Response wrapper
     * exposes the status of the partner's reply.
     */
    @POST
    @FormUrlEncoded
    Single<Response<RTickets>> setAdSecondMediaTickets(@Url String url,
                                                       @Field("subject_id") int subjectId,
                                                       @Field("full_name") String fullName,
                                                       @Field("email") String email,
                                                       @Field("description") String description,
                                                       @Field("offer_name") String offerName,
                                                       @Field("credit_awarded_date") String creditAwardedDate);

    @GET
    Single<Response<RAnnecyList>> getAnnecyOfferList(@Url String url,
                                                     @Query("country") String country,
                                                     @Query("locale") String locale,
                                                     @Query("platform") String platform,
                                                     @Query("advertising_id") String advertisingId,
                                                     @Query("sub_id") String subId);

    /**
     * url is one of the lazy calls an Annecy list reply names.
     */
    @GET
    Observable<Response<RAnnecyListLazy>> getAnnecyLazyOfferList(@Url String url);

}
