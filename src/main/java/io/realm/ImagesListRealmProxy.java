/*
 * Backs ImagesList objects that live in a Realm: each proxy reads and writes its single imageUrl
 * column through a row held in ProxyState. Static helpers build and check the class_ImagesList
 * table, find rows by the imageUrl key, create or reuse managed objects from JSON, from a stream
 * or from plain objects, insert rows directly through native table calls, and copy managed objects
 * back out to plain ones. Column positions come from ImagesListColumnInfo, built during schema
 * validation and passed to every new proxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrotix.apache.searchali.ImagesList;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImagesListRealmProxy extends ImagesList
        implements RealmObjectProxy, ImagesListRealmProxyInterface {

    /**
     * Maps field names to column positions in the open file, so code reads the imageUrl column by
     * index instead of by name.
     */
    static final class ImagesListColumnInfo extends ColumnInfo {

        public final long imageUrlIndex;

        ImagesListColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.imageUrlIndex = getValidColumnIndex(path, table, "ImagesList", "imageUrl");
            indicesMap.put("imageUrl", this.imageUrlIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * columnInfo is shared schema data; proxyState holds the Realm and row this object is bound
     * to, both set after construction by the static helpers.
     */
    private final ImagesListColumnInfo columnInfo;
    private final ProxyState proxyState;

    ImagesListRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ImagesListColumnInfo) columnInfo;
        this.proxyState = new ProxyState(ImagesList.class, this);
    }

    public String realmGet$imageUrl() {
        // Every access first checks that the Realm is still valid, then reads the column from the
        // bound row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrlIndex);
    }

    public void realmSet$imageUrl(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null URL is stored with setNull, which the nullable column created in initTable
        // allows.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageUrlIndex, value);
        }
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // A new table gets one nullable string column, indexed and made the primary key, so
        // lookups by URL use the index.
        if (!transaction.hasTable("class_ImagesList")) {
            Table table = transaction.getTable("class_ImagesList");
            table.addColumn(RealmFieldType.STRING, "imageUrl", true);
            table.addSearchIndex(table.getColumnIndex("imageUrl"));
            table.setPrimaryKey("imageUrl");
            return table;
        }
        return transaction.getTable("class_ImagesList");
    }

    public static ImagesListColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ImagesList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ImagesList class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ImagesList");
        // The column count must be exactly 1; an extra or missing column means the file needs a
        // migration.
        if (table.getColumnCount() != 1) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 1 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The loop visits only column 0, the table's single column, recording its name and type.
        for (long i = 0; i < 1; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indexes are resolved before the field checks so later checks can use
        // imageUrlIndex.
        final ImagesListColumnInfo columnInfo = new ImagesListColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("imageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imageUrl' in existing Realm file.");
        }
        // Checks run in order: presence, type, nullability, primary key, index; the first failure
        // throws, naming the field.
        if (!table.isColumnNullable(columnInfo.imageUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field 'imageUrl' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("imageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'imageUrl' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("imageUrl"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'imageUrl' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        return columnInfo;
    }

    /**
     * Row index of the given key, NO_MATCH when no live row has it. A null key is a valid key.
     */
    private static long findByKey(Table table, String key) {
        long pkColumnIndex = table.getPrimaryKey();
        return key == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, key);
    }

    public static ImagesList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ImagesList obj = null;
        // With update false no lookup happens and a new object is always created.
        if (update) {
            Table table = realm.getTable(ImagesList.class);
            // A missing imageUrl and an explicit JSON null both look up the null key here, since
            // isNull is true for either.
            long rowIndex = findByKey(table, json.isNull("imageUrl") ? null : json.getString("imageUrl"));
            if (rowIndex != Table.NO_MATCH) {
                // A match is wrapped in a fresh proxy bound to that row rather than copied.
                obj = new ImagesListRealmProxy(realm.schema.getColumnInfo(ImagesList.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            // Three cases: an explicit null creates a null-keyed object, a string creates one with
            // that key, and no imageUrl at all calls createObject without a key.
            if (json.has("imageUrl")) {
                if (json.isNull("imageUrl")) {
                    obj = (io.realm.ImagesListRealmProxy) realm.createObject(ImagesList.class, null);
                } else {
                    obj = (io.realm.ImagesListRealmProxy) realm.createObject(ImagesList.class, json.getString("imageUrl"));
                }
            } else {
                obj = (io.realm.ImagesListRealmProxy) realm.createObject(ImagesList.class);
            }
        }
        // imageUrl is the only field and the key, so there is nothing else to write.
        return obj;
    }

    public static ImagesList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before the stream is read, and the key is then set through the
        // setter.
        ImagesList obj = realm.createObject(ImagesList.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("imageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ImagesListRealmProxyInterface) obj).realmSet$imageUrl(null);
                } else {
                    ((ImagesListRealmProxyInterface) obj).realmSet$imageUrl((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static ImagesList copyOrUpdate(Realm realm, ImagesList object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object from a Realm on another thread is refused outright.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm with the same path is returned as is, with no copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps each source object to its managed result, so an object met twice in one
        // pass yields the same row.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ImagesList) cachedRealmObject;
        } else {
            ImagesList realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ImagesList.class);
                long rowIndex = findByKey(table, ((ImagesListRealmProxyInterface) object).realmGet$imageUrl());
                if (rowIndex != Table.NO_MATCH) {
                    realmObject = new ImagesListRealmProxy(realm.schema.getColumnInfo(ImagesList.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No row has this key, so the object is copied as new instead.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // The key is the only field, and it already matches: nothing to update.
                return realmObject;
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    public static ImagesList copy(Realm realm, ImagesList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ImagesList) cachedRealmObject;
        } else {
            // The row is created with its key in one step, and the cache entry is added at once so
            // repeat references resolve to it.
            ImagesList realmObject = realm.createObject(ImagesList.class, ((ImagesListRealmProxyInterface) newObject).realmGet$imageUrl());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            return realmObject;
        }
    }

    /**
     * Adds the object as a new row and returns its index; a key already stored is refused.
     */
    public static long insert(Realm realm, ImagesList object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImagesList.class);
        long tableNativePtr = table.getNativeTablePointer();
        ImagesListColumnInfo columnInfo = (ImagesListColumnInfo) realm.schema.getColumnInfo(ImagesList.class);
        String primaryKeyValue = ((ImagesListRealmProxyInterface) object).realmGet$imageUrl();
        // Duplicate keys, null included, throw IllegalArgumentException before any row is added.
        if (findByKey(table, primaryKeyValue) != Table.NO_MATCH) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        if (primaryKeyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Returns the row with the object's key, adding it when there is none.
     */
    public static long insertOrUpdate(Realm realm, ImagesList object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImagesList.class);
        long tableNativePtr = table.getNativeTablePointer();
        ImagesListColumnInfo columnInfo = (ImagesListColumnInfo) realm.schema.getColumnInfo(ImagesList.class);
        String primaryKeyValue = ((ImagesListRealmProxyInterface) object).realmGet$imageUrl();
        // Unlike insert, an existing key is reused: its row index is returned and nothing is
        // written, since the key is the only column.
        long rowIndex = findByKey(table, primaryKeyValue);
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, primaryKeyValue);
            }
        }
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Builds a plain, unmanaged ImagesList from a managed one, up to maxDepth levels; cache keeps
     * one copy per source object across the walk.
     */
    public static ImagesList createDetachedCopy(ImagesList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for null, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        ImagesList unmanagedObject;
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth is reused; made at depth 1 and met
            // again at depth 2, it is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (ImagesList) cachedObject.object;
            }
            unmanagedObject = (ImagesList) cachedObject.object;
            // Met again at a shallower depth, say 1 after 3, the same copy is kept, its minDepth
            // lowered, and its field copied again below.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ImagesList();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        }
        ((ImagesListRealmProxyInterface) unmanagedObject).realmSet$imageUrl(((ImagesListRealmProxyInterface) realmObject).realmGet$imageUrl());
        return unmanagedObject;
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

}
