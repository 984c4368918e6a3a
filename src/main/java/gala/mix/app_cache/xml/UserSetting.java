/*
 * Keeps per-user app state in one private SharedPreferences file behind static getter and setter
 * pairs, each bound to a fixed key. Plain numbers and flags are stored directly, while the token,
 * profile, country list, step-coin bonus and string maps are stored as JSON through Gson. The
 * token and profile are also held in static fields, and the token-driven checks for integrity
 * verdicts and the main banner read only that field, so they answer false until the token has been
 * loaded or set in this process. Several throttles compare a stored timestamp or day number with
 * the current one; some record the new time themselves when they return true, and others leave
 * that to a matching setter. clear removes the session-related keys and drops both in-memory
 * objects.
 */
package gala.mix.app_cache.xml;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import gala.mix.app_cache.realm.netModel.DCountry;
import gala.mix.app_cache.realm.netModel.DProfile;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.model.UserStepCoinBonus;
import gala.mix.app_com.JodaTimeMaker;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

public class UserSetting {
    /**
     * Name of the preferences file that every method here opens in MODE_PRIVATE, so all keys below
     * share one store and one editor namespace.
     */
    public static final String PREF_File = "UserSetting";

    public static final String PREF_KEY_COUNTRY_LIST = "PREF_KEY_COUNTRY_LIST";

    public static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    public static final String PREF_KEY_COIN = "PREF_KEY_COIN";
    public static final String PREF_KEY_TOTAL_INCOME_COIN = "PREF_KEY_TOTAL_INCOME_COIN";
    public static final String PREF_KEY_PROFILE = "PREF_KEY_PROFILE";
    public static final String PREF_KEY_SEARCH_TYPE = "PREF_KEY_SEARCH_TYPE";
    public static final String PREF_KEY_DISTANCE_UNIT = "PREF_KEY_DISTANCE_UNIT";
    public static final String PREF_KEY_AGREEMENT_RULE_POSTING = "PREF_KEY_AGREEMENT_RULE_POSTING";
    public static final String PREF_KEY_SAVE_CAMERA_PHOTO = "PREF_KEY_SAVE_CAMERA_PHOTO";
    public static final String PREF_KEY_LAST_RATING_SUGGESTION_LEVEL = "PREF_KEY_LAST_RATING_SUGGESTION_LEVEL";
    public static final String PREF_KEY_USER_LEVEL = "PREF_KEY_USER_LEVEL";
    public static final String PREF_KEY_AUTO_COIN_TOAST_SHOWED = "PREF_KEY_AUTO_COIN_TOAST_SHOWED";
    public static final String PREF_KEY_TODAY_COIN_REPORTED = "PREF_KEY_TODAY_COIN_REPORTED";
    public static final String PREF_KEY_TODAY_AUTO_COIN_ENABLED = "PREF_KEY_TODAY_AUTO_COIN_ENABLED";

    private static final String PREF_KEY_GDPR_CONSENT = "PREF_KEY_GDPR_CONSENT";
    private static final String PREF_KEY_APPLOVIN_GDPR_CONSENT_SET = "PREF_KEY_APPLOVIN_GDPR_CONSENT_SET";
    public static final String PREF_KEY_IS_COIN_COLLECTED = "PREF_KEY_IS_COIN_COLLECTED";
    public static final String PREF_KEY_IS_COIN_COLLECTION_POPUP_SHOWN = "PREF_KEY_IS_COIN_COLLECTION_POPUP_SHOWN";
    public static final String PREF_KEY_TOTAL_INCOME_COIN_LOGGED = "PREF_KEY_TOTAL_INCOME_COIN_LOGGED";
    public static final String PREF_KEY_IS_GUEST = "PREF_KEY_IS_GUEST";

    public static final String PREF_KEY_GOOGLE_FIT_TRIED = "PREF_KEY_GOOGLE_FIT_TRIED";
    public static final String PREF_KEY_GOOGLE_FIT_DISABLED = "PREF_KEY_GOOGLE_FIT_DISABLED";
    public static final String PREF_KEY_BLACKLIST_STEP_APP_PACKAGE_NAMES_TIMESTAMP = "PREF_KEY_BLACKLIST_STEP_APP_PACKAGE_NAMES_TIMESTAMP";
    public static final String PREF_KEY_LAST_GA_ID_TIMESTAMP = "PREF_KEY_LAST_GA_ID_TIMESTAMP";
    public static final String PREF_KEY_MAIN_BANNER_IMAGE_TIMESTAMP = "PREF_KEY_MAIN_BANNER_IMAGE_TIMESTAMP";
    public static final String PREF_KEY_VIDEO_AD_TIMESTAMP = "PREF_KEY_VIDEO_AD_TIMESTAMP";
    public static final String PREF_KEY_MISSION_ICONS_TIMESTAMP = "PREF_KEY_MISSION_ICONS_TIMESTAMP";

