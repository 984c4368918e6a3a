/*
 * Caches a bonus step target and the next video time, which are valid only on the day the object
 * was created. The getters compare that stored day with today and, once the day has passed, fall
 * back to MIN_BONUS_STEPS and 0.
 */
package gala.mix.app_cache.xml.model;

import gala.mix.app_com.JodaTimeMaker;

public class UserStepCoinBonus {
    public static int MIN_BONUS_STEPS = 3000;

    int nextBonusSteps;
    long nextVideoViewDateInUtc;

    // values are valid only on this day
    int videoViewableDay;

    public UserStepCoinBonus(int nextBonusSteps, long nextVideoViewDateInUtc) {
        this.nextBonusSteps = nextBonusSteps;
        this.nextVideoViewDateInUtc = nextVideoViewDateInUtc;

        // Stamping the creation day here is what makes the two values expire.
        this.videoViewableDay = JodaTimeMaker.getToday();
    }

    public int getNextBonusSteps() {
        if(videoViewableDay == JodaTimeMaker.getToday())
        return nextBonusSteps;
        else
            return MIN_BONUS_STEPS;
    }

    public long getNextVideoViewDateInUtc() {
        if(videoViewableDay == JodaTimeMaker.getToday())
            return nextVideoViewDateInUtc;
        else
            return 0;
    }

    public int getVideoViewableDay() {
        return videoViewableDay;
    }
}
