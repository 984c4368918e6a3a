// Stand-in for Realm (io.realm): a Realm seen through its schema rather than model classes; migrations edit
// the stored schema through it.
package io.realm;

import java.io.Closeable;

public class DynamicRealm implements Closeable {
    private final Realm.Store store;

    DynamicRealm(Realm.Store store) {
        this.store = store;
    }

    /**
     * Opens a configuration's store as it is, with no migration and no check against model classes; a new
     * store starts empty at the configuration's schema version.
     */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        // This instance is not counted as open, so deleteRealm and compactRealm proceed while it
        // is in use; Realm counts an open DynamicRealm as well.
        return new DynamicRealm(Realm.Store.open(configuration));
    }

    public RealmSchema getSchema() {
        return store.schema;
    }

    /**
     * It holds nothing to release.
     */
    @Override
    public void close() {
    }
}
