// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One thread's view of the single in-memory store. Every thread gets its own instance; all of
 * them share the store, whose lock serialises write transactions across threads.
 */
public final class Realm extends BaseRealm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final ThreadLocal<Realm> INSTANCES = new ThreadLocal<Realm>();
    private static ImplicitTransaction sharedStore;
    private static RealmSchema sharedSchema;
    private static RealmProxyMediator sharedMediator;
    private int references;

    private Realm() {
        super(sharedStore, sharedSchema, sharedMediator);
    }

    public static Realm getDefaultInstance() {
        Realm realm = INSTANCES.get();
        if (realm == null) {
            synchronized (Realm.class) {
                if (sharedStore == null) {
                    // Like the real Realm, reach the models through the generated mediator only.
                    try {
                        sharedMediator = (RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator").newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Could not load the generated io.realm.DefaultRealmModuleMediator", e);
                    }
                    ImplicitTransaction store = new ImplicitTransaction("default.realm");
                    synchronized (store) {
                        sharedSchema = new RealmSchema(sharedMediator, store);
                    }
                    sharedStore = store;
                }
                realm = new Realm();
            }
            INSTANCES.set(realm);
        }
        realm.references++;
        return realm;
    }

    /**
     * As in the real Realm, a thread's getDefaultInstance() calls are counted: the close() that
     * matches the last of them ends the thread's instance, and what was read through it.
     */
    public void close() {
        // No thread check here; Realm throws IllegalStateException when an instance is closed from
        // another thread.
        if (!closed && --references == 0) {
            closed = true;
            INSTANCES.remove();
        }
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    /**
     * Runs the transaction holding the store's lock, so other threads neither write nor read in
     * between. There is no rollback: if it throws, what it wrote stays.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        synchronized (store) {
            inTransaction = true;
            // Realm cancels the transaction when execute throws and undoes its writes; this stub
            // keeps them.
            try {
                transaction.execute(this);
            } finally {
                inTransaction = false;
            }
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        checkInTransaction("create an object");
        return get(clazz, getTable(clazz).addEmptyRow());
    }

    /**
     * Creates an object with the given primary key; a key already in the table is refused.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        checkInTransaction("create an object");
        return get(clazz, getTable(clazz).addEmptyRowWithPrimaryKey(primaryKeyValue));
    }

    public void deleteAll() {
        checkIfValid();
        checkInTransaction("delete all objects");
        store.deleteAll();
    }

    /**
     * Stores a copy of the object, or updates the stored object with the same primary key.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        checkInTransaction("copy an object into the Realm");
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return mediator.copyOrUpdate(this, object, true, new HashMap<RealmModel, RealmObjectProxy>());
    }

    /**
     * Creates or updates, by primary key, one object per element of a JSON array.
     */
    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        checkIfValid();
        checkInTransaction("create objects");
        if (clazz == null || json == null || json.length() == 0) {
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                mediator.createOrUpdateUsingJsonObject(clazz, this, array.getJSONObject(i), true);
            }
        } catch (JSONException e) {
            // Realm throws its own RealmException here, not IllegalArgumentException.
            throw new IllegalArgumentException("Could not create JSON array from string", e);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }
}
