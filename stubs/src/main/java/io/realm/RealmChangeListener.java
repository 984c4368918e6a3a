// Stand-in for Realm (io.realm): called with the results after a committed transaction changed their class.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
