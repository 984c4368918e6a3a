/*
 * Retrofit interface for the login call, which posts a form-encoded grant to the Token path and
 * emits the resulting RToken.
 */
package gala.mix.place.network.api;

import gala.mix.app_cache.realm.netModel.RToken;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Arguments map positionally to the form fields, so the grand_type parameter is sent as
 * grant_type, appVersion as an int and today as a long.
 */
public interface APIAuth {

    //토큰 생성(로그인)
    @POST("Token")
    @FormUrlEncoded
    Single<RToken> token(@Field("grant_type") String grand_type,
                         @Field("username") String username,
                         @Field("supportLanguageCode") String supportLanguageCode,
                         @Field("deviceLanguageCode") String deviceLanguageCode,
                         @Field("appVersion") int appVersion,
                         @Field("today") long today);

}
