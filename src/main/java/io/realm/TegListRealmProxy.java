/*
 * Maps TegList objects onto rows of the Realm table "class_TegList", which holds three columns: a
 * nullable string primary key _id with a search index, a non-null integer count, and a nullable
 * string url. initTable creates that table when it is absent. validateTable checks an existing
 * table against the same layout and returns the column indices that each proxy is then built with.
 * Every accessor checks the Realm through the proxy's ProxyState and then reads or writes its
 * column in the bound row. createOrUpdateUsingJsonObject finds or creates a row by _id and copies
 * the JSON's count and url into it.
 */
package io.realm;

import com.galrotix.apache.searchali.TegList;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TegListRealmProxy extends TegList
        implements RealmObjectProxy, TegListRealmProxyInterface {

    /**
     * Looks up each column's index once for a given table, so accessors can use plain long indices
     * instead of looking names up on every call; the same name-to-index pairs are handed to
     * setIndicesMap.
     */
    static final class TegListColumnInfo extends ColumnInfo {

        public final long _idIndex;
        public final long countIndex;
        public final long urlIndex;

        TegListColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this._idIndex = getValidColumnIndex(path, table, "TegList", "_id");
            indicesMap.put("_id", this._idIndex);

            this.countIndex = getValidColumnIndex(path, table, "TegList", "count");
            indicesMap.put("count", this.countIndex);

            this.urlIndex = getValidColumnIndex(path, table, "TegList", "url");
            indicesMap.put("url", this.urlIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * The constructor casts whatever ColumnInfo it is given to this type, so passing info built
     * for another class fails with ClassCastException.
     */
    private final TegListColumnInfo columnInfo;
    /**
     * Carries the Realm and row this proxy reads and writes; createOrUpdateUsingJsonObject binds
     * both right after construction, and every accessor goes through it.
     */
    private final ProxyState proxyState;

    TegListRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TegListColumnInfo) columnInfo;
        this.proxyState = new ProxyState(TegList.class, this);
    }

    public String realmGet$_id() {
        // The Realm is checked before the row is touched, on every read and every write alike.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idIndex);
    }

    public void realmSet$_id(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // The _id column is nullable, so null is written with setNull; setString is used only for
        // non-null values.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo._idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$count() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; values written through realmSet$count always fit in an int,
        // but a larger value stored some other way would be truncated by this cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.countIndex);
    }

    public void realmSet$count(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.countIndex, (long) value);
    }

    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    public void realmSet$url(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
        }
    }

    /**
     * Creates the table only when it is missing; an existing table is returned as it is,
     * unchecked, and validateTable is what compares it to the expected layout.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TegList")) {
            Table table = transaction.getTable("class_TegList");
            // The third argument marks a column nullable: _id and url accept null, count does not,
            // matching the checks in validateTable.
            table.addColumn(RealmFieldType.STRING, "_id", true);
            table.addColumn(RealmFieldType.INTEGER, "count", false);
            table.addColumn(RealmFieldType.STRING, "url", true);
            // Both the search index and the primary key are set on _id, and validateTable requires
            // both of them.
            table.addSearchIndex(table.getColumnIndex("_id"));
            table.setPrimaryKey("_id");
            return table;
        }
        return transaction.getTable("class_TegList");
    }

    /**
     * Rejects the file with RealmMigrationNeededException at the first mismatch it meets: a
     * missing table, a column count other than exactly 3, or any field with a missing name, wrong
     * type, wrong nullability, or a missing key or index.
     */
    public static TegListColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TegList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TegList class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TegList");
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads exactly three column names, which the count check above guarantees exist; for
        // example, a table with a fourth column never reaches this loop.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final TegListColumnInfo columnInfo = new TegListColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field '_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field '_id' in existing Realm file.");
        }
        // _id must stay nullable, as initTable creates it, even though it is the primary key.
        if (!table.isColumnNullable(columnInfo._idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field '_id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Compares column indices, so the primary key has to be the _id column itself, not merely
        // some column.
        if (table.getPrimaryKey() != table.getColumnIndex("_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field '_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field '_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("count")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'count' in existing Realm file.");
        }
        // count maps to a primitive int, so a nullable column is rejected here.
        if (table.isColumnNullable(columnInfo.countIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'count' does support null values in the existing Realm file. Use corresponding boxed type for field 'count' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        // These indices are the ones new proxies receive as their ColumnInfo.
        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static TegList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Stays null unless the update branch finds an existing row; the null check below then
        // decides whether a new row has to be created.
        TegList obj = null;
        // With update set, the row whose _id matches (a null _id is a key too) is reused.
        if (update) {
            Table table = realm.getTable(TegList.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so {"count":3} with update
            // set looks for the row whose _id is null.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("_id"));
            }
            // A matching row is wrapped in a new proxy directly, without creating anything.
            if (rowIndex != Table.NO_MATCH) {
                obj = new TegListRealmProxy(realm.schema.getColumnInfo(TegList.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            // With no _id key at all, the object is created with no key passed; an explicit JSON
            // null passes null as the key.
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    obj = (io.realm.TegListRealmProxy) realm.createObject(TegList.class, null);
                } else {
                    obj = (io.realm.TegListRealmProxy) realm.createObject(TegList.class, json.getString("_id"));
                }
            } else {
                obj = (io.realm.TegListRealmProxy) realm.createObject(TegList.class);
            }
        }
        // Only keys present in the JSON are written; an absent key keeps the stored value.
        if (json.has("count")) {
            // A JSON null for count is rejected because the column cannot hold null, whereas a
            // null url below is stored as null.
            if (json.isNull("count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field count to null.");
            } else {
                ((TegListRealmProxyInterface) obj).realmSet$count((int) json.getInt("count"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((TegListRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((TegListRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        return obj;
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

}
