/*
 * Retrofit interface of Call-returning requests: a multipart upload that pairs a description part
 * with a file part, a parameterless POST, and a GET with one pretty query parameter.
 */
package gala.mix.place.network.api;

import gala.mix.place.network.apiResult.RNumber;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface TestOKClient {
    @Multipart
    @POST("upload")
    Call<ResponseBody> upload(@Part("description") RequestBody description, @Part MultipartBody.Part file);


    @POST("user/list")
    Call<RNumber> loadUsers();

    @GET("api.test")
    Call<RNumber> apiTest(@Query("pretty") String prettyprint);

}
