// Stand-in for Realm (io.realm): reflection over model classes for the in-memory store. The stored fields of
// a model are its non-static, non-transient fields without @Ignore, up to RealmObject.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Models {
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private Models() {
    }

    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> t = c; t != RealmObject.class && t != Object.class; t = t.getSuperclass()) {
                for (Field f : t.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class))
                        continue;
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            return list;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name))
                return f;
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class))
                return f;
        }
        return null;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    /**
     * Numbers are converted to the field's type, so an int key given as a long still fits.
     */
    static void set(Object object, Field field, Object value) {
        Class<?> t = field.getType();
        if (value instanceof Number) {
            Number n = (Number) value;
            if (t == int.class || t == Integer.class) value = n.intValue();
            else if (t == long.class || t == Long.class) value = n.longValue();
            else if (t == short.class || t == Short.class) value = n.shortValue();
            else if (t == byte.class || t == Byte.class) value = n.byteValue();
            else if (t == double.class || t == Double.class) value = n.doubleValue();
            else if (t == float.class || t == Float.class) value = n.floatValue();
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName() + ": " + e);
        }
    }

    /**
     * Field values in field order; lists are copied so later changes to them can be seen.
     */
    static Object[] values(Object object) {
        List<Field> fields = fields(object.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object v = get(object, fields.get(i));
            values[i] = (v instanceof RealmList) ? copyList((RealmList<?>) v) : v;
        }
        return values;
    }

    static void setValues(Object object, Object[] values) {
        List<Field> fields = fields(object.getClass());
        for (int i = 0; i < values.length; i++)
            set(object, fields.get(i), values[i]);
    }

    private static RealmList<Object> copyList(RealmList<?> list) {
        RealmList<Object> copy = new RealmList<>();
        copy.addAll(list);
        return copy;
    }

    /**
     * An unmanaged deep copy: linked objects and list elements are copied too.
     */
    @SuppressWarnings("unchecked")
    static <E> E detach(E object) {
        E copy = newInstance((Class<E>) object.getClass());
        for (Field f : fields(object.getClass()))
            set(copy, f, detachValue(get(object, f)));
        return copy;
    }

    private static Object detachValue(Object value) {
        if (value instanceof RealmObject)
            return detach(value);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) value)
                list.add(detachValue(e));
            return list;
        }
        return value;
    }

    /**
     * Nulls sort first; numbers compare by value whatever their boxed type.
     */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null)
            return (a == b) ? 0 : (a == null ? -1 : 1);
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float)
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    /**
     * Realm's storage type of a Java field type: all whole-number types share one type, boxed types and
     * objects may hold null ("?").
     */
    static String type(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class)
            return "int";
        if (t == Integer.class || t == Long.class || t == Short.class || t == Byte.class)
            return "int?";
        if (t.isPrimitive())
            return t.getName();
        if (t == Boolean.class || t == Float.class || t == Double.class)
            return t.getSimpleName().toLowerCase() + "?";
        return t.getSimpleName() + "?";
    }
}