    private static final String PREF_KEY_MANUAL_COLLECTED_COINS = "PREF_KEY_MANUAL_COLLECTED_COINS";
    private static final String PREF_KEY_MANUAL_COLLECTED_DAY = "PREF_KEY_MANUAL_COLLECTED_DAY";
    private static final String PREF_KEY_MANUAL_COLLECTED_DAY_DISPLAYS = "PREF_KEY_MANUAL_COLLECTED_DAY_DISPLAYS";
    /**
     * Used only by shouldShowManualCoinCollectionBanner: stored manual coins plus the newly
     * collected amount must reach this value.
     */
    private static final int MANUAL_COLLECTED_COINS_MIN_TO_SHOW_BANNER = 25;
    /**
     * Daily cap on manual-collection banner displays; the displays counter must be strictly below
     * it, so at most two displays pass per day.
     */
    private static final int MANUAL_COLLECTED_DAY_DISPLAYS_MAX_TO_SHOW_BANNER = 2;
    private static final String PREF_KEY_SAVED_STEP = "PREF_KEY_SAVED_STEP";
    private static final String PREF_KEY_SAVED_STEP_UTC = "PREF_KEY_SAVED_STEP_UTC";
    private static final String PREF_KEY_INTEGRITY_VERDICTS_CHECKED = "PREF_KEY_INTEGRITY_VERDICTS_CHECKED";
    private static final String PREF_KEY_INTEGRITY_VERDICTS_TRIES = "PREF_KEY_INTEGRITY_VERDICTS_TRIES";
    private static final String PREF_KEY_INTEGRITY_VERDICTS_TRY_DAY = "PREF_KEY_INTEGRITY_VERDICTS_TRY_DAY";
    private static final String PREF_KEY_BLACKLIST_STEP_APPS = "PREF_KEY_BLACKLIST_STEP_APPS";
    private static final String PREF_KEY_GA_ID = "PREF_KEY_GA_ID";
    private static final String PREF_KEY_MAIN_BANNER_IMAGE = "PREF_KEY_MAIN_BANNER_IMAGE";
    private static final String PREF_KEY_MAIN_BANNER_IMAGE_DISPLAY_PER_DAY = "PREF_KEY_MAIN_BANNER_IMAGE_DISPLAY_PER_DAY";
    private static final String PREF_KEY_MAIN_BANNER_IMAGE_DISPLAY_DATE = "PREF_KEY_MAIN_BANNER_IMAGE_DISPLAY_DATE";
    private static final String PREF_KEY_PHYS_ACTIVITY_ACCEPTED = "PREF_KEY_PHYS_ACTIVITY_ACCEPTED";
    private static final String PREF_KEY_IS_READY_TO_WALK = "PREF_KEY_IS_READY_TO_WALK";
    private static final String PREF_KEY_EXTRA_STEPS = "PREF_KEY_EXTRA_STEPS";
    private static final String PREF_KEY_MISSION_ICONS = "PREF_KEY_MISSION_ICONS";
    private static final String PREF_KEY_PHYS_ACTIVITY_POPUP_SHOWN = "PREF_KEY_PHYS_ACTIVITY_POPUP_SHOWN";
    private static final String PREF_KEY_PROFILE_SHOWN_BY_CLICK = "PREF_KEY_PROFILE_SHOWN_BY_CLICK";
    private static final String PREF_KEY_MAIN_MENU_SHOWN_BY_CLICK = "PREF_KEY_MAIN_MENU_SHOWN_BY_CLICK";
    private static final String PREF_KEY_STEP_BONUS_DIALOG_CONFIRMS = "PREF_KEY_STEP_BONUS_DIALOG_CONFIRMS";
    private static final String PREF_KEY_USER_STEP_COIN_BONUS = "PREF_KEY_USER_STEP_COIN_BONUS";

    /**
     * Process-wide cache of the parsed token. It is filled by getTokenObject or setTokenObject and
     * cleared by clear. shouldTryIntegrityVerdicts and shouldShowMainBannerImage read it without
     * touching preferences.
     */
    private static RToken mRToken;
    /**
     * Process-wide cache of the parsed profile, filled by getProfile or setProfile and reset to
     * null by clear.
     */
    private static DProfile mDProfile;

