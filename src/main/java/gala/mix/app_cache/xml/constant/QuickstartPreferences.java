package gala.mix.app_cache.xml.constant;

/**
 * Constants for Shared Preferences entries.
 */
public class QuickstartPreferences{
    /**
     * These are key names. Renaming one orphans entries already stored under the old name.
     */
    public static final String DATA_TOKEN = "DATA_TOKEN";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
