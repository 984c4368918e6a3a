// Stand-in for Realm (io.realm): the stand-in stores model objects themselves, so no class implements this;
// model constructors test for it and then skip the call.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
