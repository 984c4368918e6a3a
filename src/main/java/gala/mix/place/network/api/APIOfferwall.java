package gala.mix.place.network.api;

import gala.mix.place.network.apiResult.RHashMap;
import gala.mix.place.network.apiResult.RStringList;
import gala.mix.place.network.apiResult.RUserFreeCoinForVideoMission;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIOfferwall {

    @GET("OfferWall/GetIcons")
    Single<RHashMap> getIcons();

    /**
     * This POST has no parameters, so nothing is sent but the request itself.
     */
    @POST("OfferWall/AddUserFreeCoinForVideoMission")
    Single<RUserFreeCoinForVideoMission> addUserFreeCoinForVideoMission();

    @GET("OfferWall/GetUserFreeCoinWinners")
    Single<RStringList> getUserFreeCoinWinners();

}
