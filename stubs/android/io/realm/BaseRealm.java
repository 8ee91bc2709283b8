// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;

/**
 * What a Realm instance shares with the generated code: its thread, the store and schema, and
 * building a proxy for a row.
 */
public abstract class BaseRealm {

    final long threadId;
    final ImplicitTransaction store;
    final RealmSchema schema;
    final RealmProxyMediator mediator;
    boolean inTransaction;
    boolean closed;

    BaseRealm(ImplicitTransaction store, RealmSchema schema, RealmProxyMediator mediator) {
        this.threadId = Thread.currentThread().getId();
        this.store = store;
        this.schema = schema;
        this.mediator = mediator;
    }

    public String getPath() {
        return store.getPath();
    }

    /**
     * A Realm instance, and every object it hands out, may only be used on its own thread and
     * until the instance is closed.
     */
    public void checkIfValid() {
        if (Thread.currentThread().getId() != threadId) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction(String action) {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot " + action + " outside a write transaction.");
        }
    }

    /**
     * A proxy of the class bound to the given row of its table and to this Realm.
     */
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex) {
        E object = mediator.newInstance(clazz, schema.getColumnInfo(clazz));
        ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
        state.setRealm$realm(this);
        state.setRow$realm(schema.getTable(clazz).getUncheckedRow(rowIndex));
        return object;
    }
}
