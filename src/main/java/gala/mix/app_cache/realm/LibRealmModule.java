/*
 * Declares a Realm library module that covers all model classes here.
 */
package gala.mix.app_cache.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class LibRealmModule {

}
