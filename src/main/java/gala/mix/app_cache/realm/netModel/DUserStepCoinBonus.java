/*
 * Read-only holder for a step bonus: the coins, the next step threshold and the next video view
 * date.
 */
package gala.mix.app_cache.realm.netModel;

public class DUserStepCoinBonus {
    int nextBonusSteps;
    int coins;
    String nextVideoViewDate;

    public int getCoins() {
        return this.coins;
    }
    public int getNextBonusSteps() {
        return this.nextBonusSteps;
    }
    public String getNextVideoViewDate() { return this.nextVideoViewDate; }
}
