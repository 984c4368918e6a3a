/*
 * Decides whether a failed Realm open should be handled by deleting the stored database, and
 * deletes it through the default configuration. Callers test the error with requiresDeleteRealm
 * and then call deleteRealm before opening again.
 */
package gala.mix.place.utils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

public final class RealmTool {

    private RealmTool() {
    }

    /**
     * Only failures the stored data itself causes call for wiping it: an unreadable file, a schema
     * with no migration path, or a schema version newer than the app's (IllegalArgumentException
     * naming the schema version). Other errors, on the same chain of causes, leave the data alone.
     */
    public static boolean requiresDeleteRealm(Throwable throwable) {
        // Walks the whole cause chain, so a Realm error wrapped in another exception still counts.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof RealmFileException || t instanceof RealmMigrationNeededException)
                return true;
            // String.valueOf turns a null message into "null", so an exception without a message
            // never matches here.
            if (t instanceof IllegalArgumentException && String.valueOf(t.getMessage()).contains("schema version"))
                return true;
        }
        return false;
    }

    /**
     * Deletes the default Realm, so the next open starts empty at the current schema version.
     */
    public static void deleteRealm() {
        RealmConfiguration config = Realm.getDefaultConfiguration();
        // Without a default configuration nothing is deleted. Realm refuses to delete a file that
        // still has open instances.
        if (config != null)
            Realm.deleteRealm(config);
    }
}
