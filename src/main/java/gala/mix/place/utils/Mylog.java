/*
 * Each method checks AppBuildType.isOfficial on every call and passes to android.util.Log only
 * when it is false, so official builds write nothing at any level. Messages go through
 * String.valueOf, so a null message logs as the text "null".
 */
package gala.mix.place.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import gala.mix.place.constant.AppBuildType;

/**
 * android.util.Log wrapper that writes nothing in official builds.
 */
public class Mylog {
    private static final String TAG = "Mylog";

    public static void d(String tag, String msg) {
        if (!AppBuildType.isOfficial()) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (!AppBuildType.isOfficial()) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (!AppBuildType.isOfficial()) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (!AppBuildType.isOfficial()) Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs a JSON object or array indented; text that is neither is logged as it is.
     */
    public static void json(String json) {
        // Official builds and null input return before any parsing is done.
        if (AppBuildType.isOfficial() || json == null) return;
        String out = json.trim();
        try {
            // toString(2) indents each level by two spaces. Text that starts with neither a brace
            // nor a bracket is not parsed at all.
            if (out.startsWith("{")) out = new JSONObject(out).toString(2);
            else if (out.startsWith("[")) out = new JSONArray(out).toString(2);
        } catch (JSONException e) {
            // not JSON: logged unchanged
        }
        // JSON is always logged under this class's tag, whoever calls.
        Log.d(TAG, out);
    }
}
