/*
 * Collects app-wide tuning constants (step targets, coin limits, layout ratios, grid columns,
 * ad-click ranges) and small static rules that turn a user level, step count or timestamp into a
 * decision. Most methods are pure threshold checks; getRandomAdClick reads a random source, and
 * canUseAddUserLogin and isBarelyMoveing read the current clock.
 */
package gala.mix.app_config;

import java.util.Calendar;
import java.util.Random;

public class CSize {
    public static final int HOUR_ = 60;
    public static final int MAX_INVITATION = 10;
    public static final int MAX_INVITATION_FOR_MONEY = 10;
    public static final int PROFILE_PIXEL_SIZE = 400;
    public static final int REPLY_DB_LOAD = 100;
    public static final int SLEEP_TIME_START = 2;
    public static final int SLEEP_TIME_END = 7;
    public static final int MAX_HISTORICAL_STEP = 75000;
    public static final int MAX_TODAY_STEP = 100000;
    public static final int COIN_TO_MEET_FROM_REFERRAL = 100;

    public static final float SIZE_LARGE_CIRCLE = 0.6433f;
    public static final float SIZE_LARGE_CIRCLE_STROKE = 0.0375f;
    public static final float SIZE_LARGE_CIRCLE_INFO = 0.83888f;
    public static final float SIZE_LARGE_CIRCLE_VERTICAL_BIAS_onHome = 0.49f;
    public static final float SIZE_LARGE_CIRCLE_TIME_topPadding = 0.13252f;
    public static final float SIZE_LARGE_CIRCLE_TIME_bottomPadding = 0.08536f;
    public static final int TARGET_STEP = 10000;
    /**
     * Written as a literal half of TARGET_STEP; changing one does not change the other.
     */
    public static final int HALF_TARGET_STEP = 5000;
    public final static float TITLE_H = 0.12f;
    public static final float STORE_PRODUCT_W = 0.76375f;
    public static final float STORE_PRODUCT_H = 0.57226f;
    public static final float SIZE_NORMAL_CIRCLE = 0.2152f;
    public static final float SIZE_NORMAL_CIRCLE_edgePadding = 0.06805f;
    public static final float SIZE_HEADER = 0.11f;
    public static final float SIZE_SMALL_CIRCLE = 0.09f;
    public static final float SIZE_SMALL_CIRCLE_STROKE = 0.0111f;

    public static final int GRID_CNT_PICTURE = 3;
    public static final int GRID_CNT_ACHIEVEMENT = 2;

    public static final int CLICK_AD_START_BEGINNER = 10;
    public static final int CLICK_AD_END_BEGINNER = 20;
    public static final int CLICK_AD_START_ADVANCE = 10;
    public static final int CLICK_AD_END_ADVANCE = 15;
    public static final int CLICK_NUM_INITIAL_SKIP = 200;
    public static final int REWARD_COIN_PER_USER = 300;
    public static final int ADVANCED_USER_LEVEL_6 = 6;
    public static final int STEPS_PER_COIN = 100;
    public static final int DEFAULT_MAX_HISTORICAL_STEP = 20000;
    /**
     * Below level 6 the result is 10 plus 0..9, so 10 to 19; from level 6 on it is 10 plus 0..4,
     * so 10 to 14. Each range stops one below getClickAdEnd for that level, which is exclusive
     * here.
     */
    public static int getRandomAdClick(int user_level) {
        int nRandom;
        if (user_level < ADVANCED_USER_LEVEL_6)
            nRandom = new Random().nextInt(10) + getClickAdStart(user_level);
        else
            nRandom = new Random().nextInt(5) + getClickAdStart(user_level);

        return nRandom;
    }

    public static int getMaxCoin() {
        return 100;
    }

    public static int getMaxInvitationCoin() {
        return 3000;
    }


    /**
     * Strictly greater than 200, so a value of exactly 200 still counts as not experienced.
     */
    public static boolean isExperiencedUser(int historical_steps) {
        if (historical_steps > CLICK_NUM_INITIAL_SKIP)
            return true;
        else return false;
    }
    /**
     * True once more than one hour (3,600,000 ms) has passed since the given epoch-millis time; 0
     * makes it true at once.
     */
    public static boolean canUseAddUserLogin(long last_used_AddUser) {
        if ((System.currentTimeMillis() > last_used_AddUser + 3600000L))
            return true;
        else return false;
    }

    public static int getClickAdStart(int user_level) {
        if (user_level < ADVANCED_USER_LEVEL_6)
            return CLICK_AD_START_BEGINNER;
        else
            return CLICK_AD_START_ADVANCE;
    }
    public static int getClickAdEnd(int user_level) {
        if (user_level < ADVANCED_USER_LEVEL_6)
            return CLICK_AD_END_BEGINNER;
        else
            return CLICK_AD_END_ADVANCE;
    }

    public static boolean isBarelyMoveing(int totalStep, long lastPostAdd, int morning, int night) {

        // Between night and morning (HHmm) nobody counts as barely moving

        Calendar cal = Calendar.getInstance();

        // Times are packed as HHmm ints: at 14:05 this gives 1405, which is compared with morning
        // and night in the same form.
        int now = Integer.valueOf(String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)) + String.format("%02d", cal.get(Calendar.MINUTE)));

        if (now < morning && night < now) {
            return false;
        }

        // 9 o'clock today is the earliest point counted from

        cal.set(Calendar.HOUR_OF_DAY, 9);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        long tempLast = cal.getTimeInMillis();
        // A nonzero lastPostAdd less than three hours after 9:00 today, that is any post before
        // 12:00 today or on an earlier day, returns false here.
        if (lastPostAdd != 0) {
            if ((lastPostAdd - 3*60*60*1000) < tempLast) {
                return false;
            }
        }

        // When lastPostAdd is 0 the base is 9:00, so with fewer than 10 steps the result turns
        // true only after 11:30; otherwise the base is lastPostAdd itself and the window ends 2.5
        // hours (9,000,000 ms) after it.
        if (lastPostAdd < cal.getTimeInMillis()) {
            tempLast = cal.getTimeInMillis();
        } else {
            tempLast = lastPostAdd;
        }

        return totalStep < 10 && System.currentTimeMillis() > tempLast + 9000000L; // 2.5 hours
    }

    /**
     * Each tier checks only its upper bound, so 2000 is true for sedentary, lightly and fairly
     * active; callers must test from the lowest tier upward to pick a single tier.
     */
    public static boolean isSedentary(int value) {
        return value < 3000;
    }

    public static boolean isLightlyActive(int value) {
        return value < 6000;
    }

    public static boolean isFairlyActive(int value) {
        return value < 10000;
    }

    /**
     * Complements isFairlyActive: exactly 10000 is highly active, not fairly active.
     */
    public static boolean isHighlyActive(int value) {
        return value >= 10000;
    }
}
