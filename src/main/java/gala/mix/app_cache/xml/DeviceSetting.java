/*
 * Keeps per-device settings and flags in one private SharedPreferences file, with a static getter
 * and setter for each key; every accessor opens the file afresh from the given Context. Plain
 * values are stored directly. Objects such as lottery winners, the lock-screen option, country
 * code, sensor parameters, popup counters and auto coin collection state are stored as Gson JSON,
 * and most of their getters fall back to a default object when the entry is empty or malformed.
 * Developer step flags, the fake subscription flag, sensor parameters and auto coin collection
 * state are also cached in static fields, and their setters update the cache before writing. clear
 * removes a chosen subset of keys and resets some caches. Two nested classes hold date-based
 * rules: a daily video limit and the auto coin collection state.
 */
package gala.mix.app_cache.xml;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import gala.mix.app_cache.xml.constant.LotteryWinner;
import gala.mix.app_cache.xml.model.InternetCountryCode;
import gala.mix.app_cache.xml.model.JerkPaceData;
import gala.mix.app_cache.xml.model.LockScreenOption;
import gala.mix.app_com.HackCheck;
import gala.mix.app_com.JodaTimeMaker;

/**
 * 디바이스에 대한 설정 정보
 */

public class DeviceSetting {

    /**
     * Name of the single private preferences file every accessor here opens; changing it would
     * make getSharedPreferences open a different file, and values already saved under this name
     * would no longer be read.
     */
    public static final String PREF_File = "DeviceSetting";

    /**
     * The string values below, not the constant names, are what is saved on disk, so editing a
     * string loses the saved value even if the constant keeps its name.
     */
    public static final String PREF_KEY_UUID = "PREF_KEY_UUID";
    public static final String PREF_KEY_PRIVATEPOLICY_AGREED = "PREF_KEY_PRIVATEPOLICY_AGREED";
    public static final String PREF_KEY_INTRO_AGREED = "PREF_KEY_INTRO_AGREED";
    public static final String PREF_KEY_GCM_TOKEN = "PREF_KEY_GCM_TOKEN";
    public static final String PREF_KEY_CHANGED_TOKEN = "PREF_KEY_CHANGED_TOKEN";
    public static final String PREF_KEY_IN_APP_REVIEW_TO_SHOW = "PREF_KEY_IN_APP_REVIEW_TO_SHOW";
    public static final String PREF_KEY_IN_APP_REVIEW_SHOWN = "PREF_KEY_IN_APP_REVIEW_SHOWN";

    public static final String PREF_KEY_NEXT_DATE_DUETO_IGNORING_RATING = "PREF_KEY_NEXT_DATE_DUETO_IGNORING_RATING";

    //device settings
    public static final String PREF_KEY_LANGUAGE = "PREF_KEY_LANGUAGE";
    public static final String PREF_KEY_COIN_SOUND = "PREF_KEY_COIN_SOUND";
    public static final String PREF_KEY_COIN_VIBRATION = "PREF_KEY_COIN_VIBRATION";

    public static final String PREF_KEY_report_for_high_step = "PREF_KEY_report_for_high_step";
    /**
     * The low-step flag is saved under text ending in wrong_step, so code that reads the raw
     * preferences must use that text rather than the constant's name.
     */
    public static final String PREF_KEY_report_for_low_step = "PREF_KEY_report_for_wrong_step";

    //installedAt
    public static final String PREF_KEY_INSTALLED_AT = "PREF_KEY_INSTALLED_AT";

    //diff mode
    public static final String PREF_KEY_DEV_FAST_STEP = "PREF_KEY_Hh338akz";
    /**
     * These two flags are read through getDevFakeStep and getDevTooFastStep, which cache them, so
     * the in-memory value and the stored value stay in step only when they are written through the
     * setters.
     */
    public static final String PREF_KEY_FAKE_STEP = "PREF_KEY_H2389y3HJ3f";
    public static final String PREF_KEY_FAKE_SUBSRIPTION = "PREF_KEY_FAKE_SUBSRIPTION";

