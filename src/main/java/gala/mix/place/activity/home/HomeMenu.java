/*
 * Holds one home menu entry: a banner type, an icon resource id, a title and an optional subtitle,
 * which stays null when the three-argument constructor is used.
 */
package gala.mix.place.activity.home;

import gala.mix.app_cache.realm.netModel.DBanner;

public class HomeMenu {
    DBanner.MType type;
    int icon;
    String title;
    String titleSub;

    public HomeMenu(DBanner.MType type, int iconResId, String title) {
        this.type = type;
        this.icon = iconResId;
        this.title = title;
    }

    public HomeMenu(DBanner.MType type, int iconResId, String title, String description) {
        this.type = type;
        this.icon = iconResId;
        this.title = title;
        this.titleSub = description;
    }

    /**
     * Changes only the icon and title; type and subtitle keep their constructed values. It is
     * package-private, so only classes in this package can change them.
     */
    void setCard(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public DBanner.MType getType() {
        return type;
    }

    public String getTitleSub() {
        return titleSub;
    }

    public int getIcon() {
        return icon;
    }
}
