/*
 * Maps the context's current language to one the app has resources for; LocaleHelper uses it as
 * its default.
 */
package gala.mix.place.utils;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ResSupport {
    /** The languages the app has resources for; any other falls back to English. */
    static final List<String> supportedLanguages = Arrays.asList("de", "en", "es", "fr", "it", "pt", "ko");

    /**
     * The language code the context's resources are shown in, e.g. "fr".
     */
    public static String getSupportLocale(Context context) {
        // Only the language part counts: pt-BR and pt-PT both give "pt", and a language outside
        // the list gives "en".
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        return supportedLanguages.contains(language) ? language : "en";
    }
}
