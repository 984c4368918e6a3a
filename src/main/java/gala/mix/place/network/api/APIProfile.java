/*
 * Retrofit interface for the user profile: form-encoded updates of height, weight and gender, a
 * multipart photo upload that returns the photo URL, and a summary read.
 */
package gala.mix.place.network.api;

import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.apiResult.RPhotoUrl;
import gala.mix.place.network.apiResult.RProfile;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIProfile {

    /**
     * The number goes in the heightInCm field and the unit label in a separate field, and the
     * weight call below follows the same pattern.
     */
    @POST("Profile/UpdateUserHeight")
    @FormUrlEncoded
    Single<RNumber> updateUserHeight(@Field("heightInCm") double cm, @Field("heightUnit") String unit);

    @POST("Profile/UpdateUserWeight")
    @FormUrlEncoded
    Single<RNumber> updateUserWeight(@Field("weightInKg") double kg, @Field("weightUnit") String unit);

    @POST("Profile/UpdateUserGender")
    @FormUrlEncoded
    Single<RNumber> updateUserGender(@Field("gender") int gender);

    /**
     * APIMultiPart.uploadUserPhoto builds this list with a single part named photo.
     */
    @Multipart
    @POST("Profile/UpdateUserPhoto")
    Single<RPhotoUrl> updateUserPhoto(@Part List<MultipartBody.Part> photo);

    @GET("Profile/GetUserProfileSummary")
    Single<RProfile> getUserProfileSummary();

}
