/*
 * Persists achievements in the default Realm, each under a random UUID primary key. An unmanaged
 * instance carries field values into insert, which copies them onto a fresh row; getOne and
 * getList query a realm the caller keeps open, while hasAchievement and remove open their own.
 */
package gala.mix.app_cache.realm.netModel;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.UUID;

public class DAchievement extends RealmObject {
    @PrimaryKey
    String id;
    int achievementTypeId;
    int bonusCoin;
    String name;
    String iconUrl;
    String iconColor;
    String message;
    String completeDate;

    public DAchievement() {
    }

    public DAchievement(String iconUrl, String iconColor, String message) {
        this.iconUrl = iconUrl;
        this.iconColor = iconColor;
        this.message = message;
    }

    /**
     * Copies every field except id, so the source's id is ignored and the target keeps its own
     * primary key.
     */
    public void copyData(DAchievement achievement) {
        achievementTypeId = achievement.achievementTypeId;
        bonusCoin = achievement.bonusCoin;
        name = achievement.name;
        message = achievement.message;
        completeDate = achievement.completeDate;
        iconUrl = achievement.iconUrl;
        iconColor = achievement.iconColor;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public int getAchievementTypeId() {
        return achievementTypeId;
    }

    public int getBonusCoin() {
        return bonusCoin;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    /**
     * Each call adds a new row with a new UUID, even for identical data, so repeated inserts make
     * duplicates; a null argument does nothing.
     */
    public static void insert(DAchievement achievement) {
        if (achievement == null) return;
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction((realm1) -> {
                DAchievement one = realm1.createObject(DAchievement.class, UUID.randomUUID().toString());
                one.copyData(achievement);
                realm1.insert(one);
            });
        }
    }

    /**
     * Returns live results bound to realm1, usable only while that realm stays open.
     */
    public static List<DAchievement> getList(Realm realm1) {
        return realm1.where(DAchievement.class).findAll();
    }

    public static boolean hasAchievement() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // limit(1) caps the query at one row, so the count is 0 or 1.
            return realm.where(DAchievement.class).limit(1).count() > 0;
        }
    }

    public static DAchievement getOne(Realm realm1, String id) {
        return realm1.where(DAchievement.class).equalTo("id", id).findFirst();
    }

    public static void remove(String id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Deletion runs asynchronously, so the row may still exist when remove returns; an
            // unknown id deletes nothing.
            realm.executeTransactionAsync((realm1) -> {
                DAchievement one = getOne(realm1, id);
                if (one != null)
                    one.deleteFromRealm();
            });
        }
    }
}
