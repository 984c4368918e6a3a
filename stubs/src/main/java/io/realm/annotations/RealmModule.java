// Stand-in for Realm (io.realm): names a set of model classes. The in-memory store takes every RealmObject
// class it is handed, so the module only documents the grouping.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Realm's own annotation also has classes() and naming-policy members, which this stub lacks.
 */
@Target(ElementType.TYPE)
public @interface RealmModule {
    boolean library() default false;

    boolean allClasses() default false;
}
