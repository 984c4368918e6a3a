// Stand-in for Realm (io.realm): base class of the models. A stored object is the model instance itself,
// so its fields and setters read and write the stored values directly.
package io.realm;

public abstract class RealmObject {

    /**
     * False once the object was deleted from its Realm; objects never stored are valid.
     */
    public final boolean isValid() {
        return Realm.isValid(this);
    }

    public final void deleteFromRealm() {
        Realm.Store store = Realm.owner(this);
        if (store == null)
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        store.checkInTransaction();
        store.remove(this);
    }
}
