/*
 * Daily walking totals, held in plain fields rather than in Realm and exposed through
 * WalkTemplate, so a chart can label the point by weekday and plot steps, calories and distance.
 */
package gala.mix.app_cache.realm.rePack;

import android.text.TextUtils;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.realm.template.WalkTemplate;

public class WalkDay implements WalkTemplate {

    String selectedDateRange;

    public WalkDay(int date, int steps, int kCalories, int distanceInCm, String selectedDateRange) {
        this.date = date;
        this.steps = steps;
        this.kCalories = kCalories;
        this.distanceInCm = distanceInCm;
        this.selectedDateRange = selectedDateRange;
    }

    /**
     * This is the steps-only form, so kCalories and distanceInCm keep their int default of 0.
     */
    public WalkDay(int date, int steps, String selectedDateRange) {
        this.date = date;
        this.steps = steps;
        this.selectedDateRange = selectedDateRange;
    }

    int date;
    int steps;
    int kCalories;
    int distanceInCm;

    @Override
    public String getXText() {
        // A date of zero, or one that prints with fewer than eight digits, gets an empty label;
        // for example 1234567 yields "". Only longer values reach DBWalkDay.getDateTime and become
        // a short weekday name.
        if (date == 0) {
            return "";
        }
        String dataStr = String.valueOf(date);
        if (TextUtils.isEmpty(dataStr) || dataStr.length() < 8) {
            return "";
        }
        return DBWalkDay.getDateTime(date)
                .dayOfWeek().getAsShortText();
    }

    @Override
    public int getSteps() {
        return steps;
    }

    @Override
    public int getkCalories() {
        return kCalories;
    }

    @Override
    public int getDistanceInCm() {
        return distanceInCm;
    }

    @Override
    public String getSelectedDateRange() {
        return selectedDateRange;
    }
}
