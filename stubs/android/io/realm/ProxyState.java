// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm;

import io.realm.internal.Row;

/**
 * What binds a generated proxy to its Realm instance and its table row.
 */
public final class ProxyState {

    private BaseRealm realm;
    private Row row;

    /**
     * The model class and object are part of the generated code's call; this store needs neither.
     */
    public ProxyState(Class<? extends RealmModel> clazz, RealmModel model) {
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }
}
