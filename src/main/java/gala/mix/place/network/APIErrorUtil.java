/*
 * Turns the error body of a failed Retrofit response into a DError that callers can show or act
 * on.
 */
package gala.mix.place.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import gala.mix.app_cache.realm.netModel.DError;
import gala.mix.place.utils.Mylog;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class APIErrorUtil {
    /**
     * Reads the error body of a failed call ({"error": …, "error_description": …}). A missing or
     * unreadable body gives null.
     */
    public static DError parseError(Context context, Response<?> response) {
        // A null response and a response without an error body end the same way, in null.
        ResponseBody body = response == null ? null : response.errorBody();
        if (body == null) return null;
        try {
            // string() reads the body to its end, so the error body can be parsed only once per
            // response. context is not used here.
            return new Gson().fromJson(body.string(), DError.class);
        } catch (IOException | JsonParseException e) {
            Mylog.e("APIErrorUtil", "parseError: " + e.getMessage());
            return null;
        }
    }
}
