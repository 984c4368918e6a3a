// Stand-in for Realm (io.realm): an unrecoverable error of Realm's native engine. The in-memory store has no
// native engine, so it never throws this; the project's catch clauses name it.
package io.realm.exceptions;

public class RealmError extends Error {
}
