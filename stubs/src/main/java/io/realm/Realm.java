// Stand-in for Realm (io.realm): Realm's native engine cannot load here, so each configuration's objects are
// kept in memory for the life of the process. Each committed change also writes them to the configuration's
// file as one plain JSON document (nothing reads it back), so the file's size and uploads of the database
// carry the user's data. Written from the project's own calls, not from Realm's source.
//
// Stored ("managed") objects are the model instances themselves: queries return them, and setters called on
// them inside a transaction change the stored values. createObject makes a stored instance; copyToRealm and
// insert store a copy of an unmanaged object (a stored object is returned or left as it is); the OrUpdate
// forms copy the values into the stored object with the same primary key. copyFromRealm gives an unmanaged
// copy. A transaction holds the configuration's write lock; cancelTransaction puts back the objects and
// their field values as they were when it began.
package io.realm;

import android.content.Context;
import android.os.Handler;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();
    /** Every object a store has held: its store while stored, null once deleted. */
    private static final Map<RealmObject, Store> STATE = new WeakHashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RealmAsyncTransaction");
        t.setDaemon(true);
        return t;
    });

    final Store store;
    final RealmConfiguration configuration;
    /**
     * Only close() uses this, and no method here checks which thread is calling; Realm throws an
     * IllegalStateException when an instance is used from a thread other than the one that opened
     * it.
     */
    private final Thread thread = Thread.currentThread();
    private int references = 1;

    private Realm(Store store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * The app keeps no model classes of its own; LibRealmModule covers them all.
     */
    public static Object getDefaultModule() {
        return null;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null)
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return getInstance(configuration);
    }

    /**
     * One instance per thread and configuration, counted: each call needs its own close().
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        Store store = Store.open(configuration);
        synchronized (store) {
            Realm realm = store.instances.get(Thread.currentThread());
            if (realm != null) {
                realm.references++;
                return realm;
            }
            store.migrate(configuration);
            realm = new Realm(store, configuration);
            store.instances.put(Thread.currentThread(), realm);
            return realm;
        }
    }

    /**
     * Drops the stored data and schema of a configuration; not allowed while an instance is open.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.getPath());
            if (store != null) {
                synchronized (store) {
                    if (!store.instances.isEmpty())
                        throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + store.path);
                    // Only the in-memory objects are dropped; the file at the path keeps its last
                    // saved document until a later commit with changes overwrites it, whereas
                    // Realm's deleteRealm removes the file.
                    store.clear();
                }
                STORES.remove(store.path);
            }
            return true;
        }
    }

    /**
     * Nothing in memory needs compacting; like Realm, it cannot run while an instance is open.
     */
    public static boolean compactRealm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.getPath());
            if (store == null)
                return true;
            synchronized (store) {
                return store.instances.isEmpty();
            }
        }
    }

    static boolean isValid(RealmObject object) {
        synchronized (STATE) {
            return !STATE.containsKey(object) || STATE.get(object) != null;
        }
    }

    static Store owner(RealmObject object) {
        synchronized (STATE) {
            return STATE.get(object);
        }
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        synchronized (store) {
            return references <= 0;
        }
    }

    @Override
    public void close() {
        synchronized (store) {
            if (references <= 0)
                return;
            if (--references > 0)
                return;
            store.instances.remove(thread);
        }
        if (isInTransaction())
            cancelTransaction();
    }

    /**
     * Every instance reads the shared objects, so there is never an older version to move past.
     */
    public void refresh() {
        checkOpen();
    }

    /**
     * Listeners are added to results only, so the Realm itself holds none to remove.
     */
    public void removeAllChangeListeners() {
        checkOpen();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.table(clazz);
        return new RealmQuery<>(this, clazz, () -> store.all(clazz));
    }

    public boolean isInTransaction() {
        return store.lock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction())
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        store.lock.lock();
        store.begin();
    }

    public void commitTransaction() {
        store.checkInTransaction();
        Set<Class<?>> changed;
        try {
            changed = store.commit();
            if (!changed.isEmpty())
                store.save();
        } finally {
            store.lock.unlock();
        }
        store.notifyListeners(changed);
    }

    public void cancelTransaction() {
        store.checkInTransaction();
        try {
            store.rollback();
        } finally {
            store.lock.unlock();
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction())
                cancelTransaction();
            throw e;
        }
    }

    /**
     * Runs the transaction on a background thread with its own instance, after the writes before it.
     */
    public void executeTransactionAsync(Transaction transaction) {
        // Unlike Realm's, this gives back no RealmAsyncTask, so a queued write cannot be
        // cancelled.
        checkOpen();
        RealmConfiguration config = configuration;
        ASYNC.execute(() -> {
            try (Realm realm = getInstance(config)) {
                realm.executeTransaction(transaction);
            }
        });
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        store.checkInTransaction();
        Field key = Models.primaryKey(clazz);
        if (key == null)
            throw new RealmException("'" + clazz.getSimpleName() + "' has no primary key defined");
        E object = Models.newInstance(clazz);
        Models.set(object, key, primaryKeyValue);
        store.add(object);
        return object;
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public void insert(RealmObject object) {
        copy(object, false);
    }

    public void insertOrUpdate(RealmObject object) {
        copy(object, true);
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        // Any object is copied here, even an unmanaged or deleted one; Realm accepts only valid
        // managed objects and throws an IllegalArgumentException otherwise.
        return Models.detach(object);
    }

    public void deleteAll() {
        store.checkInTransaction();
        store.deleteAll();
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copy(E object, boolean update) {
        store.checkInTransaction();
        if (owner(object) == store)
            return object;
        Class<E> clazz = (Class<E>) object.getClass();
        store.table(clazz);
        Field key = Models.primaryKey(clazz);
        E target = (key == null) ? null : store.find(clazz, key, Models.get(object, key));
        if (target != null && !update)
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + Models.get(object, key) + " in '" + clazz.getSimpleName() + "'");
        boolean created = target == null;
        if (created)
            target = Models.newInstance(clazz);
        for (Field f : Models.fields(clazz))
            Models.set(target, f, storedValue(Models.get(object, f), update));
        if (created)
            store.add(target);
        return target;
    }

    private Object storedValue(Object value, boolean update) {
        if (value instanceof RealmObject)
            return copy((RealmObject) value, update);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) value)
                list.add(storedValue(e, update));
            return list;
        }
        return value;
    }

    private void checkOpen() {
        if (isClosed())
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    /**
     * The objects of one configuration: a list per model class, the schema, the schema version and the
     * write lock.
     */
    static final class Store {
        final String path;
        long schemaVersion;
        final RealmSchema schema = new RealmSchema();
        final ReentrantLock lock = new ReentrantLock();
        final Map<Thread, Realm> instances = new HashMap<>();
        /** Change listeners: the results, the listener and the Handler of the thread that added it. */
        final List<Object[]> observed = new CopyOnWriteArrayList<>();
        /** Raised by every change, so results know when to run their query again. */
        volatile long version;
        private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        private Map<Class<?>, List<RealmObject>> savedTables;
        private Map<RealmObject, Object[]> savedValues;

        private Store(String path, long schemaVersion) {
            this.path = path;
            this.schemaVersion = schemaVersion;
        }

        static Store open(RealmConfiguration configuration) {
            synchronized (STORES) {
                return STORES.computeIfAbsent(configuration.getPath(), p -> {
                    try {
                        new File(p).createNewFile(); // Realm's file at the path, which uploads of the database read
                    } catch (IOException | SecurityException ignored) {
                    }
                    return new Store(p, configuration.getSchemaVersion());
                });
            }
        }

        synchronized void migrate(RealmConfiguration configuration) {
            long newVersion = configuration.getSchemaVersion();
            if (newVersion < schemaVersion)
                throw new IllegalArgumentException("Provided schema version " + newVersion + " is less than last set version " + schemaVersion + ".");
            if (newVersion == schemaVersion)
                return;
            if (configuration.getMigration() == null)
                throw new RealmMigrationNeededException(path, "Migration is required due to the following errors: schema version changed from " + schemaVersion + " to " + newVersion);
            configuration.getMigration().migrate(new DynamicRealm(this), schemaVersion, newVersion);
            schemaVersion = newVersion;
            for (Class<?> c : tables.keySet())
                checkSchema(c);
        }

        /**
         * A class gets its list on first use; its schema is taken from the class, or must match the stored
         * one.
         */
        synchronized List<RealmObject> table(Class<?> clazz) {
            List<RealmObject> table = tables.get(clazz);
            if (table == null) {
                checkSchema(clazz);
                tables.put(clazz, table = new ArrayList<>());
            }
            return table;
        }

        private void checkSchema(Class<?> clazz) {
            RealmObjectSchema declared = RealmObjectSchema.of(clazz);
            RealmObjectSchema stored = schema.get(declared.className);
            if (stored == null)
                schema.put(declared);
            else if (!stored.sameAs(declared))
                throw new RealmMigrationNeededException(path, "Migration is required due to the following errors: class '" + declared.className + "' is stored as " + stored + " but declared as " + declared);
        }

        @SuppressWarnings("unchecked")
        synchronized <E> List<E> all(Class<E> clazz) {
            return new ArrayList<>((List<E>) table(clazz));
        }

        @SuppressWarnings("unchecked")
        synchronized <E> E find(Class<E> clazz, Field key, Object value) {
            for (RealmObject o : table(clazz)) {
                if (Objects.equals(Models.get(o, key), value))
                    return (E) o;
            }
            return null;
        }

        void checkInTransaction() {
            if (!lock.isHeldByCurrentThread())
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }

        synchronized void add(RealmObject object) {
            Field key = Models.primaryKey(object.getClass());
            if (key != null && find(object.getClass(), key, Models.get(object, key)) != null)
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + Models.get(object, key) + " in '" + object.getClass().getSimpleName() + "'");
            table(object.getClass()).add(object);
            setState(object, this);
            version++;
        }

        synchronized void remove(RealmObject object) {
            List<RealmObject> table = tables.get(object.getClass());
            for (int i = 0; table != null && i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    setState(object, null);
                    version++;
                    return;
                }
            }
        }

        synchronized void deleteAll() {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject o : table)
                    setState(o, null);
                table.clear();
            }
            version++;
        }

        synchronized void clear() {
            deleteAll();
            tables.clear();
        }

        private static void setState(RealmObject object, Store store) {
            synchronized (STATE) {
                STATE.put(object, store);
            }
        }

        synchronized void begin() {
            savedTables = new HashMap<>();
            savedValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (RealmObject o : e.getValue())
                    savedValues.put(o, Models.values(o));
            }
        }

        /**
         * Returns the classes whose objects were added, removed or changed since begin().
         */
        synchronized Set<Class<?>> commit() {
            Set<Class<?>> changed = new HashSet<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                List<RealmObject> before = savedTables.get(e.getKey());
                boolean same = before != null && before.size() == e.getValue().size();
                for (int i = 0; same && i < before.size(); i++) {
                    RealmObject o = e.getValue().get(i);
                    same = before.get(i) == o && Arrays.equals(savedValues.get(o), Models.values(o));
                }
                if (!same)
                    changed.add(e.getKey());
            }
            savedTables = null;
            savedValues = null;
            version++;
            return changed;
        }

        /**
         * Writes every object to the file at the path, one JSON array of objects per model class. The
         * document is written beside it and then moved over it, so a reader of the file (an upload) never
         * sees it half written.
         */
        synchronized void save() {
            File written = new File(path + ".writing");
            try (FileWriter out = new FileWriter(written)) {
                JSONObject document = new JSONObject();
                for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                    JSONArray objects = new JSONArray();
                    for (RealmObject o : e.getValue())
                        objects.put(json(o));
                    document.put(e.getKey().getSimpleName(), objects);
                }
                out.write(document.toString());
            } catch (IOException | JSONException | SecurityException e) {
                return;
            }
            try {
                Files.move(written.toPath(), Paths.get(path), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException | SecurityException ignored) {
            }
        }

        private static Object json(Object value) throws JSONException {
            if (value instanceof RealmObject) {
                JSONObject object = new JSONObject();
                for (Field f : Models.fields(value.getClass()))
                    object.put(f.getName(), json(Models.get(value, f)));
                return object;
            }
            if (value instanceof RealmList) {
                JSONArray list = new JSONArray();
                for (Object e : (RealmList<?>) value)
                    list.put(json(e));
                return list;
            }
            return value == null ? JSONObject.NULL : JSONObject.wrap(value);
        }

        synchronized void rollback() {
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                for (RealmObject o : e.getValue())
                    setState(o, null);
                e.getValue().clear();
                List<RealmObject> before = savedTables.get(e.getKey());
                if (before != null)
                    e.getValue().addAll(before);
            }
            for (Map.Entry<RealmObject, Object[]> e : savedValues.entrySet()) {
                Models.setValues(e.getKey(), e.getValue());
                setState(e.getKey(), this);
            }
            savedTables = null;
            savedValues = null;
            version++;
        }

        @SuppressWarnings("unchecked")
        void notifyListeners(Set<Class<?>> changed) {
            for (Object[] l : observed) {
                RealmResults<Object> results = (RealmResults<Object>) l[0];
                RealmChangeListener<RealmResults<Object>> listener = (RealmChangeListener<RealmResults<Object>>) l[1];
                if (!changed.contains(results.clazz))
                    continue;
                if (l[2] == null)
                    listener.onChange(results);
                else
                    ((Handler) l[2]).post(() -> listener.onChange(results));
            }
        }
    }
}
