/*
 * Keeps the app's colour theme: either a numeric theme code, or code -1 together with a background
 * path. Both are stored in private preferences and cached in static fields. The setters write
 * preferences, update the caches and rebuild the cached AppColor. The getters read the cache first
 * and fall back to preferences. Colours are built lazily by getColors and kept until reloadColors
 * clears them.
 */
package gala.mix.place.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import gala.mix.place.R;
import gala.mix.place.model.AppColor;

public class AppThemeTool {
    public static final String PREF_FILE = "AppThemeTool";
    public static final String PREF_KEY_APP_THEME_CODE = "PREF_KEY_APP_THEME_CODE";
    public static final String PREF_KEY_APP_THEME_BG = "PREF_KEY_APP_THEME_BG";

    public final static int DEFAULT_THEME_INDEX = 5;

    /**
     * Cached colours for the current theme; null means the next getColors call rebuilds them.
     */
    static AppColor mAppColor;
    /**
     * Integer rather than int, so that null can mark that the code has not yet been read from
     * preferences.
     */
    private static Integer mTheme;
    private static String bgPath;

    public static void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
        editor.remove(PREF_KEY_APP_THEME_CODE);
        editor.remove(PREF_KEY_APP_THEME_BG);
        editor.apply();
    }

    public static void setAppThemeCode(Context context, int themeCode) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).edit();
        editor.putInt(PREF_KEY_APP_THEME_CODE, themeCode);
        editor.remove(PREF_KEY_APP_THEME_BG);
        editor.apply();
        // Keeps the caches in step with preferences; without this, getAppThemeCode would keep
        // returning the old cached code.
        mTheme = themeCode;
        bgPath = null;

        reloadColors(context);
    }

    public static int getAppThemeCode(Context context) {
        return mTheme != null
                ? mTheme
                : (mTheme = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
                .getInt(PREF_KEY_APP_THEME_CODE, DEFAULT_THEME_INDEX));
    }

    public static void setAppThemeBg(Context context, String bgPath) {
        // Choosing a background first sets code -1, which also removes any stored path, so the
        // path must be written after this call.
        setAppThemeCode(context, -1);
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE).edit();

        editor.putString(PREF_KEY_APP_THEME_BG, bgPath);
        editor.apply();
        AppThemeTool.bgPath = bgPath;

        // Reloads again because setAppThemeCode already rebuilt the colours before the new path
        // was cached, when the background still read as null.
        reloadColors(context);
    }

    public static String getAppThemeBg(Context context) {
        // A null or empty cached path falls back to preferences on every call; when no path is
        // stored, the result is null.
        return !TextUtils.isEmpty(bgPath) ? bgPath :
                ((bgPath = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
                        .getString(PREF_KEY_APP_THEME_BG, null)));
    }

    public static void reloadColors(Context context) {
        mAppColor = null;
        getColors(context);
    }

    public static AppColor getColors(Context context) {
        if (mAppColor == null) {
            mAppColor = getColors(getAppThemeCode(context), context);
        }
        return mAppColor;
    }

    public static AppColor getColors(int code, Context context) {
        return generateColor(context, code);
    }

    public static AppColor getDefaultColors(Context context) {
        return generateColor(context, DEFAULT_THEME_INDEX);
    }

    private static AppColor generateColor(Context context, int code) {
        // Only code -1 carries a background path; every other code passes null.
        String bg = code == -1 ? getAppThemeBg(context) : null;
        return new AppColor(context, code, bg);
    }

    public static int getTransparentTheme(Context context) {
        // Codes 1 to 15 map to their own style; any other code, including -1 for a background
        // theme, gets style 1.
        switch (getAppThemeCode(context)) {
            case 1:
                return R.style.TransparentTheme_1;
            case 2:
                return R.style.TransparentTheme_2;
            case 3:
                return R.style.TransparentTheme_3;
            case 4:
                return R.style.TransparentTheme_4;
            case 5:
                return R.style.TransparentTheme_5;
            case 6:
                return R.style.TransparentTheme_6;
            case 7:
                return R.style.TransparentTheme_7;
            case 8:
                return R.style.TransparentTheme_8;
            case 9:
                return R.style.TransparentTheme_9;
            case 10:
                return R.style.TransparentTheme_10;
            case 11:
                return R.style.TransparentTheme_11;
            case 12:
                return R.style.TransparentTheme_12;
            case 13:
                return R.style.TransparentTheme_13;
            case 14:
                return R.style.TransparentTheme_14;
            case 15:
                return R.style.TransparentTheme_15;
            default:
                return R.style.TransparentTheme_1;
        }
    }
}
