/*
 * Tells Realm which model classes belong to the default module and routes each per-class operation
 * to that class's proxy by comparing the requested class with PostModel, ImagesList and TegList in
 * turn; any other class ends in the missing-proxy exception.
 */
package io.realm;

import com.galrotix.apache.searchali.ImagesList;
import com.galrotix.apache.searchali.PostModel;
import com.galrotix.apache.searchali.TegList;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's default module: its three model classes, each handed to its generated proxy.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * LinkedHashSet keeps insertion order, so iteration yields PostModel, ImagesList, TegList; the
     * unmodifiable wrapper stops callers from changing the set they are handed.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new LinkedHashSet<Class<? extends RealmModel>>();
        modelClasses.add(PostModel.class);
        modelClasses.add(ImagesList.class);
        modelClasses.add(TegList.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Builds the table for a class when the Realm file lacks it; initTable returns the existing
     * table otherwise.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        if (clazz.equals(PostModel.class)) {
            return io.realm.PostModelRealmProxy.initTable(transaction);
        } else if (clazz.equals(ImagesList.class)) {
            return io.realm.ImagesListRealmProxy.initTable(transaction);
        } else if (clazz.equals(TegList.class)) {
            return io.realm.TegListRealmProxy.initTable(transaction);
        } else {
            // Reached for a class outside this module, that is one not listed in MODEL_CLASSES.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Checks an existing table against the class and returns the column indexes that new proxies
     * are built with; a mismatch throws RealmMigrationNeededException from the proxy.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        if (clazz.equals(PostModel.class)) {
            return io.realm.PostModelRealmProxy.validateTable(transaction);
        } else if (clazz.equals(ImagesList.class)) {
            return io.realm.ImagesListRealmProxy.validateTable(transaction);
        } else if (clazz.equals(TegList.class)) {
            return io.realm.TegListRealmProxy.validateTable(transaction);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an empty proxy bound to the given column indexes; it has no row until one is
     * attached through its proxy state.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        if (clazz.equals(PostModel.class)) {
            return clazz.cast(new io.realm.PostModelRealmProxy(columnInfo));
        } else if (clazz.equals(ImagesList.class)) {
            return clazz.cast(new io.realm.ImagesListRealmProxy(columnInfo));
        } else if (clazz.equals(TegList.class)) {
            return clazz.cast(new io.realm.TegListRealmProxy(columnInfo));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy's model class is its superclass.
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The branch is chosen by the model class found above, so a managed ImagesListRealmProxy
        // and a plain ImagesList both reach ImagesListRealmProxy.copyOrUpdate.
        if (clazz.equals(PostModel.class)) {
            return clazz.cast(io.realm.PostModelRealmProxy.copyOrUpdate(realm, (PostModel) obj, update, cache));
        } else if (clazz.equals(ImagesList.class)) {
            return clazz.cast(io.realm.ImagesListRealmProxy.copyOrUpdate(realm, (ImagesList) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * ImagesListRealmProxy, for one, reuses an existing row with the same key when update is true
     * and creates a new object otherwise.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        if (clazz.equals(PostModel.class)) {
            return clazz.cast(io.realm.PostModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ImagesList.class)) {
            return clazz.cast(io.realm.ImagesListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TegList.class)) {
            return clazz.cast(io.realm.TegListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
