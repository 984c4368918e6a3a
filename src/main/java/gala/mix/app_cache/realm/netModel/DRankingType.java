/*
 * Pairs a ranking type number with its name.
 */
package gala.mix.app_cache.realm.netModel;

public class DRankingType {
    int type;
    String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
