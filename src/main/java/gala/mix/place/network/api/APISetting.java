/*
 * Retrofit interface for user settings: reading settings, recovery and transfer of the account,
 * language, nickname and notification updates, device battery settings and the theme list. All
 * calls but one return RxJava Singles, and the form-encoded POSTs send each argument as one field.
 */
package gala.mix.place.network.api;

import gala.mix.place.network.apiResult.RDeviceBatterySetting;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.apiResult.RStringList;
import gala.mix.place.network.apiResult.RUserRecoveryId;
import gala.mix.place.network.apiResult.RUserSetting;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APISetting {

    /**
     * This call returns a Retrofit Call instead of a Single, so it runs through execute or enqueue
     * rather than a subscription, and one Call object runs only once unless it is cloned.
     */
    @GET("Setting/GetUserSetting")
    Call<RUserSetting> getUserSetting();

    @GET("Setting/GetUserRecoveryId")
    Single<RUserRecoveryId> getUserRecoveryId();

    @POST("Setting/TransferUser")
    @FormUrlEncoded
    Single<RNumber> transferUser(@Field("recoveryId") String recoveryId, @Field("recoveryPassword") String recoveryPassword);

    @POST("Setting/UpdateUserLanguageCode")
    @FormUrlEncoded
    Single<RNumber> updateUserLanguageCode(@Field("supportLanguageCode") String supportLanguageCode, @Field("deviceLanguageCode") String deviceLanguageCode);

    @POST("Setting/UpdateUserNickname")
    @FormUrlEncoded
    Single<RNumber> updateUserNickname(@Field("nickname") String nickname);

    @POST("Setting/VerifyUserNickname")
    @FormUrlEncoded
    Single<RNumber> verifyUserNickname(@Field("nickname") String nickname);

    /**
     * Both notification toggles send the boolean isNotified, written into the form as true or
     * false.
     */
    @POST("Setting/UpdateUserNotificationForAppNotice")
    @FormUrlEncoded
    Single<RNumber> updateUserNotificationForAppNotice(@Field("isNotified") boolean isNotified);

    @POST("Setting/UpdateUserNotificationForVideoLottery")
    @FormUrlEncoded
    Single<RNumber> updateUserNotificationForVideoLottery(@Field("isNotified") boolean isNotified);

    /**
     * The V1 and V2 calls take the same brand, deviceModel and apiLevel queries and return the
     * same type, so only the path separates them.
     */
    @GET("Setting/GetDeviceBatterySettings")
    Single<RDeviceBatterySetting> getDeviceBatterySettings(@Query("brand") String brand,
                                                           @Query("deviceModel") String deviceModel,
                                                           @Query("apiLevel") int apiLevel);

    @GET("Setting/GetDeviceBatterySettingsV2")
    Single<RDeviceBatterySetting> getDeviceBatterySettingsV2(@Query("brand") String brand,
                                                             @Query("deviceModel") String deviceModel,
                                                             @Query("apiLevel") int apiLevel);

    /**
     * The themes come back as a plain string list.
     */
    @GET("Setting/GetThemes")
    Single<RStringList> getThemes();

}
