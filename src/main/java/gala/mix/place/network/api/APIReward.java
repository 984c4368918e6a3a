/*
 * Retrofit interface for the reward shop: the shops, the rewards in one shop, the user's purchased
 * rewards, a purchase by reward id, reward and user-reward details, and the winners. Ids go as
 * query parameters on the GETs and as a form field on the purchase POST.
 */
package gala.mix.place.network.api;

import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.apiResult.RReward;
import gala.mix.place.network.apiResult.RRewardList;
import gala.mix.place.network.apiResult.RRewardShopList;
import gala.mix.place.network.apiResult.RStringList;
import gala.mix.place.network.apiResult.RUserReward;
import gala.mix.place.network.apiResult.RUserRewardList;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIReward {

    //리워드 상점 리스트
    @GET("Reward/GetRewardShops")
    Single<RRewardShopList> getRewardShops();

    //리워드 리스트
    @GET("Reward/GetRewardsV2")
    Single<RRewardList> getRewards(@Query("rewardShopId") int rewardShopId);

    //구매한 리워드 리스트
    @GET("Reward/GetUserRewards")
    Single<RUserRewardList> getUserRewards();

    //리워드 구매
    @POST("Reward/AddUserReward")
    @FormUrlEncoded
    Single<RNumber> addUserReward(@Field("rewardId") int rewardId);

    //리워드 상세
    @GET("Reward/GetReward")
    Single<RReward> getReward(@Query("rewardId") int rewardId);

    //사용자 리워드 상세
    @GET("Reward/GetUserReward")
    Single<RUserReward> getUserReward(@Query("rewardId") int rewardId);

    /**
     * The winners come back as a plain string list, the same type as the lottery and free-coin
     * winner calls.
     */
    @GET("Reward/GetUserRewardWinners")
    Single<RStringList> getUserRewardWinners();


}
