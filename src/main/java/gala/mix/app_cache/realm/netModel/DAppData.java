/*
 * Stores a key and string value as a Realm row; with no primary key, several rows may share one
 * key.
 */
package gala.mix.app_cache.realm.netModel;

import io.realm.RealmObject;

/**
 * 内部管理一堆可变参数
 */
public class DAppData extends RealmObject {
    String key;
    String value;

    public DAppData() {
    }

    public DAppData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
