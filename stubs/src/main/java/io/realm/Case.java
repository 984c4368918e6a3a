// Stand-in for Realm (io.realm): whether string conditions tell upper from lower case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