    //lottery popup
    public static final String PREF_KEY_LotteryWinner = "PREF_KEY_LotteryWinner";
    public static final String PREF_KEY_StoreWinner = "PREF_KEY_StoreWinner";
    /**
     * clear removes the lottery and store winner entries but keeps this one.
     */
    public static final String PREF_KEY_MissionWinner = "PREF_KEY_MissionWinner";

    //country code
    public static final String PREF_KEY_DEVICE_COUNTRY_CODE = "PREF_KEY_DEVICE_COUNTRY_CODE";
    /**
     * Holds an InternetCountryCode as JSON, unlike the device country key above, which holds a
     * plain string.
     */
    public static final String PREF_KEY_INTERNET_COUNTRY_CODE = "PREF_KEY_INTERNET_COUNTRY_CODE";

    //네트웍 지연 테스트
    public static final String PREF_KEY_TestNetworkDelaySecond = "TestNetworkDelaySecond";
    /**
     * Both test delays are ints that default to 0 and are removed by clear, while the cache-time
     * test value below survives clear.
     */
    public static final String PREF_KEY_TestNetworkRandomSecond = "TestNetworkRandomSecond";
    //캐시 저장 시간 테스트
    public static final String PREF_KEY_TestCacheTime = "PREF_KEY_TestCacheTime";

    public static final String PREF_KEY_no_step_sensor_message = "PREF_KEY_no_step_sensor_message";

    public static final String PREF_KEY_first_lottery_message = "PREF_KEY_first_lottery_message";

    /**
     * The transfer message defaults to null rather than an empty string, and clear leaves it in
     * place.
     */
    public static final String PREF_KEY_transferMessage = "PREF_KEY_transferMessage";

    //param json
    public static final String PREF_KEY_ACCEL_SENSOR_PARAM = "PREF_KEY_ACCEL_SENSOR_PARAM";

    //wallet
    public static final String PREF_KEY_GUEST_POPUP_SHOWN = "PREF_KEY_GUEST_POPUP_SHOWN";
    /**
     * Holds the JSON form of LotterPopupHide, the per-day view counter defined below.
     */
    public static final String PREF_KEY_LotteryPopupHideObject = "PREF_KEY_LotteryPopupHideObject";

    //working step health kit
    public static final String PREF_KEY_STEPS_DATA_SOURSE = "PREF_KEY_STEPS_DATA_SOURSE";

    /**
     * Private, so only isDbResynced and setDbResyncChecked touch it; clear does not remove it.
     */
    private static final String PREF_KEY_DB_RESYNC_CHECKED = "PREF_KEY_DB_RESYNC_CHECKED";
    /**
     * JSON form of LockScreenOption; clear leaves this key alone, so the lock-screen choice
     * outlives a reset.
     */
    public static final String PREF_KEY_LOCKSCREEN_OPTION = "PREF_KEY_LOCKSCREEN_OPTION";

    /**
     * Holds AutoCoinCollection JSON; the stored text differs from the constant name.
     */
    public static final String PREF_KEY_Skip_AutoCoinCollection = "PREF_KEY_Skip_AutoCoinCollection2";

    /**
     * Cache for getAccelSensorParam; null means nothing has been loaded yet or the last parse
     * failed, and setAccelSensorParam replaces it before writing.
     */
    private static JerkPaceData mJerkPaceData;

    /**
     * Cache for getAutoCoinCollection; every caller gets this same instance, so changing its
     * fields changes what all callers see, even before setAutoCoinCollection saves it.
     */
    private static AutoCoinCollection mAutoCoinCollection;