    /**
     * Removes the listed session keys in one editor and applies them together. Keys not named here
     * are kept across a clear, for example the manual-collection counters, blacklist apps, GA id,
     * banner image, mission icons, extra steps and the shown-by-click flags.
     */
    public static void clear(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.remove(PREF_KEY_DISTANCE_UNIT);
        editor.remove(PREF_KEY_ACCESS_TOKEN);
        editor.remove(PREF_KEY_PROFILE);
        editor.remove(PREF_KEY_SEARCH_TYPE);
        editor.remove(PREF_KEY_IS_GUEST);
        editor.remove(PREF_KEY_AGREEMENT_RULE_POSTING);
        editor.remove(PREF_KEY_LAST_RATING_SUGGESTION_LEVEL);
        editor.remove(PREF_KEY_SAVE_CAMERA_PHOTO);
        editor.remove(PREF_KEY_USER_LEVEL);
        editor.remove(PREF_KEY_COUNTRY_LIST);
        editor.remove(PREF_KEY_COIN);
        editor.remove(PREF_KEY_TOTAL_INCOME_COIN);
        editor.remove(PREF_KEY_TODAY_COIN_REPORTED);
        editor.remove(PREF_KEY_TODAY_AUTO_COIN_ENABLED);
        editor.remove(PREF_KEY_GDPR_CONSENT);
        editor.remove(PREF_KEY_APPLOVIN_GDPR_CONSENT_SET);
        editor.remove(PREF_KEY_SAVED_STEP);
        editor.remove(PREF_KEY_SAVED_STEP_UTC);
        editor.remove(PREF_KEY_INTEGRITY_VERDICTS_CHECKED);
        editor.remove(PREF_KEY_INTEGRITY_VERDICTS_TRIES);
        editor.remove(PREF_KEY_INTEGRITY_VERDICTS_TRY_DAY);
        editor.remove(PREF_KEY_USER_STEP_COIN_BONUS);

        // Both caches must be dropped as well; otherwise getTokenObject and getProfile would keep
        // returning the old objects even though their stored JSON is gone.
        mRToken = null;
        mDProfile = null;

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // reads made right after clear already see the removals.
        editor.apply();
    }

    /**
     * Returns the cached token when there is one. Otherwise it parses the stored JSON and caches
     * the result. A null context is tolerated only when nothing is cached yet, and then the result
     * is null. Malformed JSON also yields null, and because mRToken is never updated on that path,
     * every later call parses again.
     */
    public static RToken getTokenObject(Context context) {
        if (mRToken != null) return mRToken;
        if (context == null) return null;
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        Gson gson = new Gson();

        String rToken_json = pref.getString(PREF_KEY_ACCESS_TOKEN, "");
        try {
            mRToken = gson.fromJson(rToken_json, RToken.class);
            return mRToken;
        } catch (JsonSyntaxException ex) {
            return null;
        }
    }

    /**
     * getTokenObject runs once, when this method is called, not when the Observable is subscribed.
     * RxJava 2's just refuses null items with a NullPointerException, so a token must exist before
     * this is called.
     */
    public static Observable<RToken> getTokenObserverble(Context context) {
        return Observable.just(getTokenObject(context));
    }

    /**
     * Caches the token and stores it as JSON. For a non-null token it also copies the token's
     * total income coins into PREF_KEY_TOTAL_INCOME_COIN, so that value follows each new token.
     */
    public static void setTokenObject(Context context, RToken rToken) {
        mRToken = rToken;

        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        Gson gson = new Gson();
        String rToken_json = gson.toJson(mRToken);
        edit.putString(PREF_KEY_ACCESS_TOKEN, rToken_json);
        edit.apply();

        if (mRToken != null) {
            setTotalIncomeCoin(context, mRToken.getTotalIncomeCoins());
        }
    }

    /**
     * Caches the profile and persists it as JSON in the same step, so getProfile returns this
     * object without reparsing.
     */
    public static void setProfile(Context context, DProfile profile) {
        mDProfile = profile;

        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        Gson gson = new Gson();
        String dProfile_json = gson.toJson(mDProfile);
        edit.putString(PREF_KEY_PROFILE, dProfile_json);
        edit.apply();
    }

    /**
     * Uses the cache first. Otherwise, an empty stored string or malformed JSON yields null, and
     * only a successful parse is cached. Unlike getTokenObject, it needs a non-null context
     * whenever the cache is empty.
     */
    public static DProfile getProfile(Context context) {
        if (mDProfile != null) return mDProfile;
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        Gson gson = new Gson();

        String dProfile_json = pref.getString(PREF_KEY_PROFILE, "");
        try {
            if (TextUtils.isEmpty(dProfile_json)) return null;
            mDProfile = gson.fromJson(dProfile_json, DProfile.class);
            return mDProfile;
        } catch (JsonSyntaxException ex) {
            return null;
        }
    }

    /**
     * Defaults to -1 when nothing is stored, so a stored level of 0 can be told apart from never
     * having set one.
     */
    public static int getLastRatingSuggestionLevel(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getInt(PREF_KEY_LAST_RATING_SUGGESTION_LEVEL, -1);
    }

