// Stand-in for Realm (io.realm): the settings of one Realm. Its path ("default.realm" in the app's files
// folder) names the in-memory store and the file that the store writes its objects to.
package io.realm;

import io.realm.rx.RealmObservableFactory;

import java.io.File;

public class RealmConfiguration {
    private static final String FILE_NAME = "default.realm";
    private final String path;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final RealmObservableFactory rxFactory;

    private RealmConfiguration(Builder builder) {
        path = new File(Realm.filesDir, FILE_NAME).getPath();
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        rxFactory = builder.rxFactory;
    }

    public String getPath() {
        return path;
    }

    public String getRealmFileName() {
        return FILE_NAME;
    }

    long getSchemaVersion() {
        return schemaVersion;
    }

    RealmMigration getMigration() {
        return migration;
    }

    RealmObservableFactory getRxFactory() {
        return rxFactory;
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;
        private RealmObservableFactory rxFactory = new RealmObservableFactory(false);

        public Builder() {
            if (Realm.filesDir == null)
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }

        /**
         * The stand-in lets every thread write, as this setting asks.
         */
        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public Builder rxFactory(RealmObservableFactory factory) {
            rxFactory = factory;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0)
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        /**
         * The store takes every RealmObject class it is handed, so the modules are not needed to list them.
         */
        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /**
         * Nothing is written to a file, so there is never a file to compact.
         */
        public Builder compactOnLaunch(CompactOnLaunchCallback compactOnLaunch) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
