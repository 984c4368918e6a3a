// Stand-in for Realm (io.realm): general failure of a Realm operation.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
