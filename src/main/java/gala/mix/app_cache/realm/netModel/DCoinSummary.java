/*
 * Holds one coin summary entry: date, name, coin amount and a sort number, all read-only here.
 */
package gala.mix.app_cache.realm.netModel;

public class DCoinSummary {
    String date;
    String name;
    int coins;
    int sortNo;

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public int getCoins() {
        return coins;
    }

    public int getSortNo() {
        return sortNo;
    }
}
