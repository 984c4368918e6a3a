/*
 * Read-only holder for today's step count, coins waiting to be collected, active milliseconds and
 * the last user date string.
 */
package gala.mix.app_cache.realm.netModel;

public class DUserStepForToday {
    int steps;
    int coinsToCollect;
    long activeTimeInMilliseconds;
    String lastUserDate;

    public int getSteps() { return this.steps; }
    public int getCoinsToCollect() { return coinsToCollect; }
    public long getActiveTimeInMilliseconds() { return this.activeTimeInMilliseconds; }
    public String getLastUserDate() { return this.lastUserDate; }
}
