// Stand-in for Realm (io.realm): moves a stored schema from oldVersion to newVersion when a Realm is opened
// with a higher schema version than the one it was stored with.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
