/*
 * Decodes the error body of a failed Retrofit response into RError through the app's Retrofit
 * converter, and classifies status codes.
 */
package gala.mix.place.utils;

import gala.mix.place.network.RequestMaker;
import gala.mix.place.network.apiResult.RError;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ErrorTool {
    public static RError parseError(Response<?> response) {
        Retrofit retrofit = (new RequestMaker()).getRetrofit();
        Converter<ResponseBody, RError> converter = retrofit.responseBodyConverter(RError.class, new Annotation[0]);

        RError e;
        try {
            e = converter.convert(response.errorBody());
        } catch (IOException error) {
            // If reading the body throws an IOException, an empty RError is returned instead.
            e = new RError();
        }

        return e;
    }

    public static boolean isAuthError(int code) {
        // Only status 400 counts as an auth error here; 401 and 403 do not.
        return code == 400;
    }
}
