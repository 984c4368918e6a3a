/*
 * Holds an achievement type's add date and target stat, read-only here.
 */
package gala.mix.app_cache.realm.netModel;

public class DAchievementType {
    String addDate;
    int targetStat;
    public int getTargetStat() {
        return targetStat;
    }
    public String getAddDate() {
        return addDate;
    }
}