    /**
     * @param context
     * @param withoutAgreement true : PREF_KEY_PRIVATEPOLICY_AGREED 를 날려버리고 싶지 않은경우.
     */
    public static void clear(Context context, boolean withoutAgreement) {
        // All removals are queued on one editor and committed by the single apply at the end, so
        // the keys disappear together.
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Passing true keeps both agreement flags, so they read back after the reset exactly as
        // they did before it.
        if (!withoutAgreement) {
            editor.remove(PREF_KEY_PRIVATEPOLICY_AGREED);
            editor.remove(PREF_KEY_INTRO_AGREED);
        }
        // These keys are removed whatever the flag; keys not listed, such as the UUID, GCM token,
        // changed-token flag, install time, in-app review flags, mission winner, test cache time,
        // transfer message, steps data source, lock-screen option and DB resync flag, survive
        // clear.
        editor.remove(PREF_KEY_COIN_SOUND);
        editor.remove(PREF_KEY_COIN_VIBRATION);
        editor.remove(PREF_KEY_FAKE_STEP);
        editor.remove(PREF_KEY_DEV_FAST_STEP);
        editor.remove(PREF_KEY_FAKE_SUBSRIPTION);
        editor.remove(PREF_KEY_ACCEL_SENSOR_PARAM);
        editor.remove(PREF_KEY_LANGUAGE);
        editor.remove(PREF_KEY_DEVICE_COUNTRY_CODE);
        editor.remove(PREF_KEY_TestNetworkDelaySecond);
        editor.remove(PREF_KEY_TestNetworkRandomSecond);
        editor.remove(PREF_KEY_LotteryWinner);
        editor.remove(PREF_KEY_StoreWinner);
        editor.remove(PREF_KEY_no_step_sensor_message);
        editor.remove(PREF_KEY_first_lottery_message);
        editor.remove(PREF_KEY_NEXT_DATE_DUETO_IGNORING_RATING);
        editor.remove(PREF_KEY_report_for_low_step);
        editor.remove(PREF_KEY_report_for_high_step);
        editor.remove(PREF_KEY_INTERNET_COUNTRY_CODE);
        editor.remove(PREF_KEY_GUEST_POPUP_SHOWN);
        editor.remove(PREF_KEY_LotteryPopupHideObject);
        editor.remove(PREF_KEY_Skip_AutoCoinCollection);

        // Resets the cached step flags and auto-collect state so the next getter reads the removed
        // keys again: the flags return false and the state its default.
        mIsDevFastStep = null;
        mIsFakeStep = null;
        mAutoCoinCollection = null;

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getters called right after clear already see the removals.
        editor.apply();
    }

