// Stand-in for Realm (io.realm): thrown when the stored schema does not match the model classes, or its
// version changed and the configuration has no migration.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        // Realm keeps the path apart for getPath and leaves the message as given; this stub
        // appends the path to the message instead.
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
