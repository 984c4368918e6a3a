/*
 * Retrofit interface for the user account and device: sign-up, coin balances and summaries, step
 * updates and step-coin collection, device and messaging identifiers, login and database-size
 * logs, blacklist and country lookups, and account deletion. The relative paths mix versioned
 * endpoints (V2, V3) with plain ones, and several Java method names leave out the version suffix
 * of their path. Time values go as long fields named dateTime or today.
 */
package gala.mix.place.network.api;

import gala.mix.place.network.apiResult.RBoolean;
import gala.mix.place.network.apiResult.RCoinCheck;
import gala.mix.place.network.apiResult.RCoinSummary;
import gala.mix.place.network.apiResult.RCountryCode;
import gala.mix.place.network.apiResult.RHashMap;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.apiResult.RPureReferral;
import gala.mix.place.network.apiResult.RString;
import gala.mix.place.network.apiResult.RUserStepCoinBonus;
import gala.mix.place.network.apiResult.RUserStepForToday;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * signUp2, the first call below, posts device identifiers and an optional referral id as form
 * fields; like every String field here, a null value is left out of the form rather than sent
 * empty.
 */
public interface APIUser {

    /*
    User
     */
    @POST("User/SignUp2")
    @FormUrlEncoded
    Single<RNumber> signUp2(@Field("serialNo") String serialNo,
                            @Field("androidId") String androidId,
                            @Field("installationId") String installationId,
                            @Field("messageToken") String messageToken,
                            @Field("deviceSensorList") String deviceSensorList,
                            @Field("referralId") String referralId);

    //사용자 정보
    @GET("User/GetUserCoins")
    Single<RNumber> getUserCoins();

    /**
     * This is a GET without query parameters that returns the coin summary as RCoinSummary.
     */
    @GET("User/UserCoinSummaryV2")
    Single<RCoinSummary> userCoinSummaryV2();

    @GET("User/GetPureReferralUserCountV2")
    Single<RPureReferral> getPureReferralUserCountV2();

    //사용자 정보 업데이트
    @POST("User/UpdateUserStep")
    @FormUrlEncoded
    Single<RNumber> updateUserStep(@Field("steps") int steps,
                                   @Field("activeTimeInMilliseconds") long activeTimeInMilliseconds,
                                   @Field("dateTime") long dateTime);

    /**
     * Sending a new messaging token replaces the one that signUp2 registered, through a single
     * form field.
     */
    @POST("User/UpdateUserMessageToken")
    @FormUrlEncoded
    Single<RNumber> updateUserMessageToken(@Field("messageToken") String messageToken);

    /**
     * Sends an access token as the only field, despite the method's name.
     */
    @POST("User/UpdateUserGoogleFitId")
    @FormUrlEncoded
    Single<RNumber> updateUserGoogleFitId(@Field("accessToken") String accessToken);

    /**
     * The data source goes as an int code.
     */
    @POST("User/UpdateUserStepsDataSource")
    @FormUrlEncoded
    Single<RNumber> updateUserStepsDataSource(@Field("stepsDataSource") int stepsDataSource);

    /**
     * Posts a coin count with a dateTime long and answers with RCoinCheck, the same type that
     * getUserCoinsWithStepCoins returns.
     */
    @POST("User/UpdateUserStepCoinsV2")
    @FormUrlEncoded
    Single<RCoinCheck> updateUserStepCoinsV2(@Field("coins") int coins,
                                             @Field("dateTime") long dateTime);

    /**
     * Only dateTime is sent, with no coin amount.
     */
    @POST("User/UpdateUserStepAllowsAutoCollectionV2")
    @FormUrlEncoded
    Single<RNumber> updateUserStepAllowsAutoCollectionV2(@Field("dateTime") long dateTime);

    /**
     * Only dateTime is sent, and the bonus details come back as RUserStepCoinBonus.
     */
    @POST("User/AddUserStepCoinBonus")
    @FormUrlEncoded
    Single<RUserStepCoinBonus> addUserStepCoinBonus(@Field("dateTime") long dateTime);

    /**
     * The dateTime goes here as a query parameter instead of a form field, because this is a GET.
     */
    @GET("User/GetUserCoinsWithStepCoins")
    Single<RCoinCheck> getUserCoinsWithStepCoins(@Query("dateTime") long dateTime);

    /**
     * The today value is a long, as in APIStat.getUserStats and APIAuth.token.
     */
    @GET("User/GetUserStepForToday")
    Single<RUserStepForToday> getUserStepForToday(@Query("today") long today);

    /*
    Device
     */

    //디바이스 정보 업데이트
    @POST("User/AddGaId")
    @FormUrlEncoded
    Single<RNumber> addGaId(@Field("gaId") String gaId);

    /**
     * The method name leaves out the V2 of its path; it posts an integrity token and receives
     * RString.
     */
    @POST("User/UpdateUserIntegrityVerdictsV2")
    @FormUrlEncoded
    Single<RString> updateUserIntegrityVerdicts(@Field("integrityToken") String integrityToken);

    /**
     * The boolean is written into the form as true or false, and the path is requested exactly as
     * spelled in the annotation.
     */
    @POST("User/updateUserIgnoresBatteryOptimization")
    @FormUrlEncoded
    Single<RNumber> updateUserIgnoresBatteryOptimization(@Field("ignoresBatteryOptimization") boolean ignoresBatteryOptimization);

    /**
     * Both codes are sent, and a null otherCountryCode is left out of the form.
     */
    @POST("User/UpdateUserCountryCode")
    @FormUrlEncoded
    Single<RNumber> updateUserCountryCode(@Field("countryCode") String countryCode,
                                          @Field("otherCountryCode") String otherCountryCode);

    //디바이스 로그
    @POST("User/AddDeviceGroupDbSizeLog") //로그용
    @FormUrlEncoded
    Single<RNumber> addDeviceGroupDbSizeLog(@Field("size") long size);

    /**
     * The method name leaves out the V3 of its path; the long, the boolean and the two ints are
     * always sent, while a null String is left out.
     */
    @POST("User/AddUserLoginV3") //로그용
    @FormUrlEncoded
    Single<RNumber> addUserLogin(@Field("dbSize") long dbSize,
                                 @Field("isNetworkRoaming") boolean isNetworkRoaming,
                                 @Field("phoneType") int phoneType,
                                 @Field("simState") int simState,
                                 @Field("simCountryIso") String simCountryIso,
                                 @Field("networkOperatorName") String networkOperatorName);

    //기타 정보
    @GET("User/GetBlacklistStepApps") //블랙리스트 패키지
    Single<RHashMap> getBlacklistStepApps();

    @GET("User/IsClientDbRecreationRequired") //DB 초기화 여부
    Single<RBoolean> isClientDbRecreationRequired();

    /**
     * A GET without parameters that returns RCountryCode.
     */
    @GET("User/GetUserCountryCodeAndStateName")
    Single<RCountryCode> getUserCountryCodeAndStateName();

    //사용자 삭제
    @POST("User/DeleteUser")
    Single<RNumber> deleteUser();

}
