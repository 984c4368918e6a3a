/*
 * Retrofit interface that GETs an absolute URL given per call and emits the reply as a String.
 */
package gala.mix.place.network.api;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface API3Party {
    @GET
    Single<String> getIPCheck(@Url String url);
}
