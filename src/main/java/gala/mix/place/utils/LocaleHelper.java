/*
 * Keeps the chosen language code in private preferences and wraps contexts in a configuration set
 * to it. onAttach reads the stored code, or else the supported device language from ResSupport,
 * and returns a new context that callers use in place of the one they gave.
 */
package gala.mix.place.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The language chosen in the settings, kept in preferences and applied to each context as it is
 * attached. Without a choice the device language is used.
 */
public class LocaleHelper {
    private static final String PREF_File = "LocaleHelper";
    private static final String PREF_KEY_LANGUAGE = "PREF_KEY_SELECTED_LANGUAGE";

    public static Context onAttach(Context context) {
        return updateResources(context, getLanguage(context));
    }

    public static String getLanguage(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        // The default comes from the context's current configuration, so it follows the device
        // until a language is stored.
        return pref.getString(PREF_KEY_LANGUAGE, ResSupport.getSupportLocale(context));
    }

    /**
     * Stores the language; screens created afterwards are shown in it. Written at once, as the
     * caller restarts the app right after.
     */
    public static void setLocale(Context context, String language) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        // Unlike apply, commit writes synchronously, so the value is on disk before the restart.
        pref.edit().putString(PREF_KEY_LANGUAGE, language).commit();
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Works on a copy of the configuration, so the given context's resources stay unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Only the returned context shows the language; the one passed in keeps its old
        // configuration.
        return context.createConfigurationContext(configuration);
    }
}
