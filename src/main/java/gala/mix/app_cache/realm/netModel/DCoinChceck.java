/*
 * Holds two coin counts, coins and coinsToCollect, exposed read-only.
 */
package gala.mix.app_cache.realm.netModel;

public class DCoinChceck {
    int coins;
    int coinsToCollect;

    public int getCoins() {
        return coins;
    }

    public int getCoinsToCollect() {
        return coinsToCollect;
    }
}