    public static void setLastRatingSuggestionLevel(Context context, int level) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(PREF_KEY_LAST_RATING_SUGGESTION_LEVEL, level);
        edit.apply();
    }

    // 0 - km, 1 - mi
    public static int getDistanceUnit(Context context) {
        // Any value other than 0 or 1 can be stored here. getDistance_unit_text treats every
        // nonzero value as miles.
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getInt(PREF_KEY_DISTANCE_UNIT, 0);
    }

    public static void setDistanceUnit(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(PREF_KEY_DISTANCE_UNIT, value);
        edit.apply();
    }

    public static int getCoin(Context context) {
        // Defaults to 0 when unset. clear removes this key, so after a clear this also reads 0.
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getInt(PREF_KEY_COIN, 0);
    }

    public static void setCoin(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(PREF_KEY_COIN, value);
        edit.apply();
    }

    /**
     * One-way flag: there is no setter that turns it back to false, and clear does not remove it.
     */
    public static boolean isCoinCollected(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_IS_COIN_COLLECTED, false);
    }

    public static void setCoinCollected(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(PREF_KEY_IS_COIN_COLLECTED, true);
        edit.apply();
    }

    /**
     * One-way flag like isCoinCollected, and also kept by clear.
     */
    public static boolean isCoinCollectionPopupShown(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_IS_COIN_COLLECTION_POPUP_SHOWN, false);
    }

    public static void setCoinCollectionPopupShown(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(PREF_KEY_IS_COIN_COLLECTION_POPUP_SHOWN, true);
        edit.apply();
    }

    /**
     * Holds the highest income milestone already reported: 0, 100, 300 or 1000, as written by
     * getTotalIncomeCoinEvents.
     */
    public static int getTotalIncomeCoinLogged(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getInt(PREF_KEY_TOTAL_INCOME_COIN_LOGGED, 0);
    }

    public static void setTotalIncomeCoinLogged(Context context, int v) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(PREF_KEY_TOTAL_INCOME_COIN_LOGGED, v);
        edit.apply();
    }

    // add event if income is 100, 300, 1000
    // trick - we don't have historical data, check last reported value
    public static List<String> getTotalIncomeCoinEvents(Context context, int totalIncomeCoin) {
        List<String> events = new ArrayList<>();

        if (totalIncomeCoin < 100) {
            return events; // 100 is limit
        }

        // Once 1000 is stored, every later call returns an empty list without computing anything.
        int alreadyLogged = getTotalIncomeCoinLogged(context);
        if (alreadyLogged == 1000) {
            return events; // all logged
        }

        int toLog = 1000;
        if (totalIncomeCoin < 1000) {
            if (totalIncomeCoin >= 300) {
                toLog = 300;
            } else {
                toLog = 100;
            }
        }
        // The same milestone is never reported twice in a row, so calling this repeatedly with the
        // same total yields events only on the first call.
        if (alreadyLogged == toLog) {
            return events; // already logged
        }

        // The new milestone is written before the list is built, so the events count as logged
        // even if the caller never sends them.
        setTotalIncomeCoinLogged(context, toLog);
        if (toLog == 100) {
            events.add("earn_100_coins");
        } else if (toLog == 300) {
            if (alreadyLogged == 0) {
                events.add("earn_100_coins");
            }
            events.add("earn_300_coins");
        } else {
            if (alreadyLogged == 0) {
                events.add("earn_100_coins");
                events.add("earn_300_coins");
            } else if (alreadyLogged == 100) {
                events.add("earn_300_coins");
            }
            events.add("earn_1000_coins");
        }
        return events;
    }

    public static boolean isGuest(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_IS_GUEST, false);
    }

    public static void setIsGuest(Context context, boolean v) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(PREF_KEY_IS_GUEST, v);
        edit.apply();
    }

    public static boolean getAgreementRulePosting(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_AGREEMENT_RULE_POSTING, false);
    }

    public static void setAgreementRulePosting(Context context, boolean isAgree) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(PREF_KEY_AGREEMENT_RULE_POSTING, isAgree);
        edit.apply();
    }

    public static boolean isSavingCameraPhoto(Context context) {
        // Defaults to true, so photos are saved until the user turns it off.
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_SAVE_CAMERA_PHOTO, true);
    }

    public static void setSavingCameraPhoto(Context context, boolean v) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(PREF_KEY_SAVE_CAMERA_PHOTO, v);
        edit.apply();
    }

    public static int getTotalIncomeCoin(Context context) {
        // -1 means no value has been set yet. setTokenObject overwrites it with each new token's
        // total.
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getInt(PREF_KEY_TOTAL_INCOME_COIN, -1);
    }

    public static void setTotalIncomeCoin(Context context, int v) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(PREF_KEY_TOTAL_INCOME_COIN, v);
        edit.apply();
    }

    public static void setCountryList(Context context, final List<DCountry> list) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        Gson gson = new Gson();
        // Serialized as a JSON array. A null list is stored as the JSON text for null.
        String json = gson.toJson(list);
        edit.putString(PREF_KEY_COUNTRY_LIST, json);
        edit.apply();
    }

    /**
     * Parses on every call with no cache. It returns null when nothing is stored or when the JSON
     * is malformed, so callers must handle null as well as an empty list.
     */
    public static List<DCountry> getCountryList(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        Gson gson = new Gson();

        String json = pref.getString(PREF_KEY_COUNTRY_LIST, "");
        try {
            if (TextUtils.isEmpty(json)) return null;
            // A TypeToken is required because List<DCountry>.class cannot express the element type
            // at run time, and Gson would otherwise not know to build DCountry objects.
            Type type = new TypeToken<List<DCountry>>(){}.getType();
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException ex) {
            return null;
        }
    }

    public static int getUserLevel(Context context) {
        // Defaults to -1 so callers can tell that no level has been saved.
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getInt(PREF_KEY_USER_LEVEL, -1);
    }

    public static void setUserLevel(Context context, int v) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(PREF_KEY_USER_LEVEL, v);
        edit.apply();
    }

    public static boolean isAutoCoinToastShowed(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_AUTO_COIN_TOAST_SHOWED, false);
    }

    public static void setAutoCoinToastShowed(Context context, boolean v) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(PREF_KEY_AUTO_COIN_TOAST_SHOWED, v);
        edit.apply();
    }

    public static int getTodayCoinReported(Context context) {
        // Counter with a default of 0. Nothing in this class resets it daily; only clear removes
        // it.
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getInt(PREF_KEY_TODAY_COIN_REPORTED, 0);
    }

    public static void setTodayCoinReported(Context context, int v) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(PREF_KEY_TODAY_COIN_REPORTED, v);
        edit.apply();
    }

    public static boolean isTodayAutoCoinEnabled(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_TODAY_AUTO_COIN_ENABLED, false);
    }

    public static void setTodayAutoCoinEnabled(Context context, boolean v) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(PREF_KEY_TODAY_AUTO_COIN_ENABLED, v);
        edit.apply();
    }

    public static boolean isGoogleFitTried(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_GOOGLE_FIT_TRIED, false);
    }

    public static void setIsGoogleFitTried(Context context, boolean v) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(PREF_KEY_GOOGLE_FIT_TRIED, v);
        edit.apply();
    }

    public static boolean isGoogleFitDisabled(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_GOOGLE_FIT_DISABLED, false);
    }

    public static void setIsGoogleFitDisabled(Context context, boolean v) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(PREF_KEY_GOOGLE_FIT_DISABLED, v);
        edit.apply();
    }

    // Display collected coins, using special banner
    // shown if user collected at least 25 coins manually today, with max 2 displays per day
    public static boolean shouldShowManualCoinCollectionBanner(Context context, int recentlyCollectedCoins) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);

        int collectedCoins = pref.getInt(PREF_KEY_MANUAL_COLLECTED_COINS, 0);
        int collectedDisplays = pref.getInt(PREF_KEY_MANUAL_COLLECTED_DAY_DISPLAYS, 0);
        return (collectedCoins + recentlyCollectedCoins >= MANUAL_COLLECTED_COINS_MIN_TO_SHOW_BANNER
                && collectedDisplays < MANUAL_COLLECTED_DAY_DISPLAYS_MAX_TO_SHOW_BANNER);
    }
    /**
     * Called after the banner is shown: it zeroes the coin counter and counts one more display for
     * the day.
     */
    public static void resetManualCollectedCoins(Context context) {
        increaseManualCollectedCoins(context, true);
    }
    /**
     * Adds exactly one to the stored manual coin count per call, whatever the amount collected.
     */
    public static void increaseManualCollectedCoins(Context context) {
        increaseManualCollectedCoins(context, false);
    }

    /**
     * Shared worker for both public entry points. It always stamps the current day, so the next
     * coin increment compares against the day of the most recent action, whether that was a
     * display or a coin.
     */
    private static void increaseManualCollectedCoins(Context context, boolean isDisplay) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        int today = JodaTimeMaker.getToday();
        if (isDisplay) {
            int collectedDisplays = pref.getInt(PREF_KEY_MANUAL_COLLECTED_DAY_DISPLAYS, 0);
            edit.putInt(PREF_KEY_MANUAL_COLLECTED_COINS, 0);
            edit.putInt(PREF_KEY_MANUAL_COLLECTED_DAY_DISPLAYS, collectedDisplays + 1);
        } else {
            // Defaulting to today means the very first increment counts as the same day, so
            // nothing is reset on a fresh install.
            int collectedDay = pref.getInt(PREF_KEY_MANUAL_COLLECTED_DAY, today);
            int collectedCoins = pref.getInt(PREF_KEY_MANUAL_COLLECTED_COINS, 0);

            // On a new day the old count is dropped, so the stored value becomes 1, not the
            // previous total plus one.
            if (today != collectedDay) {
                collectedCoins = 0;
            }
            edit.putInt(PREF_KEY_MANUAL_COLLECTED_COINS, collectedCoins + 1);
            // The daily display counter resets only here, when a coin arrives on a new day. A
            // display on a new day just increments yesterday's count.
            if (today != collectedDay) {
                edit.putInt(PREF_KEY_MANUAL_COLLECTED_DAY_DISPLAYS, 0);
            }
        }
        edit.putInt(PREF_KEY_MANUAL_COLLECTED_DAY, today);
        edit.apply();
    }

    /**
     * Case-insensitive membership test against a fixed array that is rebuilt on every call. Both
     * "EL" and "GR" are listed, so either form matches.
     */
    public static boolean isGDPRCountry(String countryCode) {
        final String GDPR_COUNTRIES[] = new String[]{
                "AT",
                "BE",
                "BG",
                "HR",
                "CY",
                "CZ",
                "DK",
                "EE",
                "FI",
                "FR",
                "DE",
                "EL",
                "GR",
                "HU",
                "IE",
                "IT",
                "LV",
                "LT",
                "LU",
                "MT",
                "NL",
                "PL",
                "PT",
                "RO",
                "SK",
                "SI",
                "ES",
                "SE",
                "GB",
                "CH"
        };
        // Input is upper-cased before matching, so "de" matches "DE". A user with no country yet is not in one.
        return countryCode != null && Arrays.asList(GDPR_COUNTRIES).contains(countryCode.toUpperCase());
    }


    public static boolean isGdprConsentEnabled(Context context) {
        // Defaults to true, so consent counts as given until setGdprConsent stores false.
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_GDPR_CONSENT, true);
    }

    public static void setGdprConsent(Context context, boolean v) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(PREF_KEY_GDPR_CONSENT, v);
        edit.apply();
    }

    public static boolean isGdprConsentSet(Context context) {
        // Separate one-way flag that records that the consent value was passed on. It reads false
        // until setGdprConsentSet runs, and clear resets it.
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_APPLOVIN_GDPR_CONSENT_SET, false);
    }

    public static void setGdprConsentSet(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(PREF_KEY_APPLOVIN_GDPR_CONSENT_SET, true);
        edit.apply();
    }

    public static int getSavedStep(Context context) {
        // Steps value and its timestamp are stored as two independent ints. Each setter writes
        // only its own key, so callers must update both to keep them paired.
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getInt(PREF_KEY_SAVED_STEP, 0);
    }

    public static void setSavedStep(Context context, int v) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(PREF_KEY_SAVED_STEP, v);
        edit.apply();
    }

    public static int getSavedStepUtc(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getInt(PREF_KEY_SAVED_STEP_UTC, 0);
    }

    public static void setSavedStepUtc(Context context, int v) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(PREF_KEY_SAVED_STEP_UTC, v);
        edit.apply();
    }

    public static boolean isIntegrityVerdictsChecked(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_INTEGRITY_VERDICTS_CHECKED, false);
    }

    /**
     * Besides setting the checked flag, it counts one more attempt and stamps today.
     * shouldTryIntegrityVerdicts uses that stamp to allow at most one attempt per day.
     */
    public static void setIntegrityVerdictsChecked(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        int tries = pref.getInt(PREF_KEY_INTEGRITY_VERDICTS_TRIES, 0);
        edit.putInt(PREF_KEY_INTEGRITY_VERDICTS_TRIES, tries + 1);
        edit.putInt(PREF_KEY_INTEGRITY_VERDICTS_TRY_DAY, JodaTimeMaker.getToday());
        edit.putBoolean(PREF_KEY_INTEGRITY_VERDICTS_CHECKED, true);
        edit.apply();
    }

    /**
     * Needs the in-memory token and its integrity flag; it never loads the token from preferences.
     * Attempts stay allowed while the stored count is 3 or less, so four recorded tries are
     * allowed in all. Example: 2 tries, the last one stamped yesterday, returns true; the same
     * count stamped today returns false.
     */
    public static boolean shouldTryIntegrityVerdicts(Context context) {
        if (mRToken == null || !mRToken.isIntegrityVerdictRequired()) {
            return false;
        }
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        int tries = pref.getInt(PREF_KEY_INTEGRITY_VERDICTS_TRIES, 0);
        if (tries > 3) {
            return false;
        }
        return (JodaTimeMaker.getToday() != pref.getInt(PREF_KEY_INTEGRITY_VERDICTS_TRY_DAY, 0));
    }

    /**
     * Returns a new empty map when nothing is stored. Malformed JSON is not caught here, so a
     * JsonSyntaxException reaches the caller.
     */
    public static HashMap<String, String> getBlacklistStepApps(Context context) {
        String serialized = context.getSharedPreferences(PREF_File, MODE_PRIVATE).getString(PREF_KEY_BLACKLIST_STEP_APPS, null);
        if (TextUtils.isEmpty(serialized)) {
            return new HashMap<>();
        }
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, String>>() {}.getType();
        return gson.fromJson(serialized, type);
    }

    /**
     * A null map is ignored and the stored value is kept. An empty map replaces it, and
     * getBlacklistStepApps then returns an empty map.
     */
    public static void setBlacklistStepAppPackageNames(Context context, HashMap<String, String> apps) {
        if (apps == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        Gson gson = new Gson();
        edit.putString(PREF_KEY_BLACKLIST_STEP_APPS, gson.toJson(apps));
        edit.apply();
    }

    // True every 24 hours
    public static Boolean shouldUpdateBlacklistStepAppPackageNames(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        long latestTimestamp = pref.getLong(PREF_KEY_BLACKLIST_STEP_APP_PACKAGE_NAMES_TIMESTAMP, 0);
        long currentTimestamp = JodaTimeMaker.getUTCTimestamp();
        if (currentTimestamp - latestTimestamp > 24 * 3600) { // 24 hours
            SharedPreferences.Editor editor = pref.edit();
            editor.putLong(PREF_KEY_BLACKLIST_STEP_APP_PACKAGE_NAMES_TIMESTAMP, currentTimestamp);
            editor.apply();
            return true;
        }
        return false;
    }

    // True every 24 hours
    public static boolean shouldUpdateGaId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        long latestTimestamp = pref.getLong(PREF_KEY_LAST_GA_ID_TIMESTAMP, 0);
        long currentTimestamp = System.currentTimeMillis();
        return (currentTimestamp - latestTimestamp > 24 * 3600 * 1000); // 24 hours, measured in ms
    }

    public static String getGaId(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getString(PREF_KEY_GA_ID, "");
    }

    /**
     * The id and the time it was saved are written together in one apply, which resets the 24-hour
     * window of shouldUpdateGaId.
     */
    public static void setGaId(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_KEY_GA_ID, value);
        editor.putLong(PREF_KEY_LAST_GA_ID_TIMESTAMP, System.currentTimeMillis());
        editor.apply();
    }

    // True every 1 hour
    public static Boolean shouldUpdateMainBannerImage(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        long latestTimestamp = pref.getLong(PREF_KEY_MAIN_BANNER_IMAGE_TIMESTAMP, 0);
        long currentTimestamp = JodaTimeMaker.getUTCTimestamp();
        return (currentTimestamp - latestTimestamp > 3600); // 1 hours
    }

    public static String getMainBannerImage(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getString(PREF_KEY_MAIN_BANNER_IMAGE, "");
    }

    public static void setMainBannerImage(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_KEY_MAIN_BANNER_IMAGE, value);
        editor.putLong(PREF_KEY_MAIN_BANNER_IMAGE_TIMESTAMP, JodaTimeMaker.getUTCTimestamp());
        editor.apply();
    }

    /**
     * Spends one display from a per-day budget and returns true, or false when the budget is used
     * up. On a new day the budget comes from the cached token and the first display is taken at
     * once. Example: a per-day value of 3 stores 2 and returns true, then the same day goes 2→1,
     * 1→0 (both true) and then false, so 3 displays in all.
     */
    public static Boolean shouldShowMainBannerImage(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        int imageShownPerDay = pref.getInt(PREF_KEY_MAIN_BANNER_IMAGE_DISPLAY_PER_DAY, 0);
        int bannerDisplayDate = pref.getInt(PREF_KEY_MAIN_BANNER_IMAGE_DISPLAY_DATE, 0);
        int today = JodaTimeMaker.getToday();
        if (bannerDisplayDate == today) {
            // same day, use the remaining displays
            if (imageShownPerDay > 0) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt(PREF_KEY_MAIN_BANNER_IMAGE_DISPLAY_PER_DAY, imageShownPerDay - 1);
                editor.apply();
                return true;
            }
            return false;
        } else { // first day / new day, use server response
            // no token - no response
            if (mRToken == null) {
                return false;
            }
            // got response, should show today, set storage limit to today
            int newPerDay = mRToken.getMainBannerDisplayPerDay();
            // With a per-day value of 0 or less, the date is not stamped, so the next call takes
            // the new-day path again and reads the token afresh.
            if (newPerDay > 0) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt(PREF_KEY_MAIN_BANNER_IMAGE_DISPLAY_PER_DAY, newPerDay - 1);
                editor.putInt(PREF_KEY_MAIN_BANNER_IMAGE_DISPLAY_DATE, today);
                editor.apply();
                return true;
            }
            return false;
        }
    }


    public static boolean isPhysActivityAccepted(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_PHYS_ACTIVITY_ACCEPTED, false);
    }

    public static void setPhysActivityAccepted(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_PHYS_ACTIVITY_ACCEPTED, true);
        editor.apply();
    }

    public static boolean isReadyToWalk(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_IS_READY_TO_WALK, false);
    }

    public static void setReadyToWalk(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_IS_READY_TO_WALK, true);
        editor.apply();
    }

    /**
     * -1 means unset. setExtraSteps depends on this sentinel to accept its first value.
     */
    public static int getExtraSteps(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getInt(PREF_KEY_EXTRA_STEPS, -1);
    }

    // stores the first value, afterwards only allows a positive value to be replaced by 0
    public static void setExtraSteps(Context context, int steps) {
        if (steps < 0) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        int curSteps = pref.getInt(PREF_KEY_EXTRA_STEPS, -1);

        // first time (-1) / stored positive value reset to 0
        if (curSteps == -1 || (curSteps > 0 && steps == 0)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(PREF_KEY_EXTRA_STEPS, steps);
            editor.apply();
        }
    }

    /**
     * Same storage scheme as getBlacklistStepApps: an empty map when nothing is stored, and parse
     * errors are not caught.
     */
    public static HashMap<String, String> getMissionIcons(Context context) {
        String serialized = context.getSharedPreferences(PREF_File, MODE_PRIVATE).getString(PREF_KEY_MISSION_ICONS, null);
        if (TextUtils.isEmpty(serialized)) {
            return new HashMap<>();
        }
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, String>>() {}.getType();
        return gson.fromJson(serialized, type);
    }

    /**
     * Parses the whole stored map on every lookup. It returns null for an unknown mission id or
     * when nothing is stored.
     */
    public static String getMissionIcon(Context context, String missionId) {
        return getMissionIcons(context).get(missionId);
    }

    /**
     * A null map leaves the stored icons unchanged, matching setBlacklistStepAppPackageNames.
     */
    public static void setMissionIcons(Context context, HashMap<String, String> map) {
        if (map == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        Gson gson = new Gson();
        edit.putString(PREF_KEY_MISSION_ICONS, gson.toJson(map));
        edit.apply();
    }

    // True every 1 hours
    public static Boolean shouldUpdateMissionIcons(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        long latestTimestamp = pref.getLong(PREF_KEY_MISSION_ICONS_TIMESTAMP, 0);
        long currentTimestamp = JodaTimeMaker.getUTCTimestamp();
        if (currentTimestamp - latestTimestamp > 3600) { // 1 hours
            SharedPreferences.Editor editor = pref.edit();
            editor.putLong(PREF_KEY_MISSION_ICONS_TIMESTAMP, currentTimestamp);
            editor.apply();
            return true;
        }
        return false;
    }

    // Invalidate video ad after 3 hours
    public static Boolean shouldExpireVideoAd(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        long adLoadedTimestamp = pref.getLong(PREF_KEY_VIDEO_AD_TIMESTAMP, 0);
        if (adLoadedTimestamp == 0) {
            return false;
        }
        long currentTimestamp = JodaTimeMaker.getUTCTimestamp();
        if (currentTimestamp - adLoadedTimestamp > 10800) { // 3 hours
            SharedPreferences.Editor editor = pref.edit();
            editor.putLong(PREF_KEY_VIDEO_AD_TIMESTAMP, 0);
            editor.apply();
            return true;
        }
        return false;
    }

    /**
     * Starts the expiry window for shouldExpireVideoAd. Calling it again restarts the window from
     * the current time.
     */
    public static void setVideoAdTimestamp(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(PREF_KEY_VIDEO_AD_TIMESTAMP, JodaTimeMaker.getUTCTimestamp());
        editor.apply();
    }

    public static boolean isPhysActivityPopupShown(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_PHYS_ACTIVITY_POPUP_SHOWN, false);
    }

    public static void setPhysActivityPopupShown(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_PHYS_ACTIVITY_POPUP_SHOWN, true);
        editor.apply();
    }

    public static boolean isProfileShownByClick(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_PROFILE_SHOWN_BY_CLICK, false);
    }

    /**
     * Writes only when the flag is still false, which avoids an editor commit on every later call;
     * the flag never returns to false here.
     */
    public static void setProfileShownByClick(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        if (!pref.getBoolean(PREF_KEY_PROFILE_SHOWN_BY_CLICK, false)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(PREF_KEY_PROFILE_SHOWN_BY_CLICK, true);
            editor.apply();
        }
    }

    public static boolean isMainMenuShownByClick(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getBoolean(PREF_KEY_MAIN_MENU_SHOWN_BY_CLICK, false);
    }

    /**
     * Same write-once pattern as setProfileShownByClick, for its own key.
     */
    public static void setMainMenuShownByClick(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        if (!pref.getBoolean(PREF_KEY_MAIN_MENU_SHOWN_BY_CLICK, false)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(PREF_KEY_MAIN_MENU_SHOWN_BY_CLICK, true);
            editor.apply();
        }
    }

    /**
     * Stored as JSON. clear removes it, after which getUserStepCoinBonus returns null.
     */
    public static void setUserStepCoinBonus(Context context, UserStepCoinBonus userStepCoinBonus) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(userStepCoinBonus);
        edit.putString(PREF_KEY_USER_STEP_COIN_BONUS, json);
        edit.apply();
    }

    @Nullable
    public static UserStepCoinBonus getUserStepCoinBonus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);
        Gson gson = new Gson();

        String json = pref.getString(PREF_KEY_USER_STEP_COIN_BONUS, "");
        try {
            if (TextUtils.isEmpty(json)) return null;
            return gson.fromJson(json, UserStepCoinBonus.class);
        } catch (JsonSyntaxException ex) {
            return null;
        }
    }

    /**
     * True until confirmStepBonusDialog has been called 10 times. The counter is not removed by
     * clear, so it carries across sessions.
     */
    public static boolean shouldShowStepBonusDialog(Context context) {
        return context.getSharedPreferences(PREF_File, MODE_PRIVATE).getInt(PREF_KEY_STEP_BONUS_DIALOG_CONFIRMS, 0) < 10;
    }

    /**
     * Read-modify-write of the counter. Two calls that overlap can read the same value, so only
     * one increment may be kept.
     */
    public static void confirmStepBonusDialog(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, MODE_PRIVATE);

        int confirms = pref.getInt(PREF_KEY_STEP_BONUS_DIALOG_CONFIRMS, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(PREF_KEY_STEP_BONUS_DIALOG_CONFIRMS, confirms + 1);
        editor.apply();
    }

    /**
     * Only 0 maps to "km"; every other value, including negatives, gives "mi".
     */
    public static String getDistance_unit_text(int unit) {
        return unit == 0 ? "km" : "mi";
    }

}
