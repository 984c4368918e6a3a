/*
 * Describes one banner with a kind, an int image, title and subtitle, all fixed at construction
 * and exposed by getters.
 */
package gala.mix.app_cache.realm.netModel;

public class DBanner {
    String title;
    String sub;
    int image;
    MType type;

    /**
     * The set of banner kinds; the constructor stores type unchecked, so null is accepted too.
     */
    public enum MType {
        ranking, shopping, statistics, lottery, achievement, referral, walkWith, mission, mycoupon
    }

    public DBanner(MType type, int image, String title, String sub) {
        this.type = type;
        this.image = image;
        this.title = title;
        this.sub = sub;
    }

    public String getSub() {
        return sub;
    }

    public String getTitle() {
        return title;
    }

    public MType getType() {
        return type;
    }

    public int getImage() {
        return image;
    }
}
