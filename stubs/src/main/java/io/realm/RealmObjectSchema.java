// Stand-in for Realm (io.realm): the stored fields of one class, with their storage types, primary key and
// indexes. A migration edits it; a model class must match it before its objects can be used.
package io.realm;

import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class RealmObjectSchema {
    final String className;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Set<String> indexed = new LinkedHashSet<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    static RealmObjectSchema of(Class<?> clazz) {
        RealmObjectSchema schema = new RealmObjectSchema(clazz.getSimpleName());
        for (Field f : Models.fields(clazz)) {
            String type = Models.type(f.getType());
            if (RealmList.class.isAssignableFrom(f.getType()))
                type = "RealmList<" + ((Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0]).getSimpleName() + ">";
            schema.fields.put(f.getName(), type);
            if (f.isAnnotationPresent(PrimaryKey.class))
                schema.primaryKey = f.getName();
            if (f.isAnnotationPresent(Index.class))
                schema.indexed.add(f.getName());
        }
        return schema;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        put(fieldName, Models.type(fieldType));
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY)
                addPrimaryKey(fieldName);
            else
                indexed.add(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        put(fieldName, "RealmList<" + objectSchema.className + ">");
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (!fields.containsKey(fieldName))
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        if (primaryKey != null)
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        // The field is not added to the indexes in this stub, unlike Realm, where a primary key
        // field is indexed too.
        primaryKey = fieldName;
        return this;
    }

    private void put(String fieldName, String type) {
        if (fields.containsKey(fieldName))
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        fields.put(fieldName, type);
    }

    /**
     * Same fields with the same storage types and the same primary key; indexes may differ.
     */
    boolean sameAs(RealmObjectSchema other) {
        return fields.equals(other.fields) && Objects.equals(primaryKey, other.primaryKey);
    }

    @Override
    public String toString() {
        return fields + " key " + primaryKey;
    }
}
