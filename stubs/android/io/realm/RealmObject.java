// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Base class of the models. A plain (unmanaged) object is always valid; a managed one (a
 * generated proxy) is valid while its row exists.
 */
public abstract class RealmObject implements RealmModel {

    public final boolean isValid() {
        return RealmObject.isValid(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
            Row row = state.getRow$realm();
            return state.getRealm$realm() != null && row != null && row.isAttached();
        }
        return true;
    }

    /**
     * Deletes this object's row; needs a write transaction on the object's Realm.
     */
    public final void deleteFromRealm() {
        if (!(this instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState state = ((RealmObjectProxy) this).realmGet$proxyState();
        state.getRealm$realm().checkIfValid();
        state.getRealm$realm().checkInTransaction("delete an object");
        Row row = state.getRow$realm();
        row.getTable().remove(row.getIndex());
    }
}
