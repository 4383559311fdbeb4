// Stand-in for Realm (io.realm), which isn't served here and needs a native library: an in-memory
// object store. Data is kept per configuration name in a static map for the life of the process
// (so it survives across Realm instances and Activities, but not a restart, and Robolectric tests
// run in one process share it). Writes need an open transaction, as in Realm; insert() stores a
// copy of the object (made through its no-argument constructor), while objects returned by
// queries are the stored ones, so changing them changes the stored data, as with managed objects.
// No rollback: a write is kept even if the transaction is never committed.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Map<Class<?>, List<RealmModel>>> STORES = new HashMap<>();
    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    static synchronized boolean isInitialized() {
        return initialized;
    }

    /** Marks Realm ready; sets a "default.realm" default configuration if none was set yet. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        initialized = true;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("configuration must not be null");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (!initialized || defaultConfiguration == null) {
            throw new IllegalStateException("Realm.init(Context) has not been called yet");
        }
        return new Realm(defaultConfiguration);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("a write transaction is already open (no nesting)");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("no write transaction is open");
        }
        inTransaction = false;
    }

    public void insert(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("object must not be null");
        }
        if (!inTransaction) {
            throw new IllegalStateException("writes need an open write transaction (beginTransaction())");
        }
        RealmModel copy = copyOf(object);
        synchronized (STORES) {
            table(object.getClass()).add(copy);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** The stored objects of one class, as a new list (the objects themselves are shared). */
    <E> List<E> snapshot(Class<E> clazz) {
        synchronized (STORES) {
            List<E> out = new ArrayList<>();
            for (RealmModel m : table(clazz)) {
                out.add(clazz.cast(m));
            }
            return out;
        }
    }

    private List<RealmModel> table(Class<?> clazz) {
        return STORES.computeIfAbsent(configuration.getName(), k -> new HashMap<>())
                .computeIfAbsent(clazz, k -> new ArrayList<>());
    }

    private static RealmModel copyOf(RealmModel source) {
        try {
            Constructor<? extends RealmModel> ctor = source.getClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            RealmModel copy = ctor.newInstance();
            for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    f.setAccessible(true);
                    f.set(copy, f.get(source));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(
                    source.getClass().getName() + " needs a no-argument constructor to be stored", e);
        }
    }
}
