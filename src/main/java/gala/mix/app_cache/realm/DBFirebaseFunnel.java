/*
 * Remembers which screen-property keys have been seen, so a caller can act only the first time a
 * key appears. hasFunnel answers from the default Realm and, when the key is missing, schedules an
 * asynchronous write that records it. The first call for a key returns false, and later calls
 * return true once that write has committed.
 */
package gala.mix.app_cache.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DBFirebaseFunnel extends RealmObject
        implements gala_mix_app_cache_realm_DBFirebaseFunnelRealmProxyInterface {

    @PrimaryKey
    String screenProperty;

    public DBFirebaseFunnel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static boolean hasFunnel(String screenProperty) {
        boolean result = false;
        try (Realm realm = Realm.getDefaultInstance()) {
            DBFirebaseFunnel sq = realm.where(DBFirebaseFunnel.class).equalTo("screenProperty", screenProperty).findFirst();
            result = sq != null;
            if (sq == null) {
                realm.executeTransactionAsync((r) -> r.createObject(DBFirebaseFunnel.class, screenProperty));
            }
        }
        return result;
    }

    @Override
    public String realmGet$screenProperty() {
        return screenProperty;
    }

    @Override
    public void realmSet$screenProperty(String screenProperty) {
        this.screenProperty = screenProperty;
    }
}
