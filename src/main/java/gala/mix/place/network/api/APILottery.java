/*
 * Retrofit interface for reward lotteries: listing them, entering one by reward id, listing the
 * winners, and logging a video view tied to a reward.
 */
package gala.mix.place.network.api;

import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.apiResult.RRewardList;
import gala.mix.place.network.apiResult.RStringList;
import gala.mix.place.network.apiResult.RUserVideoView;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APILottery {

    @GET("Lottery/GetRewardLotteriesV2")
    Single<RRewardList> getRewardLotteries();

    @POST("Lottery/AddUserRewardLottery")
    @FormUrlEncoded
    Single<RNumber> addUserRewardLottery(@Field("rewardId") int rewardId);

    @GET("Lottery/GetUserRewardLotteryWinners")
    Single<RStringList> getUserRewardLotteryWinners();

    /**
     * Partner and partnerResponseId are passed through as form fields next to the reward id, and a
     * null String among them is left out of the form.
     */
    @POST("Lottery/AddUserVideoView")
    @FormUrlEncoded
    Single<RUserVideoView> addUserVideoView(@Field("rewardId") int rewardId,
                                       @Field("partner") String partner,
                                       @Field("partnerResponseId") String partnerResponseId);

}
