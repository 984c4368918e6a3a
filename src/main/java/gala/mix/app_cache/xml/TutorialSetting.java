/*
 * Persists one-time tutorial and hint flags in one private SharedPreferences file. Every method
 * reopens PREF_File by name and either reads a key with a default or writes through an Editor
 * committed with apply(), which updates the in-memory values at once and writes to disk in the
 * background. Boolean "already seen" keys default to false, and the two message flags default to
 * true, so those messages show until hidden. Theme and achievement keys instead hold an int
 * counter: 0 means nothing pending, a positive count means show, and -1 means visited for good.
 * Each key must keep one value type, because reading it with a getter of another type fails.
 */
package gala.mix.app_cache.xml;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class TutorialSetting {
    public final static String KEY_FIRST_COIN_COLLECT = "KEY_FIRST_COIN_COLLECT";
    public final static String KEY_STATISTICS = "KEY_STATISTICS";
    public final static String KEY_COIN_HISTORY = "KEY_COIN_HISTORY";
    public final static String KEY_THEME = "KEY_THEME";
    public final static String KEY_ACHIEVEMENTS = "KEY_ACHIEVEMENTS";
    public final static String KEY_RANKING = "KEY_RANKING";
    public final static String KEY_SHOW_NO_COIN_MESSAGE = "KEY_SHOW_NO_COIN_MESSAGE";
    public final static String KEY_SHOW_SWIPE_TO_MAIN_MENU_MESSAGE = "KEY_SHOW_SWIPE_TO_MAIN_MENU_MESSAGE";

    public final static String KEY_MISSION_SURVEYS = "KEY_MISSION_SURVEYS";

    /**
     * Preference file name shared by all methods; changing it would leave flags already stored
     * under the old name unreachable.
     */
    public final static String PREF_File = "TutorialSetting";

    /**
     * Removes only the first-coin-collect flag, so getFirstCoinCollect falls back to false again;
     * every other key in the file is left as it is.
     */
    public static void clear(Context context){
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.remove(KEY_FIRST_COIN_COLLECT);
        editor.apply();
    }
    
    
    /**
     * Returns false until setFirstCoinCollect stores true, including right after clear().
     */
    public static boolean getFirstCoinCollect(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        return setting.getBoolean(KEY_FIRST_COIN_COLLECT, false);
    }

    public static void setFirstCoinCollect(Context context, boolean enabled) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean(KEY_FIRST_COIN_COLLECT, enabled);
        editor.apply();
    }
    
    /**
     * Defaults to true, so the message shows until hideNoCoinMessage has been called once.
     */
    public static boolean shouldShowNoCoinMessage(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        return setting.getBoolean(KEY_SHOW_NO_COIN_MESSAGE, true);
    }
    
    public static void hideNoCoinMessage(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean(KEY_SHOW_NO_COIN_MESSAGE, false);
        editor.apply();
    }
    
    public static boolean shouldShowSwipeToMainMenuMessage(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        return setting.getBoolean(KEY_SHOW_SWIPE_TO_MAIN_MENU_MESSAGE, true);
    }
    
    public static void hideSwipeToMainMenuMessage(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        // Skips the editor when the flag is already false, so repeated calls cause no further
        // writes.
        if(!setting.getBoolean(KEY_SHOW_SWIPE_TO_MAIN_MENU_MESSAGE, true)){
            return;
        }
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean(KEY_SHOW_SWIPE_TO_MAIN_MENU_MESSAGE, false);
        editor.apply();
    }

    /**
     * False until setFirstStatistics stores true; the coin-history and mission-survey flags below
     * follow the same pattern.
     */
    public static boolean getFirstStatistics(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        return setting.getBoolean(KEY_STATISTICS, false);
    }

    public static void setFirstStatistics(Context context, boolean enabled) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean(KEY_STATISTICS, enabled);
        editor.apply();
    }

    public static boolean getCoinHistory(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        return setting.getBoolean(KEY_COIN_HISTORY, false);
    }

    public static void setCoinHistory(Context context, boolean enabled) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean(KEY_COIN_HISTORY, enabled);
        editor.apply();
    }

   

    /**
     * True only for a positive counter: both the default 0 and the visited marker -1 return false.
     * For example, after two increaseTheme calls the value is 2 and this returns true, while after
     * visitedTheme it stays false whatever happens later.
     */
    public static boolean needThemeShow(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);

        if (setting.getInt(KEY_THEME, 0) == -1)
            return false;
        if (setting.getInt(KEY_THEME, 0) < 1)
            return false;
        return true;
    }

    public static void increaseTheme(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        // Once visitedTheme has stored -1, the counter is frozen; without this check the next call
        // would turn -1 into 0 and restart the counting.
        if (setting.getInt(KEY_THEME, 0) == -1)
            return;

        SharedPreferences.Editor editor = setting.edit();
        // Reads the current value (0 when absent) and stores it plus one, so the first call moves
        // 0 to 1 and makes needThemeShow true.
        editor.putInt(KEY_THEME, setting.getInt(KEY_THEME, 0) + 1);
        editor.apply();
    }

    public static void visitedTheme(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // -1 is the permanent "visited" marker that both needThemeShow and increaseTheme check
        // for.
        editor.putInt(KEY_THEME, -1);
        editor.apply();
    }

    /**
     * Same counter scheme as needThemeShow, applied to KEY_ACHIEVEMENTS and driven by
     * increaseAchievement and visitedAchievement.
     */
    public static boolean needAchievementShow(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);

        if (setting.getInt(KEY_ACHIEVEMENTS, 0) == -1)
            return false;
        if (setting.getInt(KEY_ACHIEVEMENTS, 0) < 1)
            return false;
        return true;
    }

    public static void increaseAchievement(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        // Keeps the -1 visited marker from being incremented back into a showable count.
        if (setting.getInt(KEY_ACHIEVEMENTS, 0) == -1)
            return;

        SharedPreferences.Editor editor = setting.edit();
        editor.putInt(KEY_ACHIEVEMENTS, setting.getInt(KEY_ACHIEVEMENTS, 0) + 1);
        editor.apply();
    }

    public static void visitedAchievement(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt(KEY_ACHIEVEMENTS, -1);
        editor.apply();
    }

    /**
     * Unlike the counters, ranking is a boolean that visitedRanking only ever sets to true;
     * nothing in this class resets it.
     */
    public static boolean wasRankingShown(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        return setting.getBoolean(KEY_RANKING, false);
    }

    public static void visitedRanking(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean(KEY_RANKING, true);
        editor.apply();
    }

    public static boolean getMissionSurveys(Context context) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        return setting.getBoolean(KEY_MISSION_SURVEYS, false);
    }

    public static void setMissionSurveys(Context context, boolean enabled) {
        SharedPreferences setting = context.getSharedPreferences(PREF_File, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean(KEY_MISSION_SURVEYS, enabled);
        editor.apply();
    }
}
