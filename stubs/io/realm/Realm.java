// Stands in for Realm's io.realm.Realm: an open handle on the store of one configuration.
// The data of a configuration lives in the file new File(context.getFilesDir(), name); it is read
// when the first instance opens and written when a transaction commits. When the last instance
// closes, the objects in memory are dropped, so the next instance reads the file again.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.Collection;

public class Realm implements Closeable {

    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        File dir;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
            dir = filesDir;
        }
        RealmStore store = RealmStore.forName(configuration.name);
        store.open(new File(dir, configuration.name));
        return new Realm(store);
    }

    /** Drops the data of the configuration, in memory and on disk. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        File dir;
        synchronized (Realm.class) {
            dir = filesDir;
        }
        RealmStore.forName(configuration.name).clear();
        File file = new File(dir, configuration.name);
        return !file.exists() || file.delete();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Runs the transaction under the store's lock and writes the file; if it throws, the last written state is read back. */
    public void executeTransaction(Transaction transaction) {
        store.executeTransaction(() -> transaction.execute(this));
    }

    /** Stores a copy of the object and the objects of its lists; a primary key already stored is an error. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return store.put(object, false);
    }

    /** Stores a copy of the object and the objects of its lists, replacing the stored ones with the same primary keys. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.put(object, true);
    }

    public void insert(RealmModel object) {
        store.put(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        store.put(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            store.put(object, true);
        }
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            store.close();
        }
    }
}
