/*
 * Holds one day's activity totals keyed by a date string, with distance in centimetres and active
 * time in milliseconds. Nothing here assigns the fields.
 */
package gala.mix.app_cache.realm.netModel;

public class DUserStat {
    String date;
    int steps;
    int kCalories;
    int distanceInCm;
    long activeTimeInMilliseconds;

    public String getDate() {
        return this.date;
    }
    public int getSteps() {
        return this.steps;
    }
    public int getkCalories() {
        return this.kCalories;
    }
    public int getDistanceInCm() {
        return this.distanceInCm;
    }
    public long getActiveTimeInMilliseconds() {
        return this.activeTimeInMilliseconds;
    }
}
