/*
 * Holds one day's steps and active time, built from raw values or from either stored walk-day
 * record. It formats calories and distance from the user's profile as US-locale strings.
 */
package gala.mix.app_cache.xml.model;

import android.content.Context;

import gala.mix.app_cache.MeasureConverter;
import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.DBWalkDayUTC;
import gala.mix.app_cache.realm.netModel.DProfile;
import gala.mix.app_cache.xml.UserSetting;

import java.util.Locale;

public class WalkData {
    int date, steps;
    long activeTime;

    /**
     * activeTime stays 0 with this constructor.
     */
    public WalkData(int date, int steps) {
        this.date = date;
        this.steps = steps;
    }

    public WalkData(DBWalkDay walkData){
        this.date = walkData.getDate();
        this.steps = walkData.getSteps();
        this.activeTime = walkData.getActiveTimeInMilliseconds();
    }

    public WalkData(DBWalkDayUTC walkData){
        this.date = walkData.getDate();
        this.steps = walkData.getSteps();
        this.activeTime = walkData.getActiveTimeInMilliseconds();
    }

    /**
     * Copies only steps; date and activeTime keep this object's own values.
     */
    public void copy(WalkData walk){
        this.steps = walk.steps;
    }

    public int getSteps() {
        return steps;
    }

    public String getCalories(Context context) {
        DProfile profile = UserSetting.getProfile(context);
        // With no stored profile, returns an empty string instead of a number.
        if(profile == null)return "";
        double calories = MeasureConverter.getCalories(steps, profile);
        // Locale.US keeps "." as the decimal separator; %.0f rounds to a whole number, so 152.7
        // becomes "153".
        return String.format(Locale.US, "%.0f", calories);
    }

    public String getDistance(Context context) {
        DProfile profile = UserSetting.getProfile(context);
        if(profile == null)return "";
        double km = MeasureConverter.getDistanceInKm(steps, profile);
        // Unit 0 shows kilometres and any other value converts to miles, both with one decimal, so
        // 3.26 becomes "3.3".
        switch (UserSetting.getDistanceUnit(context)) {
            case 0 :
                return String.format(Locale.US, "%.1f", km);
            default:
                return String.format(Locale.US, "%.1f", MeasureConverter.getMileFromKm(km));
        }
    }

    public long getActiveTime() {
        return activeTime;
    }

    public int getDate() {
        return date;
    }

    public String getText(){
        return getSteps() + " steps";
    }
}