    /**
     * Returns an empty string, never null, when no token is stored.
     */
    public static String getGCMToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getString(PREF_KEY_GCM_TOKEN, "");
    }

    public static void setGCMToken(Context context, String token) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_KEY_GCM_TOKEN, token);
        editor.apply();
    }

    public static boolean getPrivatePolicyAgreed(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_KEY_PRIVATEPOLICY_AGREED, false);
    }

    public static void setPrivatePolicyAgreed(Context context, boolean agreed) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_PRIVATEPOLICY_AGREED, agreed);
        editor.apply();
    }

    public static boolean getIntroAgreed(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_KEY_INTRO_AGREED, false);
    }

    public static void setIntroAgreed(Context context, boolean agreed) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_INTRO_AGREED, agreed);
        editor.apply();
    }

    /**
     * The changed-token flag is stored apart from the token itself; setGCMToken does not touch it.
     */
    public static boolean getChangedToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_KEY_CHANGED_TOKEN, false);
    }

    public static void setChangedToken(Context context, boolean changed) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_CHANGED_TOKEN, changed);
        editor.apply();
    }

    /**
     * The shown flag wins: once setInAppReviewShown has run, the result stays false whatever the
     * to-show flag says, so the result equals not-shown and to-show.
     */
    public static boolean shouldShowInAppReview(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        boolean checkShown = pref.getBoolean(PREF_KEY_IN_APP_REVIEW_SHOWN, false);
        if (checkShown) {
            return false;
        }

        boolean shouldShow = pref.getBoolean(PREF_KEY_IN_APP_REVIEW_TO_SHOW, false);
        if (shouldShow) {
            return true;
        }

        return false;
    }

    /**
     * Reads only the request flag and ignores whether the review was already shown;
     * shouldShowInAppReview gives the combined answer.
     */
    public static boolean isInAppReviewToShow(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_KEY_IN_APP_REVIEW_TO_SHOW, false);
    }

    /**
     * Neither review flag has a setter that writes false, and clear keeps both, so once set they
     * stay set.
     */
    public static void setInAppReviewToShow(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_IN_APP_REVIEW_TO_SHOW, true);
        editor.apply();
    }

    public static void setInAppReviewShown(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_IN_APP_REVIEW_SHOWN, true);
        editor.apply();
    }

    /**
     * 0 means never scheduled and -1 means rating completed; any other value was written from
     * JodaTimeMaker.getDate and is compared with JodaTimeMaker.getToday.
     */
    private static int getNextDate_DueTo_IgnoringRating(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getInt(PREF_KEY_NEXT_DATE_DUETO_IGNORING_RATING, 0);
    }

    /**
     * The first call only schedules: with nothing stored, it writes today plus 3 days but still
     * returns false, because the local nextDate read before the write is 0.
     */
    public static boolean shouldShowRating(Context context) {
        int nextDate = getNextDate_DueTo_IgnoringRating(context);

        if (nextDate == 0) {  //처음에는 3일이 지나면 noti를 발생한다.
            setNextDate_DueTo_IgnoringRating_increment(context);
        }

        // Example: with stored date D, the result is false while getToday() is below D; from D on
        // it is true if UserSetting.getTokenObject returns non-null; -1 fails nextDate > 0 and so
        // always gives false.
        return (UserSetting.getTokenObject(context) != null && nextDate > 0 && nextDate <= JodaTimeMaker.getToday());
    }

    /**
     * Writes -1, which fails the nextDate > 0 check in shouldShowRating, so the rating prompt
     * stops appearing until the increment method reschedules it.
     */
    public static void setNextDate_DueTo_IgnoringRating_complete(Context context) {
        setNextDate_DueTo_IgnoringRating(context, -1);
    }

    /**
     * Moves the date 10 days past now, or 3 days when nothing is stored yet; -1 is not 0, so
     * calling this after completion reschedules the prompt 10 days out.
     */
    public static void setNextDate_DueTo_IgnoringRating_increment(Context context) {
        int increment = 10;

        if (getNextDate_DueTo_IgnoringRating(context) == 0) {
            increment = 3;
        }

        setNextDate_DueTo_IgnoringRating(context, JodaTimeMaker.getDate(JodaTimeMaker.getDateTimeNow().plusDays(increment)));
    }

    private static void setNextDate_DueTo_IgnoringRating(Context context, int nextDate) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(PREF_KEY_NEXT_DATE_DUETO_IGNORING_RATING, nextDate);
        editor.apply();
    }

    //(step error) 스텝이 비정상적으로 낮은 경우
    public static boolean getReportForLowStep(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_KEY_report_for_low_step, false);
    }

    public static void setReportForLowStep(Context context, boolean submitted) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_report_for_low_step, submitted);
        editor.apply();
    }

    //(step error) 비정상적으로 높은 스텝인 경우
    public static boolean getReportForHighStep(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_KEY_report_for_high_step, false);
    }

    /**
     * Writes the flag read by getReportForHighStep; clear removes it together with the low-step
     * flag.
     */
    public static void setReportForHighwStep(Context context, boolean submitted) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_report_for_high_step, submitted);
        editor.apply();
    }

    /**
     * 0 means the install time was never recorded; clear keeps this value.
     */
    public static long getInstalledAt(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getLong(PREF_KEY_INSTALLED_AT, 0);
    }

    public static void setInstalledAt(Context context, long installedAt) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(PREF_KEY_INSTALLED_AT, installedAt);
        editor.apply();
    }

    //uuid
    public static String getUUID(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getString(PREF_KEY_UUID, "");
    }

    public static void setUUID(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_KEY_UUID, value);
        editor.apply();
    }

    /**
     * An empty string means no language is stored; clear removes this key.
     */
    public static String getLanguage(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getString(PREF_KEY_LANGUAGE, "");
    }

    public static void setLanguage(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_KEY_LANGUAGE, value);
        editor.apply();
    }

    /**
     * prefKey chooses which stored winner entry is read, so one method serves several keys. It
     * never returns null: Gson turns an absent entry, which is empty text, into null, and a
     * malformed entry throws; both cases fall back to a new LotteryWinner.
     */
    public static LotteryWinner getLotteryWinner(Context context, String prefKey) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonStr = pref.getString(prefKey, "");
        LotteryWinner data = null;

        try {
            data = gson.fromJson(jsonStr, LotteryWinner.class);
        } catch (JsonSyntaxException e) {
            // Parse errors are swallowed, and the stack trace is printed only when
            // HackCheck.isEmulator() returns false; either way the default below is used.
            if (!HackCheck.isEmulator()) {
                e.printStackTrace();
            }
        }

        if (data == null) {
            data = new LotteryWinner();
        }
        return data;
    }

    /**
     * Like getLotteryWinner, never null: nothing stored or a parse failure gives a new
     * LockScreenOption, which is alwaysOff.
     */
    public static LockScreenOption getLockscreenOption(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        LockScreenOption data = null;
        try {
            data = new Gson().fromJson(pref.getString(PREF_KEY_LOCKSCREEN_OPTION, ""), LockScreenOption.class);
        } catch (JsonSyntaxException e) {
            if (!HackCheck.isEmulator()) {
                e.printStackTrace();
            }
        }
        return data == null ? new LockScreenOption() : data;
    }

    /**
     * A null winner goes through putString(key, null), which SharedPreferences treats as removing
     * the key, so the next read returns a fresh LotteryWinner.
     */
    public static void setLotteryWinner(Context context, LotteryWinner lotteryWinner, String prefKey) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (lotteryWinner != null) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(lotteryWinner);
            editor.putString(prefKey, jsonStr);
        } else {
            editor.putString(prefKey, null);
        }
        editor.apply();
    }

    /**
     * Coin sound defaults to off, while vibration below defaults to on.
     */
    public static boolean getCoinSound(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_KEY_COIN_SOUND, false);
    }

    public static void setCoinSound(Context context, boolean sound) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_COIN_SOUND, sound);
        editor.apply();
    }

    public static boolean getCoinVibration(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_KEY_COIN_VIBRATION, true);
    }

    public static void setCoinVibration(Context context, boolean vibration) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_COIN_VIBRATION, vibration);
        editor.apply();
    }

    /**
     * Lazily filled caches for the three developer flags, where null means not read yet; they are
     * package-visible, so other code in this package can set them too.
     */
    static Boolean mIsFakeStep;
    static Boolean mIsDevFastStep;
    static Boolean mIsFakeSubscription;

    /**
     * Storage is read only on the first call; after that the cached value is returned, so a value
     * written to the file some other way is not seen until the cache goes back to null.
     */
    public static boolean getDevFakeStep(Context context) {
        if (mIsFakeStep != null)
            return mIsFakeStep;
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        mIsFakeStep = pref.getBoolean(PREF_KEY_FAKE_STEP, false);
        return mIsFakeStep;
    }

    /**
     * Updates the cache before queueing the write, so getDevFakeStep returns the new value at
     * once.
     */
    public static void setDevFakeStep(Context context, boolean fakeStep) {
        mIsFakeStep = fakeStep;
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_FAKE_STEP, fakeStep);
        editor.apply();
    }

    public static boolean getDevTooFastStep(Context context) {
        if (mIsDevFastStep != null)
            return mIsDevFastStep;
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        mIsDevFastStep = pref.getBoolean(PREF_KEY_DEV_FAST_STEP, false);
        return mIsDevFastStep;
    }

    public static void setDevTooFastStep(Context context, boolean fastStep) {
        mIsDevFastStep = fastStep;
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_DEV_FAST_STEP, fastStep);
        editor.apply();
    }

    /**
     * Uses the same lazy cache pattern as the step flags.
     */
    public static boolean getFakeSubscription(Context context) {
        if (mIsFakeSubscription != null)
            return mIsFakeSubscription;
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        mIsFakeSubscription = pref.getBoolean(PREF_KEY_FAKE_SUBSRIPTION, false);
        return mIsFakeSubscription;
    }

    public static void setFakeSubscription(Context context, boolean fakeStep) {
        mIsFakeSubscription = fakeStep;
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_FAKE_SUBSRIPTION, fakeStep);
        editor.apply();
    }

    /**
     * Returns null rather than an empty string when nothing is stored, unlike getLanguage.
     */
    public static String getDeviceCountryCode(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getString(PREF_KEY_DEVICE_COUNTRY_CODE, null);
    }

    public static void setDeviceCountryCode(Context context, String code) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_KEY_DEVICE_COUNTRY_CODE, code);
        editor.apply();
    }

    /**
     * Returns null when nothing is stored or the JSON cannot be parsed, so callers must handle
     * null.
     */
    public static InternetCountryCode getInternetCountryCode(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonStr = pref.getString(PREF_KEY_INTERNET_COUNTRY_CODE, "");
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                return gson.fromJson(jsonStr, InternetCountryCode.class);
            }
        } catch (JsonSyntaxException e) {
            if (!HackCheck.isEmulator()) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Stores the whole object as Gson JSON; clear removes this key.
     */
    public static void setInternetCountryCode(Context context, InternetCountryCode value) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String jsonStr = gson.toJson(value);
        editor.putString(PREF_KEY_INTERNET_COUNTRY_CODE, jsonStr);
        editor.apply();
    }

    public static int getTestNetworkDelaySecond(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getInt(PREF_KEY_TestNetworkDelaySecond, 0);
    }

    public static void setTestNetworkDelaySecond(Context context, int second) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(PREF_KEY_TestNetworkDelaySecond, second);
        editor.apply();
    }

    public static int getTestNetworkRandomSecond(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getInt(PREF_KEY_TestNetworkRandomSecond, 0);
    }

    public static void setTestNetworkRandomSecond(Context context, int second) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(PREF_KEY_TestNetworkRandomSecond, second);
        editor.apply();
    }

    /**
     * The caller supplies the default, and clear keeps this key.
     */
    public static long getTestCacheTime(Context context, long defValue) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return  pref.getLong(PREF_KEY_TestCacheTime, defValue);
    }

    public static void setTestCacheTime(Context context, long date) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(PREF_KEY_TestCacheTime, date);
        editor.apply();
    }

    public static boolean getNoStepSensorMessage(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_KEY_no_step_sensor_message, false);
    }

    public static void setNoStepSensorMessage(Context context, boolean show) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_no_step_sensor_message, show);
        editor.apply();
    }

    public static boolean getFirstLotteryMessage(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_KEY_first_lottery_message, false);
    }

    public static void setFirstLotteryMessage(Context context, boolean view) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_first_lottery_message, view);
        editor.apply();
    }

    public static String getTransferMessage(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getString(PREF_KEY_transferMessage, null);
    }

    public static void setTransferMessage(Context context, String msg) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PREF_KEY_transferMessage, msg);
        editor.apply();
    }

    /**
     * Returns the cached object when there is one. Empty storage gives a default JerkPaceData,
     * which is cached; valid JSON is parsed and cached. A parse error returns null and leaves the
     * cache empty, so the next call reads storage again.
     */
    public static JerkPaceData getAccelSensorParam(Context context) {
        if (mJerkPaceData != null)
            return mJerkPaceData;
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonStr = pref.getString(PREF_KEY_ACCEL_SENSOR_PARAM, "");
        try {
            if (TextUtils.isEmpty(jsonStr)) {
                return mJerkPaceData = new JerkPaceData();
            }
            return mJerkPaceData = gson.fromJson(jsonStr, JerkPaceData.class);
        } catch (JsonSyntaxException e) {
            if (!HackCheck.isEmulator()) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Sets the cache first and then stores the JSON, so readers in this process get the new data
     * immediately.
     */
    public static void setAccelSensorParam(Context context, JerkPaceData data) {
        mJerkPaceData = data;
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String jsonStr = gson.toJson(data);
        editor.putString(PREF_KEY_ACCEL_SENSOR_PARAM, jsonStr);
        editor.apply();
    }

    public static boolean isGuestPopupShown(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_KEY_GUEST_POPUP_SHOWN, false);
    }

    public static void setGuestPopupShown(Context context, boolean show) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_GUEST_POPUP_SHOWN, show);
        editor.apply();
    }

    /**
     * Builds a new object on every call, with no cache, so counts changed with incrementCount last
     * only if the object is passed back to setLotteryPopupHide; empty or malformed storage gives a
     * fresh object with date and cnt at 0.
     */
    public static LotterPopupHide getLotteryPopupHide(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonStr = pref.getString(PREF_KEY_LotteryPopupHideObject, "");
        try {
            if (TextUtils.isEmpty(jsonStr)) {
                return new LotterPopupHide();
            }
            return gson.fromJson(jsonStr, LotterPopupHide.class);
        } catch (JsonSyntaxException e) {
            if (!HackCheck.isEmulator()) {
                e.printStackTrace();
            }
            return new LotterPopupHide();
        }
    }

    public static void setLotteryPopupHide(Context context, LotterPopupHide hide) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String jsonStr = gson.toJson(hide);
        editor.putString(PREF_KEY_LotteryPopupHideObject, jsonStr);
        editor.apply();
    }

    /**
     * Counts views per day: date is the JodaTimeMaker day of the last counted view and cnt is how
     * many were counted on that day; Gson fills both fields directly.
     */
    public static class LotterPopupHide {
        int date;
        int cnt;

        /**
         * Allows a view when the stored day is not today or fewer than two views were counted
         * today. Example: date today with cnt 1 gives true, cnt 2 gives false, and the next day
         * gives true again because date no longer matches.
         */
        public boolean canWatchVideo() {
            if (JodaTimeMaker.getToday() != date) {
                return true;
            }

            if (cnt < 2) {
                return true;
            }

            return false;
        }

        /**
         * On a new day this sets date to today and cnt to 1, and on the same day it adds one.
         * Example: two calls today leave cnt at 2, after which canWatchVideo returns false.
         */
        public void incrementCount() {
            if (date == JodaTimeMaker.getToday()) {
                cnt++;
            } else {
                date = JodaTimeMaker.getToday();
                cnt = 1;
            }
        }

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }
    }

    /**
     * Returns 0 when nothing is stored; clear keeps this value.
     */
    public static int getStepsDataSource(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getInt(PREF_KEY_STEPS_DATA_SOURSE, 0);
    }

    public static void setStepsDataSource(Context context, int source) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(PREF_KEY_STEPS_DATA_SOURSE, source);
        editor.apply();
    }

    /**
     * Returns the one shared cached instance. Empty storage gives a default and valid JSON is
     * parsed. A parse error, or JSON that parses to null, falls through to the null check below,
     * which also builds a default, so the result is never null and is cached in every case.
     */
    public static AutoCoinCollection getAutoCoinCollection(Context context) {
        if (mAutoCoinCollection != null)
            return mAutoCoinCollection;

        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String jsonStr = pref.getString(PREF_KEY_Skip_AutoCoinCollection, "");
        try {
            if (TextUtils.isEmpty(jsonStr)) {
                mAutoCoinCollection = new AutoCoinCollection();
            } else {
                mAutoCoinCollection = gson.fromJson(jsonStr, AutoCoinCollection.class);
            }
        } catch (JsonSyntaxException e) {
            if (!HackCheck.isEmulator()) {
                e.printStackTrace();
            }
        }

        if (mAutoCoinCollection == null) {
            mAutoCoinCollection = new AutoCoinCollection();
        }

        return mAutoCoinCollection;
    }

    /**
     * Replaces the cache with the given object and stores its JSON.
     */
    public static void setAutoCoinCollection(Context context, AutoCoinCollection autoCoinCollection) {
        mAutoCoinCollection = autoCoinCollection;
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String jsonStr = gson.toJson(autoCoinCollection);
        editor.putString(PREF_KEY_Skip_AutoCoinCollection, jsonStr);
        editor.apply();
    }

    //로컬 DB 재동기화 확인 여부
    public static boolean isDbResynced(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        return pref.getBoolean(PREF_KEY_DB_RESYNC_CHECKED, false);
    }

    public static void setDbResyncChecked(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PREF_KEY_DB_RESYNC_CHECKED, true);
        editor.apply();
    }

    /**
     * Holds the auto coin collection choice; getState turns its fields into one of the four TYPE_
     * values, and any change is saved only when passed to setAutoCoinCollection.
     */
    public static class AutoCoinCollection {
        public static final int TYPE_NEED_POPUP_FIRST = 0;
        public static final int TYPE_NEED_POPUP_NEXT = 1;
        public static final int TYPE_AUTO = 2;
        public static final int TYPE_MANUAL = 3;

        /**
         * The manual state from never-ask or a popup shown today counts only when appVersioCode,
         * recorded at the last ignoreToday or never-ask change, is at least this value.
         */
        private static final int IGNORE_DISABLED_UNDER_THIS_APP_VERSION = 192;


        /**
         * updatedAt is a System.currentTimeMillis() stamp of the last change; the date fields hold
         * JodaTimeMaker.getToday() values and are 0 when never set.
         */
        long updatedAt;
        int activatedDate;
        int popupDisplayedDate;
        int appVersioCode;
        boolean neverAsk;

        /**
         *  오늘 활성화됨 -> TYPE_AUTO
         *  (앱 버전이 IGNORE_DISABLED_UNDER_THIS_APP_VERSION 이상) never ask 이거나 오늘 팝업을 표시함 -> TYPE_MANUAL
         *  updatedAt 이 있음 -> TYPE_NEED_POPUP_NEXT
         *  그 외 -> TYPE_NEED_POPUP_FIRST
         */

        public int getState() {
            // The checks run in priority order, so activation today beats any never-ask or popup
            // state.
            if (activatedDate == JodaTimeMaker.getToday()) {
                return TYPE_AUTO;
            }

            // Example: appVersioCode 191 with neverAsk true skips this block, and because
            // updatedAt is set the result is TYPE_NEED_POPUP_NEXT.
            if (appVersioCode >= IGNORE_DISABLED_UNDER_THIS_APP_VERSION) {
                if (neverAsk || (popupDisplayedDate == JodaTimeMaker.getToday())) {
                    return TYPE_MANUAL;
                }
            }

            // Every mutator stamps updatedAt, so only an object that was never changed reaches
            // TYPE_NEED_POPUP_FIRST.
            if (updatedAt > 0) {
                return TYPE_NEED_POPUP_NEXT;
            }

            return TYPE_NEED_POPUP_FIRST;
        }

        /**
         * Makes getState return TYPE_AUTO for the rest of today; appVersioCode keeps its previous
         * value.
         */
        public void activateAutoCoinCollection() {
            activatedDate = JodaTimeMaker.getToday();
            neverAsk = false;
            updatedAt = System.currentTimeMillis();
        }

        /**
         * Records today's popup so getState reports TYPE_MANUAL for the rest of today, provided
         * the version read below reaches the threshold.
         */
        public void ignoreToday(Context context) {
            popupDisplayedDate = JodaTimeMaker.getToday();
            neverAsk = false;
            updatedAt = System.currentTimeMillis();
            try {
                // Any failure reading the package info is ignored and the previous appVersioCode
                // is kept, which is 0 on a new object and then keeps the manual state off.
                appVersioCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {}
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public void enableNeverAsk(Context context) {
            setNeverAsk(context, true);
        }

        public void disableNeverAsk(Context context) {
            setNeverAsk(context, false);
        }

        /**
         * Turning never-ask off also clears popupDisplayedDate, so a popup ignored today no longer
         * forces TYPE_MANUAL.
         */
        private void setNeverAsk(Context context, boolean never) {
            neverAsk = never;

            if (!neverAsk) {
                popupDisplayedDate = 0;
            }

            try {
                appVersioCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e){}

            updatedAt = System.currentTimeMillis();
        }

        public int getActivatedDate() {
            return activatedDate;
        }

        /**
         * Applies the same version check as getState, so a stored true reads as false while
         * appVersioCode is below the threshold.
         */
        public boolean isNeverAsk() {
            return (appVersioCode >= IGNORE_DISABLED_UNDER_THIS_APP_VERSION) && neverAsk;
        }
    }
}
