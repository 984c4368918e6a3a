/*
 * Records which ranking popups exist, keyed by a list type and a rank type, along with the
 * message, button and command text to show. createRow upserts a row in the default Realm, and
 * isDisplayed reports whether a row for that pair exists. A pair therefore counts as displayed
 * once createRow has stored it.
 */
package gala.mix.app_cache.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.gala_mix_app_cache_realm_DBRankingPopupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DBRankingPopup extends RealmObject implements gala_mix_app_cache_realm_DBRankingPopupRealmProxyInterface {

    /**
     * Built from the two ints joined with an underscore, so list type 3 and rank type 1 give
     * "3_1"; both static methods must build it the same way.
     */
    @PrimaryKey
    String type; // listType + "_" + rankType

    String message;
    String button;
    String command;

    public DBRankingPopup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void copyData(String message, String button, String command) {
        this.realmSet$message(message);
        this.realmSet$button(button);
        this.realmSet$command(command);
    }

    public static void createRow(int listType, int rankType, String message, String button, String command) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Skips the write when the default Realm on this thread is already in a transaction,
            // since executeTransaction cannot begin a nested one.
            if (realm.isInTransaction())
                return;
            String t = listType + "_" + rankType;
            realm.executeTransaction((r) -> {
                DBRankingPopup obj = r.where(DBRankingPopup.class).equalTo("type", t).findFirst();
                // createObject fails on an existing primary key, so an existing row is reused and
                // its texts are overwritten.
                if (obj == null) {
                    obj = r.createObject(DBRankingPopup.class, t);
                }
                obj.copyData(message, button, command);
                r.insert(obj);
            });
        }
    }

    public static boolean isDisplayed(int listType, int rankType) {
        boolean result = false;
        try (Realm realm = Realm.getDefaultInstance()) {
            String t = listType + "_" + rankType;
            // Any stored row for the key makes the result true, whatever its text.
            RealmResults<DBRankingPopup> obj = realm.where(DBRankingPopup.class).equalTo("type", t).findAll();
            result = (obj != null) && (obj.size() > 0) && (obj.get(0) != null);
        }
        return result;

    }

    @Override
    public String realmGet$button() {
        return button;
    }

    @Override
    public String realmGet$command() {
        return command;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$button(String button) {
        this.button = button;
    }

    @Override
    public void realmSet$command(String command) {
        this.command = command;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
