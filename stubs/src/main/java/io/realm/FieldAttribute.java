// Stand-in for Realm (io.realm): extra attributes of a field added through RealmObjectSchema.addField.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY
}
