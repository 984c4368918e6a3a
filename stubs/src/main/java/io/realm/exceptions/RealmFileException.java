// Stand-in for Realm (io.realm): a Realm file that cannot be opened. The in-memory store has no file, so it
// never throws this; the project's catch clauses name it.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
}
