// Stand-in for Realm (io.realm): the live result of a query. Its query runs again once objects were added or
// removed or a transaction committed since the last read (so field changes show after the commit); iterating
// walks over the objects as they were when the loop started.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Flowable;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {
    final Realm realm;
    final Class<E> clazz;
    private final Supplier<List<E>> query;
    private List<E> cache;
    private long cacheVersion;

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
    }

    private synchronized List<E> list() {
        long version = realm.store.version;
        if (cache == null || version != cacheVersion) {
            cache = query.get();
            cacheVersion = version;
        }
        return cache;
    }

    @Override
    public E get(int location) {
        return list().get(location);
    }

    @Override
    public int size() {
        return list().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(list()).iterator();
    }

    public E first() {
        List<E> list = list();
        if (list.isEmpty())
            throw new IndexOutOfBoundsException("No results were found.");
        return list.get(0);
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, () -> new ArrayList<>(list()));
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> order = comparator(clazz, fieldName, sortOrder);
        return new RealmResults<>(realm, clazz, () -> {
            List<E> sorted = new ArrayList<>(list());
            sorted.sort(order);
            return sorted;
        });
    }

    static Comparator<Object> comparator(Class<?> clazz, String fieldName, Sort sortOrder) {
        Field field = Models.field(clazz, fieldName);
        Comparator<Object> c = (a, b) -> Models.compare(Models.get(a, field), Models.get(b, field));
        return (sortOrder == Sort.DESCENDING) ? c.reversed() : c;
    }

    private List<Object> values(String fieldName) {
        Field field = Models.field(clazz, fieldName);
        List<Object> values = new ArrayList<>();
        for (E o : list()) {
            Object v = Models.get(o, field);
            if (v != null)
                values.add(v);
        }
        return values;
    }

    private boolean isDecimal(String fieldName) {
        Class<?> t = Models.field(clazz, fieldName).getType();
        return t == double.class || t == Double.class || t == float.class || t == Float.class;
    }

    /**
     * A Long for whole-number fields, a Double for decimal ones.
     */
    public Number sum(String fieldName) {
        long whole = 0;
        double decimal = 0;
        for (Object v : values(fieldName)) {
            whole += ((Number) v).longValue();
            decimal += ((Number) v).doubleValue();
        }
        return isDecimal(fieldName) ? (Number) decimal : (Number) whole;
    }

    public double average(String fieldName) {
        List<Object> values = values(fieldName);
        return values.isEmpty() ? 0 : sum(fieldName).doubleValue() / values.size();
    }

    /**
     * Null when there are no values.
     */
    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    private Number extreme(String fieldName, int sign) {
        Number best = null;
        for (Object v : values(fieldName)) {
            if (best == null || Models.compare(v, best) * sign > 0)
                best = (Number) v;
        }
        if (best == null)
            return null;
        return isDecimal(fieldName) ? (Number) best.doubleValue() : (Number) best.longValue();
    }

    public boolean deleteAllFromRealm() {
        realm.store.checkInTransaction();
        List<E> objects = new ArrayList<>(list());
        for (E o : objects)
            realm.store.remove((RealmObject) o);
        return !objects.isEmpty();
    }

    /**
     * Called after each commit that changed this class, on the adding thread's Looper when it has one.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        Looper looper = Looper.myLooper();
        // A thread without a Looper gets a null Handler, and a null listener is stored as well;
        // Realm throws IllegalStateException for the first and IllegalArgumentException for the
        // second.
        realm.store.observed.add(new Object[]{this, listener, looper == null ? null : new Handler(looper)});
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.observed.removeIf(l -> l[0] == this && l[1] == listener);
    }

    public void removeAllChangeListeners() {
        realm.store.observed.removeIf(l -> l[0] == this);
    }

    /**
     * Emits these results now and again after each change to them.
     */
    public Flowable<RealmResults<E>> asFlowable() {
        return realm.configuration.getRxFactory().from(this);
    }
}
