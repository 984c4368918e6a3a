/*
 * Retrofit interface for shared endpoints: the country list, the main banner image, the user's IP
 * as the server reports it, and a multipart database upload.
 */
package gala.mix.place.network.api;

import gala.mix.place.network.apiResult.RCountryList;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.apiResult.RString;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APICommon {

    @GET("Common/GetCountries")
    Single<RCountryList> getCountries();

    @GET("Common/GetMainBannerImage")
    Single<RString> getMainBannerImage();

    @GET("Common/GetUserIp")
    Single<RString> getUserIp();

    /**
     * Each part in the list becomes its own multipart section, and APIMultiPart.uploadDb passes a
     * one-part list holding the compacted Realm file.
     */
    @Multipart
    @POST("Common/UploadDB")
    Single<RNumber> uploadDB(@Part List<MultipartBody.Part> data);

}
