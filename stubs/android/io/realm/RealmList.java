// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list field. Unmanaged (new RealmList()) it is a plain list; managed it works on the row's
 * LinkView, and its elements are proxies of the linked rows.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {

    private final List<E> unmanaged;
    private final Class<E> clazz;
    private final LinkView view;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanaged = new ArrayList<E>();
        this.clazz = null;
        this.view = null;
        this.realm = null;
    }

    RealmList(Class<E> clazz, LinkView view, BaseRealm realm) {
        this.unmanaged = null;
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
    }

    /**
     * On a managed list an unmanaged object is first stored (or updated by its primary key).
     */
    @Override
    public boolean add(E object) {
        if (unmanaged != null) {
            return unmanaged.add(object);
        }
        realm.checkIfValid();
        if (!(object instanceof RealmObjectProxy)) {
            object = ((Realm) realm).copyToRealmOrUpdate(object);
        }
        ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
        if (state.getRealm$realm() != realm) {
            throw new IllegalArgumentException("Cannot add an object that belongs to another Realm instance.");
        }
        // Realm throws when a managed list changes outside a write transaction; neither this nor
        // clear() checks for one.
        view.add(state.getRow$realm().getIndex());
        return true;
    }

    @Override
    public E get(int location) {
        if (unmanaged != null) {
            return unmanaged.get(location);
        }
        realm.checkIfValid();
        return realm.get(clazz, view.getTargetRowIndex(location));
    }

    @Override
    public int size() {
        if (unmanaged != null) {
            return unmanaged.size();
        }
        realm.checkIfValid();
        return (int) view.size();
    }

    @Override
    public void clear() {
        if (unmanaged != null) {
            unmanaged.clear();
        } else {
            realm.checkIfValid();
            view.clear();
        }
    }
}
