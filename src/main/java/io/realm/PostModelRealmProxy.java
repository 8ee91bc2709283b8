/*
 * Backs the PostModel type with a Realm table row: a managed instance reads and writes each field
 * directly on the row held by its ProxyState, using column indices resolved once into
 * PostModelColumnInfo. Static helpers create or check the "class_PostModel" table schema, fill
 * rows from org.json objects or an android JsonReader stream, copy plain objects in through
 * copyOrUpdate, copy and update, write rows through native table calls in insert and
 * insertOrUpdate, and build plain copies with createDetachedCopy. The "images" link list to
 * ImagesList rows is handled by passing each element to ImagesListRealmProxy. Identity maps passed
 * as "cache" arguments keep an object from being written or copied twice within one call tree.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galrotix.apache.searchali.ImagesList;
import com.galrotix.apache.searchali.PostModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of PostModel whose accessors ignore the inherited fields and go to the bound table row
 * instead. Instances are useless until a Realm and a row have been set on the proxyState, which
 * the static factories here do right after construction.
 */
public class PostModelRealmProxy extends PostModel
        implements RealmObjectProxy, PostModelRealmProxyInterface {

    /**
     * Holds the table's column index for each of the 15 persisted fields, keyed by the same names
     * used in initTable and FIELD_NAMES. One instance is shared by every proxy of this schema, so
     * the indices are read once instead of looked up by name on each access.
     */
    static final class PostModelColumnInfo extends ColumnInfo {

        /**
         * Each index is fixed when the instance is built; if the table's column order changes, a
         * new PostModelColumnInfo must be made or accessors will hit the wrong columns.
         */
        public final long _idIndex;
        public final long pageIndex;
        public final long _textIndex;
        public final long _urlPhotoIndex;
        public final long _urlBigPhotoIndex;
        public final long imagesIndex;
        public final long group_textIndex;
        public final long group_idIndex;
        public final long group_urlIndex;
        public final long post_dateIndex;
        public final long post_priceIndex;
        public final long root_textIndex;
        public final long url_linkIndex;
        public final long tegIndex;
        public final long likeIndex;

        /**
         * Resolves every column by name against the given table and records both the typed fields
         * and a name-to-index map for the ColumnInfo base class.
         */
        PostModelColumnInfo(String path, Table table) {
            // Initial capacity 15 matches the number of persisted fields put into the map below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            // The path and the class name "PostModel" travel with each lookup along with the
            // column name, so every resolution names both the Realm file and the field.
            this._idIndex = getValidColumnIndex(path, table, "PostModel", "_id");
            indicesMap.put("_id", this._idIndex);

            this.pageIndex = getValidColumnIndex(path, table, "PostModel", "page");
            indicesMap.put("page", this.pageIndex);

            this._textIndex = getValidColumnIndex(path, table, "PostModel", "_text");
            indicesMap.put("_text", this._textIndex);

            this._urlPhotoIndex = getValidColumnIndex(path, table, "PostModel", "_urlPhoto");
            indicesMap.put("_urlPhoto", this._urlPhotoIndex);

            this._urlBigPhotoIndex = getValidColumnIndex(path, table, "PostModel", "_urlBigPhoto");
            indicesMap.put("_urlBigPhoto", this._urlBigPhotoIndex);

            this.imagesIndex = getValidColumnIndex(path, table, "PostModel", "images");
            indicesMap.put("images", this.imagesIndex);

            this.group_textIndex = getValidColumnIndex(path, table, "PostModel", "group_text");
            indicesMap.put("group_text", this.group_textIndex);

            this.group_idIndex = getValidColumnIndex(path, table, "PostModel", "group_id");
            indicesMap.put("group_id", this.group_idIndex);

            this.group_urlIndex = getValidColumnIndex(path, table, "PostModel", "group_url");
            indicesMap.put("group_url", this.group_urlIndex);

            this.post_dateIndex = getValidColumnIndex(path, table, "PostModel", "post_date");
            indicesMap.put("post_date", this.post_dateIndex);

            this.post_priceIndex = getValidColumnIndex(path, table, "PostModel", "post_price");
            indicesMap.put("post_price", this.post_priceIndex);

            this.root_textIndex = getValidColumnIndex(path, table, "PostModel", "root_text");
            indicesMap.put("root_text", this.root_textIndex);

            this.url_linkIndex = getValidColumnIndex(path, table, "PostModel", "url_link");
            indicesMap.put("url_link", this.url_linkIndex);

            this.tegIndex = getValidColumnIndex(path, table, "PostModel", "teg");
            indicesMap.put("teg", this.tegIndex);

            this.likeIndex = getValidColumnIndex(path, table, "PostModel", "like");
            indicesMap.put("like", this.likeIndex);

            // Hands the name-to-index map to the base class, so lookups by field name see the same
            // indices as the typed fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column indices, cast from the ColumnInfo passed to the constructor; the cast fails
     * there if another schema's info is passed.
     */
    private final PostModelColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to; every accessor goes through it, so both must
     * be set before the first get or set.
     */
    private final ProxyState proxyState;
    /**
     * Lazily created wrapper over the row's "images" link list, reused by later calls to
     * realmGet$images.
     */
    private RealmList<ImagesList> imagesRealmList;
    /**
     * Persisted field names in table column order, fixed once in the static block and returned by
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order below mirrors the columns that initTable adds, 15 entries in all.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("_id");
        fieldNames.add("page");
        fieldNames.add("_text");
        fieldNames.add("_urlPhoto");
        fieldNames.add("_urlBigPhoto");
        fieldNames.add("images");
        fieldNames.add("group_text");
        fieldNames.add("group_id");
        fieldNames.add("group_url");
        fieldNames.add("post_date");
        fieldNames.add("post_price");
        fieldNames.add("root_text");
        fieldNames.add("url_link");
        fieldNames.add("teg");
        fieldNames.add("like");
        // Wrapped read-only so callers of getFieldNames cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Builds an unbound proxy; callers then attach the Realm and a row through
     * realmGet$proxyState(), as createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    PostModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PostModelColumnInfo) columnInfo;
        // PostModel.class is passed with this proxy so the state object knows which model type it
        // serves.
        this.proxyState = new ProxyState(PostModel.class, this);
    }

    /**
     * Reads the primary key column of the bound row; the value is never null because initTable
     * declares the column non-nullable.
     */
    @SuppressWarnings("cast")
    public long realmGet$_id() {
        // Checks that the owning Realm is still open and used on its own thread before any row
        // access; every accessor starts with this step.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo._idIndex);
    }

    /**
     * Writes the primary key column directly; it does no uniqueness check of its own against other
     * rows.
     */
    public void realmSet$_id(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo._idIndex, value);
    }

    /**
     * Returns the stored string, or null when the nullable column holds null.
     */
    public String realmGet$page() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pageIndex);
    }

    /**
     * Null input takes the setNull branch so the column stores a real null and not a string.
     */
    public void realmSet$page(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pageIndex, value);
        }
    }

    /**
     * Like page, _text is a nullable string column read straight from the row.
     */
    public String realmGet$_text() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._textIndex);
    }

    /**
     * Null and non-null values are routed to setNull and setString respectively, the same rule
     * every string setter here follows.
     */
    public void realmSet$_text(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._textIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo._textIndex, value);
        }
    }

    /**
     * Reads the nullable string column resolved as _urlPhoto.
     */
    public String realmGet$_urlPhoto() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._urlPhotoIndex);
    }

    /**
     * Writes or clears the _urlPhoto column on the bound row.
     */
    public void realmSet$_urlPhoto(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._urlPhotoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo._urlPhotoIndex, value);
        }
    }

    /**
     * Reads the nullable string column resolved as _urlBigPhoto.
     */
    public String realmGet$_urlBigPhoto() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._urlBigPhotoIndex);
    }

    /**
     * Writes or clears the _urlBigPhoto column on the bound row.
     */
    public void realmSet$_urlBigPhoto(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._urlBigPhotoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo._urlBigPhotoIndex, value);
        }
    }

    /**
     * Returns a live list view over the row's links, so adding to or removing from it changes the
     * stored links at once.
     */
    public RealmList<ImagesList> realmGet$images() {
        proxyState.getRealm$realm().checkIfValid();
        // The wrapper is built only on the first call; later calls return the same RealmList
        // instance.
        if (imagesRealmList != null) {
            return imagesRealmList;
        } else {
            // Fetches the native link list for this row's "images" column.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.imagesIndex);
            // Binds the link view to the ImagesList type and this proxy's Realm, so elements read
            // from it come back as managed ImagesList objects.
            imagesRealmList = new RealmList<ImagesList>(ImagesList.class, linkView, proxyState.getRealm$realm());
            return imagesRealmList;
        }
    }

    /**
     * Replaces the stored links with the row of each element of value, in order.
     */
    public void realmSet$images(RealmList<ImagesList> value) {
        proxyState.getRealm$realm().checkIfValid();
        // Existing links are dropped before the null check, so passing null leaves the list empty
        // instead of untouched.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.imagesIndex);
        // Clearing first means that if a later element is rejected, the links added before it stay
        // and the old ones are already gone.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must already be a managed object, because only its row index is stored,
        // never its field values.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // An unmanaged or deleted ImagesList has no usable row, so it is rejected before any
            // cast to RealmObjectProxy.
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by reference, so an object from a different instance of
            // the same file is also rejected.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links by row index into the ImagesList table, not by copying the object.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the nullable group_text column.
     */
    public String realmGet$group_text() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.group_textIndex);
    }

    /**
     * Null clears the group_text column; any other value is stored as given.
     */
    public void realmSet$group_text(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.group_textIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.group_textIndex, value);
        }
    }

    /**
     * Reads the nullable group_id column, stored as text and not as a number.
     */
    public String realmGet$group_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.group_idIndex);
    }

    /**
     * Writes or clears the group_id string column.
     */
    public void realmSet$group_id(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.group_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.group_idIndex, value);
        }
    }

    /**
     * Reads the nullable group_url column.
     */
    public String realmGet$group_url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.group_urlIndex);
    }

    /**
     * Writes or clears the group_url column.
     */
    public void realmSet$group_url(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.group_urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.group_urlIndex, value);
        }
    }

    /**
     * Reads post_date as a plain string; no date parsing happens here.
     */
    public String realmGet$post_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.post_dateIndex);
    }

    /**
     * Stores post_date as given, with no format check.
     */
    public void realmSet$post_date(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.post_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.post_dateIndex, value);
        }
    }

    /**
     * Reads post_price as a plain string; no numeric conversion happens here.
     */
    public String realmGet$post_price() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.post_priceIndex);
    }

    /**
     * Stores post_price as given, with no numeric check.
     */
    public void realmSet$post_price(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.post_priceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.post_priceIndex, value);
        }
    }

    /**
     * Reads the nullable root_text column.
     */
    public String realmGet$root_text() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.root_textIndex);
    }

    /**
     * Writes or clears the root_text column.
     */
    public void realmSet$root_text(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.root_textIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.root_textIndex, value);
        }
    }

    /**
     * Reads the nullable url_link column.
     */
    public String realmGet$url_link() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.url_linkIndex);
    }

    /**
     * Writes or clears the url_link column.
     */
    public void realmSet$url_link(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.url_linkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.url_linkIndex, value);
        }
    }

    /**
     * Reads the nullable teg column.
     */
    public String realmGet$teg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tegIndex);
    }

    /**
     * Writes or clears the teg column.
     */
    public void realmSet$teg(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tegIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tegIndex, value);
        }
    }

    /**
     * The column is stored as a long and narrowed to int; values written through realmSet$like
     * start as int, so they come back unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$like() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.likeIndex);
    }

    /**
     * Widens the int to long for storage; the column is non-nullable, so there is no null branch
     * here.
     */
    public void realmSet$like(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.likeIndex, (long) value);
    }

    /**
     * Creates the PostModel table with its full schema on first use and otherwise returns the
     * existing table unchanged, without checking it; validateTable does the checks.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // All columns are added only when the table is absent, so an existing table never gets
        // duplicate columns.
        if (!transaction.hasTable("class_PostModel")) {
            // On a transaction without this table, getTable creates it empty, and the columns are
            // added next.
            Table table = transaction.getTable("class_PostModel");
            // The third argument is nullability: _id and like are non-nullable integers, and every
            // string column is nullable.
            table.addColumn(RealmFieldType.INTEGER, "_id", false);
            table.addColumn(RealmFieldType.STRING, "page", true);
            table.addColumn(RealmFieldType.STRING, "_text", true);
            table.addColumn(RealmFieldType.STRING, "_urlPhoto", true);
            table.addColumn(RealmFieldType.STRING, "_urlBigPhoto", true);
            // The link column needs its target table to exist first, so ImagesList's table is
            // created here when missing.
            if (!transaction.hasTable("class_ImagesList")) {
                ImagesListRealmProxy.initTable(transaction);
            }
            // A LIST column storing links to rows of class_ImagesList, read and written through
            // LinkView in the accessors.
            table.addColumnLink(RealmFieldType.LIST, "images", transaction.getTable("class_ImagesList"));
            table.addColumn(RealmFieldType.STRING, "group_text", true);
            table.addColumn(RealmFieldType.STRING, "group_id", true);
            table.addColumn(RealmFieldType.STRING, "group_url", true);
            table.addColumn(RealmFieldType.STRING, "post_date", true);
            table.addColumn(RealmFieldType.STRING, "post_price", true);
            table.addColumn(RealmFieldType.STRING, "root_text", true);
            table.addColumn(RealmFieldType.STRING, "url_link", true);
            table.addColumn(RealmFieldType.STRING, "teg", true);
            table.addColumn(RealmFieldType.INTEGER, "like", false);
            // Search indexes on _id and page speed up equality lookups such as the findFirstLong
            // primary key search used by the update paths.
            table.addSearchIndex(table.getColumnIndex("_id"));
            table.addSearchIndex(table.getColumnIndex("page"));
            // Makes _id the primary key, which the copyOrUpdate and insertOrUpdate paths depend on
            // when they look up existing rows.
            table.setPrimaryKey("_id");
            return table;
        }
        // The table already existed, so it is returned as found.
        return transaction.getTable("class_PostModel");
    }

    /**
     * Checks an existing table against the expected schema and returns its column indices,
     * throwing RealmMigrationNeededException at the first mismatch so the file can be migrated
     * first.
     */
    public static PostModelColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table means the file predates this class, so no column checks are tried.
        if (!transaction.hasTable("class_PostModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The PostModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_PostModel");
        // Exactly 15 columns are required; an extra or missing column fails here before any
        // field-level check.
        if (table.getColumnCount() != 15) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 15 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over the 15 columns so each field below can be checked by
        // name, whatever its position.
        for (long i = 0; i < 15; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks, since the nullability and index
        // checks below need them.
        final PostModelColumnInfo columnInfo = new PostModelColumnInfo(transaction.getPath(), table);

        // Each field then goes through the same sequence: present, correct type, correct
        // nullability, and an index where one is required.
        if (!columnTypes.containsKey("_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field '_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field '_id' in existing Realm file.");
        }
        // A nullable _id column is tolerated only if no row holds null there; otherwise an
        // IllegalStateException is thrown, not a migration exception.
        if (table.isColumnNullable(columnInfo._idIndex) && table.findFirstNull(columnInfo._idIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field '_id'. Either maintain the same type for primary key field '_id', or remove the object with null value before migration.");
        }
        // The table's primary key must be the _id column itself, not merely a column named _id
        // somewhere.
        if (table.getPrimaryKey() != table.getColumnIndex("_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field '_id' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary key column must carry a search index, matching initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field '_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // page is checked like the other strings, and additionally must have a search index.
        if (!columnTypes.containsKey("page")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'page' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Every string field must be of STRING type in the file.
        if (columnTypes.get("page") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'page' in existing Realm file.");
        }
        // page must be nullable in the file, matching the nullable column that initTable creates.
        if (!table.isColumnNullable(columnInfo.pageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'page' is required. Either set @Required to field 'page' or migrate using RealmObjectSchema.setNullable().");
        }
        // page is the only non-key column required to have a search index.
        if (!table.hasSearchIndex(table.getColumnIndex("page"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'page' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // From here, each string field repeats the same present, STRING and nullable checks.
        if (!columnTypes.containsKey("_text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field '_text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("_text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field '_text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo._textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field '_text' is required. Either set @Required to field '_text' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("_urlPhoto")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field '_urlPhoto' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("_urlPhoto") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field '_urlPhoto' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo._urlPhotoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field '_urlPhoto' is required. Either set @Required to field '_urlPhoto' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("_urlBigPhoto")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field '_urlBigPhoto' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("_urlBigPhoto") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field '_urlBigPhoto' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo._urlBigPhotoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field '_urlBigPhoto' is required. Either set @Required to field '_urlBigPhoto' or migrate using RealmObjectSchema.setNullable().");
        }
        // The images field must exist as a LIST column whose link target matches the ImagesList
        // table.
        if (!columnTypes.containsKey("images")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'images'");
        }
        if (columnTypes.get("images") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ImagesList' for field 'images'");
        }
        // The target table must exist before its schema can be compared.
        if (!transaction.hasTable("class_ImagesList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ImagesList' for field 'images'");
        }
        // The current ImagesList table, compared next with the table the images column actually
        // links to.
        Table table_18 = transaction.getTable("class_ImagesList");
        // The link target must have the same schema as class_ImagesList; a column pointing at
        // another table fails here.
        if (!table.getLinkTarget(columnInfo.imagesIndex).hasSameSchema(table_18)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'images': '" + table.getLinkTarget(columnInfo.imagesIndex).getName() + "' expected - was '" + table_18.getName() + "'");
        }
        // group_text: same three checks as the other string fields.
        if (!columnTypes.containsKey("group_text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'group_text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("group_text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'group_text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.group_textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'group_text' is required. Either set @Required to field 'group_text' or migrate using RealmObjectSchema.setNullable().");
        }
        // group_id: same three checks as the other string fields.
        if (!columnTypes.containsKey("group_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'group_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("group_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'group_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.group_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'group_id' is required. Either set @Required to field 'group_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // group_url: same three checks as the other string fields.
        if (!columnTypes.containsKey("group_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'group_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("group_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'group_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.group_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'group_url' is required. Either set @Required to field 'group_url' or migrate using RealmObjectSchema.setNullable().");
        }
        // post_date: same three checks as the other string fields.
        if (!columnTypes.containsKey("post_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'post_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("post_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'post_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.post_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'post_date' is required. Either set @Required to field 'post_date' or migrate using RealmObjectSchema.setNullable().");
        }
        // post_price: same three checks as the other string fields.
        if (!columnTypes.containsKey("post_price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'post_price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("post_price") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'post_price' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.post_priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'post_price' is required. Either set @Required to field 'post_price' or migrate using RealmObjectSchema.setNullable().");
        }
        // root_text: same three checks as the other string fields.
        if (!columnTypes.containsKey("root_text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'root_text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("root_text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'root_text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.root_textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'root_text' is required. Either set @Required to field 'root_text' or migrate using RealmObjectSchema.setNullable().");
        }
        // url_link: same three checks as the other string fields.
        if (!columnTypes.containsKey("url_link")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'url_link' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url_link") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'url_link' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.url_linkIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'url_link' is required. Either set @Required to field 'url_link' or migrate using RealmObjectSchema.setNullable().");
        }
        // teg: same three checks as the other string fields.
        if (!columnTypes.containsKey("teg")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'teg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'teg' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tegIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'teg' is required. Either set @Required to field 'teg' or migrate using RealmObjectSchema.setNullable().");
        }
        // like must be present as an INTEGER column.
        if (!columnTypes.containsKey("like")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'like' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("like") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'like' in existing Realm file.");
        }
        // The reverse of the string rule: like must not be nullable, since the primitive int field
        // cannot hold null.
        if (table.isColumnNullable(columnInfo.likeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'like' does support null values in the existing Realm file. Use corresponding boxed type for field 'like' or migrate using RealmObjectSchema.setNullable().");
        }
        // Only reached when every check passed; the returned indices are the ones the accessors
        // use.
        return columnInfo;
    }

    /**
     * Internal table name, the same value used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_PostModel";
    }

    /**
     * Returns the shared read-only list; callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a PostModel from a JSONObject, either reusing the row whose _id matches (when update
     * is true) or creating a new one. Only keys present in the JSON are written, so absent keys
     * leave a reused row's old values in place.
     */
    @SuppressWarnings("cast")
    public static PostModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Stays null unless the update path below finds a matching row.
        PostModel obj = null;
        // With update set, an existing row whose _id matches the JSON is reused instead of
        // inserting a new one.
        if (update) {
            Table table = realm.getTable(PostModel.class);
            // The primary key column index comes from the table, not from column info.
            long pkColumnIndex = table.getPrimaryKey();
            // NO_MATCH marks "no row found" whenever the lookup is skipped.
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit null, so either
            // case skips the lookup.
            if (!json.isNull("_id")) {
                // Example: JSON {"_id": 7} finds the row whose _id is 7, if one exists.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("_id"));
            }
            // A matching row is wrapped in a fresh proxy, then the Realm and the row are attached
            // to its state.
            if (rowIndex != Table.NO_MATCH) {
                // The shared column info for PostModel comes from the Realm's schema.
                obj = new PostModelRealmProxy(realm.schema.getColumnInfo(PostModel.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }

        // No row to reuse, either because update is false or no _id matched, so a new object is
        // created.
        if (obj == null) {
            // If the JSON has an _id, it becomes the primary key at creation time; otherwise the
            // object is created without one.
            if (json.has("_id")) {
                // An explicit null _id is passed on to createObject as the key value.
                if (json.isNull("_id")) {
                    obj = (io.realm.PostModelRealmProxy) realm.createObject(PostModel.class, null);
                } else {
                    obj = (io.realm.PostModelRealmProxy) realm.createObject(PostModel.class, json.getLong("_id"));
                }
            } else {
                // No _id key at all: the object is created without a key value.
                obj = (io.realm.PostModelRealmProxy) realm.createObject(PostModel.class);
            }
        }
        // The _id is written again after creation; an explicit null is rejected here because the
        // column is non-nullable.
        if (json.has("_id")) {
            if (json.isNull("_id")) {
                // The rejection comes after the object already exists in the Realm, so the thrown
                // exception does not undo the creation.
                throw new IllegalArgumentException("Trying to set non-nullable field _id to null.");
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$_id((long) json.getLong("_id"));
            }
        }
        // For each string field, a present null clears the column and a present value replaces it;
        // an absent key leaves it as is.
        if (json.has("page")) {
            if (json.isNull("page")) {
                ((PostModelRealmProxyInterface) obj).realmSet$page(null);
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$page((String) json.getString("page"));
            }
        }
        // _text follows the same present-null, present-value, absent rule.
        if (json.has("_text")) {
            if (json.isNull("_text")) {
                ((PostModelRealmProxyInterface) obj).realmSet$_text(null);
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$_text((String) json.getString("_text"));
            }
        }
        // _urlPhoto follows the same rule.
        if (json.has("_urlPhoto")) {
            if (json.isNull("_urlPhoto")) {
                ((PostModelRealmProxyInterface) obj).realmSet$_urlPhoto(null);
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$_urlPhoto((String) json.getString("_urlPhoto"));
            }
        }
        // _urlBigPhoto follows the same rule.
        if (json.has("_urlBigPhoto")) {
            if (json.isNull("_urlBigPhoto")) {
                ((PostModelRealmProxyInterface) obj).realmSet$_urlBigPhoto(null);
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$_urlBigPhoto((String) json.getString("_urlBigPhoto"));
            }
        }
        // A null images value empties the link list through realmSet$images(null); an array
        // replaces its contents.
        if (json.has("images")) {
            if (json.isNull("images")) {
                ((PostModelRealmProxyInterface) obj).realmSet$images(null);
            } else {
                ((PostModelRealmProxyInterface) obj).realmGet$images().clear();
                // Throws JSONException if the value is not an array.
                JSONArray array = json.getJSONArray("images");
                // Each element must be a JSON object; it is turned into an ImagesList row by that
                // class's own JSON method with the same update flag, then appended in array order.
                for (int i = 0; i < array.length(); i++) {
                    // With update true, an element whose key matches an existing ImagesList row
                    // reuses that row.
                    ImagesList item = ImagesListRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((PostModelRealmProxyInterface) obj).realmGet$images().add(item);
                }
            }
        }
        // group_text follows the same present-null, present-value, absent rule.
        if (json.has("group_text")) {
            if (json.isNull("group_text")) {
                ((PostModelRealmProxyInterface) obj).realmSet$group_text(null);
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$group_text((String) json.getString("group_text"));
            }
        }
        // group_id is read with getString, so a JSON number here is stored as its string form.
        if (json.has("group_id")) {
            if (json.isNull("group_id")) {
                ((PostModelRealmProxyInterface) obj).realmSet$group_id(null);
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$group_id((String) json.getString("group_id"));
            }
        }
        // group_url follows the same rule.
        if (json.has("group_url")) {
            if (json.isNull("group_url")) {
                ((PostModelRealmProxyInterface) obj).realmSet$group_url(null);
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$group_url((String) json.getString("group_url"));
            }
        }
        // post_date follows the same rule, stored as text.
        if (json.has("post_date")) {
            if (json.isNull("post_date")) {
                ((PostModelRealmProxyInterface) obj).realmSet$post_date(null);
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$post_date((String) json.getString("post_date"));
            }
        }
        // post_price is read with getString, so a JSON number is stored as text.
        if (json.has("post_price")) {
            if (json.isNull("post_price")) {
                ((PostModelRealmProxyInterface) obj).realmSet$post_price(null);
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$post_price((String) json.getString("post_price"));
            }
        }
        // root_text follows the same rule.
        if (json.has("root_text")) {
            if (json.isNull("root_text")) {
                ((PostModelRealmProxyInterface) obj).realmSet$root_text(null);
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$root_text((String) json.getString("root_text"));
            }
        }
        // url_link follows the same rule.
        if (json.has("url_link")) {
            if (json.isNull("url_link")) {
                ((PostModelRealmProxyInterface) obj).realmSet$url_link(null);
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$url_link((String) json.getString("url_link"));
            }
        }
        // teg follows the same rule.
        if (json.has("teg")) {
            if (json.isNull("teg")) {
                ((PostModelRealmProxyInterface) obj).realmSet$teg(null);
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$teg((String) json.getString("teg"));
            }
        }
        // like is non-nullable, so an explicit null throws, while an absent key keeps the current
        // value.
        if (json.has("like")) {
            // An absent like key on a new object leaves the column at the value the new row was
            // created with.
            if (json.isNull("like")) {
                throw new IllegalArgumentException("Trying to set non-nullable field like to null.");
            } else {
                ((PostModelRealmProxyInterface) obj).realmSet$like((int) json.getInt("like"));
            }
        }
        // Returns the managed object, whether reused or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a newly created PostModel, reading names in any order and
     * writing each one as it arrives; it never looks up or reuses an existing row.
     */
    @SuppressWarnings("cast")
    public static PostModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any JSON is read, with no primary key given, so _id is set
        // only if the stream contains it.
        PostModel obj = realm.createObject(PostModel.class);
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        // Loops over name-value pairs until the object's closing brace.
        while (reader.hasNext()) {
            // Each name is matched exactly, so keys differing only in case fall through to the
            // skip branch.
            String name = reader.nextName();
            if (name.equals("_id")) {
                // A null token for _id is consumed before throwing, which leaves the reader past
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    // The skip keeps the reader consistent with the throw that follows.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field _id to null.");
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$_id((long) reader.nextLong());
                }
            } else if (name.equals("page")) {
                // For string fields a null token must be consumed with skipValue, since nextString
                // does not accept NULL.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostModelRealmProxyInterface) obj).realmSet$page(null);
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$page((String) reader.nextString());
                }
            } else if (name.equals("_text")) {
                // Same null handling as page.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostModelRealmProxyInterface) obj).realmSet$_text(null);
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$_text((String) reader.nextString());
                }
            } else if (name.equals("_urlPhoto")) {
                // Same null handling as page.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostModelRealmProxyInterface) obj).realmSet$_urlPhoto(null);
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$_urlPhoto((String) reader.nextString());
                }
            } else if (name.equals("_urlBigPhoto")) {
                // Same null handling as page.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostModelRealmProxyInterface) obj).realmSet$_urlBigPhoto(null);
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$_urlBigPhoto((String) reader.nextString());
                }
            } else if (name.equals("images")) {
                // A null images value is consumed and the link list emptied.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostModelRealmProxyInterface) obj).realmSet$images(null);
                } else {
                    // Otherwise the value must be an array; each element is parsed in turn.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested call consumes a whole element object from the same reader and
                        // creates a new ImagesList row.
                        ImagesList item = ImagesListRealmProxy.createUsingJsonStream(realm, reader);
                        ((PostModelRealmProxyInterface) obj).realmGet$images().add(item);
                    }
                    // Closes the array so the outer loop resumes at the next name.
                    reader.endArray();
                }
            } else if (name.equals("group_text")) {
                // Same null handling as the other string fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostModelRealmProxyInterface) obj).realmSet$group_text(null);
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$group_text((String) reader.nextString());
                }
            } else if (name.equals("group_id")) {
                // Same null handling; nextString also accepts a JSON number and returns its text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostModelRealmProxyInterface) obj).realmSet$group_id(null);
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$group_id((String) reader.nextString());
                }
            } else if (name.equals("group_url")) {
                // Same null handling as the other string fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostModelRealmProxyInterface) obj).realmSet$group_url(null);
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$group_url((String) reader.nextString());
                }
            } else if (name.equals("post_date")) {
                // Same null handling as the other string fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostModelRealmProxyInterface) obj).realmSet$post_date(null);
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$post_date((String) reader.nextString());
                }
            } else if (name.equals("post_price")) {
                // Same null handling as the other string fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostModelRealmProxyInterface) obj).realmSet$post_price(null);
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$post_price((String) reader.nextString());
                }
            } else if (name.equals("root_text")) {
                // Same null handling as the other string fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostModelRealmProxyInterface) obj).realmSet$root_text(null);
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$root_text((String) reader.nextString());
                }
            } else if (name.equals("url_link")) {
                // Same null handling as the other string fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostModelRealmProxyInterface) obj).realmSet$url_link(null);
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$url_link((String) reader.nextString());
                }
            } else if (name.equals("teg")) {
                // Same null handling as the other string fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostModelRealmProxyInterface) obj).realmSet$teg(null);
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$teg((String) reader.nextString());
                }
            } else if (name.equals("like")) {
                // like cannot be null; the token is consumed and an exception thrown.
                if (reader.peek() == JsonToken.NULL) {
                    // Consuming first keeps the reader position consistent, matching the _id case.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field like to null.");
                } else {
                    ((PostModelRealmProxyInterface) obj).realmSet$like((int) reader.nextInt());
                }
            } else {
                // Names not mapped to a field have their value skipped, including nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the reader then sits after this object, ready for a caller
        // reading an array.
        reader.endObject();
        // The returned object is already managed and stored in the Realm.
        return obj;
    }

    /**
     * Brings an object into realm: objects already managed by a Realm on the same file are
     * returned as they are, and others are matched by _id when update is true, else copied into a
     * new row.
     */
    public static PostModel copyOrUpdate(Realm realm, PostModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Objects from a Realm instance on another thread are rejected first, before any path
        // comparison.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path needs no copy and is returned
        // directly.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to managed results made earlier in this call tree, so
        // shared or cyclic references resolve to one row.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        // A cache hit returns the earlier result and skips both the lookup and the copy.
        if (cachedRealmObject != null) {
            return (PostModel) cachedRealmObject;
        } else {
            PostModel realmObject = null;
            // Local flag that drops to false when no row with this _id exists, turning the update
            // into a copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(PostModel.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Looks up an existing row by the source object's _id; example: _id 42 with a row
                // holding 42 yields that row's index.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((PostModelRealmProxyInterface) object).realmGet$_id());
                if (rowIndex != Table.NO_MATCH) {
                    // The found row is wrapped in a new proxy bound to this Realm.
                    realmObject = new PostModelRealmProxy(realm.schema.getColumnInfo(PostModel.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // Cached before update runs, so any reference back to this object met during
                    // update resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No matching row, so the copy path creates one.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // Overwrites the existing row's fields from the source object.
                return update(realm, realmObject, object, cache);
            } else {
                // Creates a new row; the update flag still travels to nested ImagesList copies.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed row with the source's _id and copies every field into it, copying
     * linked ImagesList objects as needed.
     */
    public static PostModel copy(Realm realm, PostModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Returns the earlier result when this source object was already copied in this call tree.
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PostModel) cachedRealmObject;
        } else {
            // The _id is given at creation as the primary key value.
            PostModel realmObject = realm.createObject(PostModel.class, ((PostModelRealmProxyInterface) newObject).realmGet$_id());
            // Cached right after creation and before the links are copied, so a cycle through
            // images lands back on this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((PostModelRealmProxyInterface) realmObject).realmSet$_id(((PostModelRealmProxyInterface) newObject).realmGet$_id());
            ((PostModelRealmProxyInterface) realmObject).realmSet$page(((PostModelRealmProxyInterface) newObject).realmGet$page());
            ((PostModelRealmProxyInterface) realmObject).realmSet$_text(((PostModelRealmProxyInterface) newObject).realmGet$_text());
            ((PostModelRealmProxyInterface) realmObject).realmSet$_urlPhoto(((PostModelRealmProxyInterface) newObject).realmGet$_urlPhoto());
            ((PostModelRealmProxyInterface) realmObject).realmSet$_urlBigPhoto(((PostModelRealmProxyInterface) newObject).realmGet$_urlBigPhoto());

            // A null source list is skipped, so the new row keeps its empty link list.
            RealmList<ImagesList> imagesList = ((PostModelRealmProxyInterface) newObject).realmGet$images();
            // Elements are added one by one to the new row's live link list, keeping their order.
            if (imagesList != null) {
                RealmList<ImagesList> imagesRealmList = ((PostModelRealmProxyInterface) realmObject).realmGet$images();
                for (int i = 0; i < imagesList.size(); i++) {
                    ImagesList imagesItem = imagesList.get(i);
                    // An element already copied in this call tree is linked again without a second
                    // copy.
                    ImagesList cacheimages = (ImagesList) cache.get(imagesItem);
                    if (cacheimages != null) {
                        imagesRealmList.add(cacheimages);
                    } else {
                        // Uncached elements go through ImagesListRealmProxy.copyOrUpdate with the
                        // same update flag and cache.
                        imagesRealmList.add(ImagesListRealmProxy.copyOrUpdate(realm, imagesList.get(i), update, cache));
                    }
                }
            }

            ((PostModelRealmProxyInterface) realmObject).realmSet$group_text(((PostModelRealmProxyInterface) newObject).realmGet$group_text());
            ((PostModelRealmProxyInterface) realmObject).realmSet$group_id(((PostModelRealmProxyInterface) newObject).realmGet$group_id());
            ((PostModelRealmProxyInterface) realmObject).realmSet$group_url(((PostModelRealmProxyInterface) newObject).realmGet$group_url());
            ((PostModelRealmProxyInterface) realmObject).realmSet$post_date(((PostModelRealmProxyInterface) newObject).realmGet$post_date());
            ((PostModelRealmProxyInterface) realmObject).realmSet$post_price(((PostModelRealmProxyInterface) newObject).realmGet$post_price());
            ((PostModelRealmProxyInterface) realmObject).realmSet$root_text(((PostModelRealmProxyInterface) newObject).realmGet$root_text());
            ((PostModelRealmProxyInterface) realmObject).realmSet$url_link(((PostModelRealmProxyInterface) newObject).realmGet$url_link());
            ((PostModelRealmProxyInterface) realmObject).realmSet$teg(((PostModelRealmProxyInterface) newObject).realmGet$teg());
            ((PostModelRealmProxyInterface) realmObject).realmSet$like(((PostModelRealmProxyInterface) newObject).realmGet$like());
            return realmObject;
        }
    }

    /**
     * Writes one object into a new row through native table calls and returns its row index; it
     * never looks for an existing row with the same _id.
     */
    public static long insert(Realm realm, PostModel object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PostModel.class);
        // Native table handle, reused by every native setter below.
        long tableNativePtr = table.getNativeTablePointer();
        // Column indices come from the schema's shared info, not from a proxy.
        PostModelColumnInfo columnInfo = (PostModelColumnInfo) realm.schema.getColumnInfo(PostModel.class);
        // Appends one empty row; its index becomes the target of every write below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before the links are written so nested inserts that lead back to this object
        // reuse this row index.
        cache.put(object, rowIndex);
        // The primary key is written as a plain long, with no uniqueness check at this level.
        Table.nativeSetLong(tableNativePtr, columnInfo._idIndex, rowIndex, ((PostModelRealmProxyInterface) object).realmGet$_id());
        String realmGet$page = ((PostModelRealmProxyInterface) object).realmGet$page();
        // Null strings are skipped, so those columns keep whatever the empty row started with.
        if (realmGet$page != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageIndex, rowIndex, realmGet$page);
        }
        String realmGet$_text = ((PostModelRealmProxyInterface) object).realmGet$_text();
        if (realmGet$_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._textIndex, rowIndex, realmGet$_text);
        }
        String realmGet$_urlPhoto = ((PostModelRealmProxyInterface) object).realmGet$_urlPhoto();
        if (realmGet$_urlPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._urlPhotoIndex, rowIndex, realmGet$_urlPhoto);
        }
        String realmGet$_urlBigPhoto = ((PostModelRealmProxyInterface) object).realmGet$_urlBigPhoto();
        if (realmGet$_urlBigPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._urlBigPhotoIndex, rowIndex, realmGet$_urlBigPhoto);
        }

        // A null list writes no links at all, leaving the new row's list empty.
        RealmList<ImagesList> imagesList = ((PostModelRealmProxyInterface) object).realmGet$images();
        if (imagesList != null) {
            // Opens a native handle on this row's link list; it is closed after the loop.
            long imagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
            for (ImagesList imagesItem : imagesList) {
                // Elements already inserted in this call tree are linked by their cached row
                // index.
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    // Uncached elements are inserted first through ImagesListRealmProxy.insert,
                    // which returns their row index.
                    cacheItemIndeximages = ImagesListRealmProxy.insert(realm, imagesItem, cache);
                }
                // Appends a link to that ImagesList row, keeping list order.
                LinkView.nativeAdd(imagesNativeLinkViewPtr, cacheItemIndeximages);
            }
            // Releases the native link view handle opened above.
            LinkView.nativeClose(imagesNativeLinkViewPtr);
        }
        // group_text and the string columns after it follow the same skip-on-null rule.
        String realmGet$group_text = ((PostModelRealmProxyInterface) object).realmGet$group_text();
        if (realmGet$group_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_textIndex, rowIndex, realmGet$group_text);
        }
        String realmGet$group_id = ((PostModelRealmProxyInterface) object).realmGet$group_id();
        if (realmGet$group_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_idIndex, rowIndex, realmGet$group_id);
        }
        String realmGet$group_url = ((PostModelRealmProxyInterface) object).realmGet$group_url();
        if (realmGet$group_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_urlIndex, rowIndex, realmGet$group_url);
        }
        String realmGet$post_date = ((PostModelRealmProxyInterface) object).realmGet$post_date();
        if (realmGet$post_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_dateIndex, rowIndex, realmGet$post_date);
        }
        String realmGet$post_price = ((PostModelRealmProxyInterface) object).realmGet$post_price();
        if (realmGet$post_price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_priceIndex, rowIndex, realmGet$post_price);
        }
        String realmGet$root_text = ((PostModelRealmProxyInterface) object).realmGet$root_text();
        if (realmGet$root_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.root_textIndex, rowIndex, realmGet$root_text);
        }
        String realmGet$url_link = ((PostModelRealmProxyInterface) object).realmGet$url_link();
        if (realmGet$url_link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.url_linkIndex, rowIndex, realmGet$url_link);
        }
        String realmGet$teg = ((PostModelRealmProxyInterface) object).realmGet$teg();
        if (realmGet$teg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tegIndex, rowIndex, realmGet$teg);
        }
        // like is always written, since the int cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.likeIndex, rowIndex, ((PostModelRealmProxyInterface) object).realmGet$like());
        // Returns the new row index, which is also the value cached for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: appends one row per object not yet in the cache, with the same
     * null-skipping rules.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PostModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        PostModelColumnInfo columnInfo = (PostModelColumnInfo) realm.schema.getColumnInfo(PostModel.class);
        // Reused for each object; holds the row of the most recent insert.
        long rowIndex = Table.NO_MATCH;
        PostModel object;
        // Every element must be a PostModel, or the cast below throws ClassCastException.
        while (objects.hasNext()) {
            object = (PostModel) objects.next();
            // Objects already inserted, such as ones reached earlier through another object's
            // links, are skipped.
            if(!cache.containsKey(object)) {
                // A fresh row for this object; as in the single insert, no _id lookup is done.
                rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                // Cached before links are written, for the same cycle handling as the single
                // insert.
                cache.put(object, rowIndex);
                // Primary key written as a plain long.
                Table.nativeSetLong(tableNativePtr, columnInfo._idIndex, rowIndex, ((PostModelRealmProxyInterface) object).realmGet$_id());
                String realmGet$page = ((PostModelRealmProxyInterface) object).realmGet$page();
                // Null strings are skipped, leaving the new row's initial values.
                if (realmGet$page != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pageIndex, rowIndex, realmGet$page);
                }
                String realmGet$_text = ((PostModelRealmProxyInterface) object).realmGet$_text();
                if (realmGet$_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._textIndex, rowIndex, realmGet$_text);
                }
                String realmGet$_urlPhoto = ((PostModelRealmProxyInterface) object).realmGet$_urlPhoto();
                if (realmGet$_urlPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._urlPhotoIndex, rowIndex, realmGet$_urlPhoto);
                }
                String realmGet$_urlBigPhoto = ((PostModelRealmProxyInterface) object).realmGet$_urlBigPhoto();
                if (realmGet$_urlBigPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._urlBigPhotoIndex, rowIndex, realmGet$_urlBigPhoto);
                }

                RealmList<ImagesList> imagesList = ((PostModelRealmProxyInterface) object).realmGet$images();
                // A null list writes no links.
                if (imagesList != null) {
                    // Opens this row's link list, closed after the loop.
                    long imagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
                    for (ImagesList imagesItem : imagesList) {
                        // Cached elements are linked by their recorded row.
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            // Uncached elements are inserted first.
                            cacheItemIndeximages = ImagesListRealmProxy.insert(realm, imagesItem, cache);
                        }
                        // Appends the link in list order.
                        LinkView.nativeAdd(imagesNativeLinkViewPtr, cacheItemIndeximages);
                    }
                    // Releases the native handle for this row.
                    LinkView.nativeClose(imagesNativeLinkViewPtr);
                }
                String realmGet$group_text = ((PostModelRealmProxyInterface) object).realmGet$group_text();
                // Remaining strings follow the skip-on-null rule.
                if (realmGet$group_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_textIndex, rowIndex, realmGet$group_text);
                }
                String realmGet$group_id = ((PostModelRealmProxyInterface) object).realmGet$group_id();
                if (realmGet$group_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_idIndex, rowIndex, realmGet$group_id);
                }
                String realmGet$group_url = ((PostModelRealmProxyInterface) object).realmGet$group_url();
                if (realmGet$group_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_urlIndex, rowIndex, realmGet$group_url);
                }
                String realmGet$post_date = ((PostModelRealmProxyInterface) object).realmGet$post_date();
                if (realmGet$post_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.post_dateIndex, rowIndex, realmGet$post_date);
                }
                String realmGet$post_price = ((PostModelRealmProxyInterface) object).realmGet$post_price();
                if (realmGet$post_price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.post_priceIndex, rowIndex, realmGet$post_price);
                }
                String realmGet$root_text = ((PostModelRealmProxyInterface) object).realmGet$root_text();
                if (realmGet$root_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.root_textIndex, rowIndex, realmGet$root_text);
                }
                String realmGet$url_link = ((PostModelRealmProxyInterface) object).realmGet$url_link();
                if (realmGet$url_link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.url_linkIndex, rowIndex, realmGet$url_link);
                }
                String realmGet$teg = ((PostModelRealmProxyInterface) object).realmGet$teg();
                if (realmGet$teg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tegIndex, rowIndex, realmGet$teg);
                }
                // like is written without a null check.
                Table.nativeSetLong(tableNativePtr, columnInfo.likeIndex, rowIndex, ((PostModelRealmProxyInterface) object).realmGet$like());
            }
        }
    }

    /**
     * Writes an object to the row with the same _id if one exists, else to a new row, then sets
     * every field, writing nulls explicitly and replacing the whole link list.
     */
    public static long insertOrUpdate(Realm realm, PostModel object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PostModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        PostModelColumnInfo columnInfo = (PostModelColumnInfo) realm.schema.getColumnInfo(PostModel.class);
        // Primary key column index, used for both the lookup and the key write.
        long pkColumnIndex = table.getPrimaryKey();
        // NO_MATCH until the lookup below finds a row.
        long rowIndex = Table.NO_MATCH;
        // The primitive _id is boxed into a Long here.
        Long primaryKeyValue = ((PostModelRealmProxyInterface) object).realmGet$_id();
        // The null check guards the lookup; the value comes from a primitive long.
        if (primaryKeyValue != null) {
            // Example: _id 42 matching an existing row returns that row's index, so the row is
            // overwritten instead of duplicated.
            rowIndex = table.findFirstLong(pkColumnIndex, ((PostModelRealmProxyInterface) object).realmGet$_id());
        }
        // No match: a new empty row is appended.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                // The key is written straight away on the new row.
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((PostModelRealmProxyInterface) object).realmGet$_id());
            }
        }
        // Cached before links are processed so cycles through images reuse this row.
        cache.put(object, rowIndex);
        // _id is written again for both new and reused rows.
        Table.nativeSetLong(tableNativePtr, columnInfo._idIndex, rowIndex, ((PostModelRealmProxyInterface) object).realmGet$_id());
        // Unlike insert, a null string is written explicitly, so the reused row's old value is
        // erased.
        String realmGet$page = ((PostModelRealmProxyInterface) object).realmGet$page();
        if (realmGet$page != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageIndex, rowIndex, realmGet$page);
        } else {
            // Clears the column when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.pageIndex, rowIndex);
        }
        // Same write-or-clear rule for _text.
        String realmGet$_text = ((PostModelRealmProxyInterface) object).realmGet$_text();
        if (realmGet$_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._textIndex, rowIndex, realmGet$_text);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._textIndex, rowIndex);
        }
        // Same write-or-clear rule for _urlPhoto.
        String realmGet$_urlPhoto = ((PostModelRealmProxyInterface) object).realmGet$_urlPhoto();
        if (realmGet$_urlPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._urlPhotoIndex, rowIndex, realmGet$_urlPhoto);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._urlPhotoIndex, rowIndex);
        }
        // Same write-or-clear rule for _urlBigPhoto.
        String realmGet$_urlBigPhoto = ((PostModelRealmProxyInterface) object).realmGet$_urlBigPhoto();
        if (realmGet$_urlBigPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._urlBigPhotoIndex, rowIndex, realmGet$_urlBigPhoto);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._urlBigPhotoIndex, rowIndex);
        }

        // The link list handle is opened in every case, not only when the object has images.
        long imagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
        // Existing links are removed first, so a null or empty source list leaves the row with no
        // links.
        LinkView.nativeClear(imagesNativeLinkViewPtr);
        RealmList<ImagesList> imagesList = ((PostModelRealmProxyInterface) object).realmGet$images();
        // A null list adds nothing after the clear.
        if (imagesList != null) {
            for (ImagesList imagesItem : imagesList) {
                // Elements handled earlier in this call tree reuse their cached row index.
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    // Uncached elements go through ImagesListRealmProxy.insertOrUpdate, so they
                    // too can reuse rows with matching keys.
                    cacheItemIndeximages = ImagesListRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                }
                // Appends in source order.
                LinkView.nativeAdd(imagesNativeLinkViewPtr, cacheItemIndeximages);
            }
        }
        // Closed outside the null check because the handle is opened for every object.
        LinkView.nativeClose(imagesNativeLinkViewPtr);

        // Remaining strings follow the write-or-clear rule.
        String realmGet$group_text = ((PostModelRealmProxyInterface) object).realmGet$group_text();
        if (realmGet$group_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_textIndex, rowIndex, realmGet$group_text);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.group_textIndex, rowIndex);
        }
        String realmGet$group_id = ((PostModelRealmProxyInterface) object).realmGet$group_id();
        if (realmGet$group_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_idIndex, rowIndex, realmGet$group_id);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.group_idIndex, rowIndex);
        }
        String realmGet$group_url = ((PostModelRealmProxyInterface) object).realmGet$group_url();
        if (realmGet$group_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_urlIndex, rowIndex, realmGet$group_url);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.group_urlIndex, rowIndex);
        }
        String realmGet$post_date = ((PostModelRealmProxyInterface) object).realmGet$post_date();
        if (realmGet$post_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_dateIndex, rowIndex, realmGet$post_date);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.post_dateIndex, rowIndex);
        }
        String realmGet$post_price = ((PostModelRealmProxyInterface) object).realmGet$post_price();
        if (realmGet$post_price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_priceIndex, rowIndex, realmGet$post_price);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.post_priceIndex, rowIndex);
        }
        String realmGet$root_text = ((PostModelRealmProxyInterface) object).realmGet$root_text();
        if (realmGet$root_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.root_textIndex, rowIndex, realmGet$root_text);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.root_textIndex, rowIndex);
        }
        String realmGet$url_link = ((PostModelRealmProxyInterface) object).realmGet$url_link();
        if (realmGet$url_link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.url_linkIndex, rowIndex, realmGet$url_link);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.url_linkIndex, rowIndex);
        }
        String realmGet$teg = ((PostModelRealmProxyInterface) object).realmGet$teg();
        if (realmGet$teg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tegIndex, rowIndex, realmGet$teg);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tegIndex, rowIndex);
        }
        // like is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.likeIndex, rowIndex, ((PostModelRealmProxyInterface) object).realmGet$like());
        // Returns the reused or new row index.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, applying the single-object rules to each object not already in
     * the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PostModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        PostModelColumnInfo columnInfo = (PostModelColumnInfo) realm.schema.getColumnInfo(PostModel.class);
        // Primary key column index, read once for the whole batch.
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        PostModel object;
        // Every element must be a PostModel, or the cast throws.
        while (objects.hasNext()) {
            object = (PostModel) objects.next();
            // Objects already written in this call tree are skipped, so a duplicate in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                // Reset for each object so a previous object's row is never reused by mistake.
                rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((PostModelRealmProxyInterface) object).realmGet$_id();
                // The boxed _id comes from a primitive, so the lookup always runs here.
                if (primaryKeyValue != null) {
                    // Looks up the row holding this _id.
                    rowIndex = table.findFirstLong(pkColumnIndex, ((PostModelRealmProxyInterface) object).realmGet$_id());
                }
                // No row with this _id: append one and write the key.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((PostModelRealmProxyInterface) object).realmGet$_id());
                    }
                }
                // Cached before links, as in the single-object form.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo._idIndex, rowIndex, ((PostModelRealmProxyInterface) object).realmGet$_id());
                // Strings are written or cleared, never skipped, so old values are replaced.
                String realmGet$page = ((PostModelRealmProxyInterface) object).realmGet$page();
                if (realmGet$page != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pageIndex, rowIndex, realmGet$page);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pageIndex, rowIndex);
                }
                String realmGet$_text = ((PostModelRealmProxyInterface) object).realmGet$_text();
                if (realmGet$_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._textIndex, rowIndex, realmGet$_text);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._textIndex, rowIndex);
                }
                String realmGet$_urlPhoto = ((PostModelRealmProxyInterface) object).realmGet$_urlPhoto();
                if (realmGet$_urlPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._urlPhotoIndex, rowIndex, realmGet$_urlPhoto);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._urlPhotoIndex, rowIndex);
                }
                String realmGet$_urlBigPhoto = ((PostModelRealmProxyInterface) object).realmGet$_urlBigPhoto();
                if (realmGet$_urlBigPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._urlBigPhotoIndex, rowIndex, realmGet$_urlBigPhoto);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._urlBigPhotoIndex, rowIndex);
                }

                // Opened for every object so the list can be cleared even when the source has no
                // images.
                long imagesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imagesIndex, rowIndex);
                // Clears existing links before adding the new ones.
                LinkView.nativeClear(imagesNativeLinkViewPtr);
                RealmList<ImagesList> imagesList = ((PostModelRealmProxyInterface) object).realmGet$images();
                if (imagesList != null) {
                    for (ImagesList imagesItem : imagesList) {
                        // Cached elements reuse their row index.
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            // Uncached elements are written with insertOrUpdate.
                            cacheItemIndeximages = ImagesListRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                        }
                        LinkView.nativeAdd(imagesNativeLinkViewPtr, cacheItemIndeximages);
                    }
                }
                // Releases this object's link view handle.
                LinkView.nativeClose(imagesNativeLinkViewPtr);

                // Remaining strings are written or cleared.
                String realmGet$group_text = ((PostModelRealmProxyInterface) object).realmGet$group_text();
                if (realmGet$group_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_textIndex, rowIndex, realmGet$group_text);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.group_textIndex, rowIndex);
                }
                String realmGet$group_id = ((PostModelRealmProxyInterface) object).realmGet$group_id();
                if (realmGet$group_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_idIndex, rowIndex, realmGet$group_id);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.group_idIndex, rowIndex);
                }
                String realmGet$group_url = ((PostModelRealmProxyInterface) object).realmGet$group_url();
                if (realmGet$group_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_urlIndex, rowIndex, realmGet$group_url);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.group_urlIndex, rowIndex);
                }
                String realmGet$post_date = ((PostModelRealmProxyInterface) object).realmGet$post_date();
                if (realmGet$post_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.post_dateIndex, rowIndex, realmGet$post_date);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.post_dateIndex, rowIndex);
                }
                String realmGet$post_price = ((PostModelRealmProxyInterface) object).realmGet$post_price();
                if (realmGet$post_price != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.post_priceIndex, rowIndex, realmGet$post_price);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.post_priceIndex, rowIndex);
                }
                String realmGet$root_text = ((PostModelRealmProxyInterface) object).realmGet$root_text();
                if (realmGet$root_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.root_textIndex, rowIndex, realmGet$root_text);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.root_textIndex, rowIndex);
                }
                String realmGet$url_link = ((PostModelRealmProxyInterface) object).realmGet$url_link();
                if (realmGet$url_link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.url_linkIndex, rowIndex, realmGet$url_link);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.url_linkIndex, rowIndex);
                }
                String realmGet$teg = ((PostModelRealmProxyInterface) object).realmGet$teg();
                if (realmGet$teg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tegIndex, rowIndex, realmGet$teg);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tegIndex, rowIndex);
                }
                // like is always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.likeIndex, rowIndex, ((PostModelRealmProxyInterface) object).realmGet$like());
            }
        }
    }

    /**
     * Builds a plain PostModel holding a snapshot of realmObject's fields, following images links
     * down to maxDepth levels and reusing copies via the cache.
     */
    public static PostModel createDetachedCopy(PostModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null object, null is returned; the caller then stores
        // null in place of that element.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry records the copy and the shallowest depth at which it was filled.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        PostModel unmanagedObject;
        if (cachedObject != null) {
            // A copy already filled at this depth or shallower is returned as is, since it already
            // holds at least as many levels.
            if (currentDepth >= cachedObject.minDepth) {
                return (PostModel) cachedObject.object;
            }
            // Reached earlier at a deeper level: the same object is refilled from here so it gains
            // the missing levels, and minDepth is lowered. Example: first at depth 2 with maxDepth
            // 2 gives null images; reached again at depth 0, it is refilled with its images.
            unmanagedObject = (PostModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a plain PostModel is created and cached with the current depth.
            unmanagedObject = new PostModel();
            // Cached before the fields are copied, so a cycle back to this object returns this
            // copy instead of recursing forever.
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        }
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$_id(((PostModelRealmProxyInterface) realmObject).realmGet$_id());
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$page(((PostModelRealmProxyInterface) realmObject).realmGet$page());
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$_text(((PostModelRealmProxyInterface) realmObject).realmGet$_text());
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$_urlPhoto(((PostModelRealmProxyInterface) realmObject).realmGet$_urlPhoto());
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$_urlBigPhoto(((PostModelRealmProxyInterface) realmObject).realmGet$_urlBigPhoto());
        // At the depth limit the list is set to null, not to an empty list, so callers can tell
        // "not loaded" from "no images".
        if (currentDepth == maxDepth) {
            ((PostModelRealmProxyInterface) unmanagedObject).realmSet$images(null);
        } else {
            // Managed source list, read element by element.
            RealmList<ImagesList> managedimagesList = ((PostModelRealmProxyInterface) realmObject).realmGet$images();
            // A new plain list, assigned to the copy before it is filled.
            RealmList<ImagesList> unmanagedimagesList = new RealmList();
            ((PostModelRealmProxyInterface) unmanagedObject).realmSet$images(unmanagedimagesList);
            // Children are copied one level deeper; example: at depth 0 with maxDepth 1, children
            // are copied at depth 1 and their own links are cut off.
            int nextDepth = currentDepth + 1;
            // Size read once; the loop copies exactly that many elements.
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                // Each child goes through ImagesListRealmProxy's own detached copy with the shared
                // cache.
                ImagesList item = ImagesListRealmProxy.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$group_text(((PostModelRealmProxyInterface) realmObject).realmGet$group_text());
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$group_id(((PostModelRealmProxyInterface) realmObject).realmGet$group_id());
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$group_url(((PostModelRealmProxyInterface) realmObject).realmGet$group_url());
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$post_date(((PostModelRealmProxyInterface) realmObject).realmGet$post_date());
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$post_price(((PostModelRealmProxyInterface) realmObject).realmGet$post_price());
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$root_text(((PostModelRealmProxyInterface) realmObject).realmGet$root_text());
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$url_link(((PostModelRealmProxyInterface) realmObject).realmGet$url_link());
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$teg(((PostModelRealmProxyInterface) realmObject).realmGet$teg());
        ((PostModelRealmProxyInterface) unmanagedObject).realmSet$like(((PostModelRealmProxyInterface) realmObject).realmGet$like());
        // The returned copy is unmanaged; later changes to the managed row do not reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of a managed row except _id with the new object's values, since the
     * row was matched on that _id.
     */
    static PostModel update(Realm realm, PostModel realmObject, PostModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((PostModelRealmProxyInterface) realmObject).realmSet$page(((PostModelRealmProxyInterface) newObject).realmGet$page());
        ((PostModelRealmProxyInterface) realmObject).realmSet$_text(((PostModelRealmProxyInterface) newObject).realmGet$_text());
        ((PostModelRealmProxyInterface) realmObject).realmSet$_urlPhoto(((PostModelRealmProxyInterface) newObject).realmGet$_urlPhoto());
        ((PostModelRealmProxyInterface) realmObject).realmSet$_urlBigPhoto(((PostModelRealmProxyInterface) newObject).realmGet$_urlBigPhoto());
        // Source list, which may be null.
        RealmList<ImagesList> imagesList = ((PostModelRealmProxyInterface) newObject).realmGet$images();
        // Live link list of the managed row.
        RealmList<ImagesList> imagesRealmList = ((PostModelRealmProxyInterface) realmObject).realmGet$images();
        // Cleared first, so the result holds exactly the source's elements, or none when the
        // source list is null.
        imagesRealmList.clear();
        if (imagesList != null) {
            for (int i = 0; i < imagesList.size(); i++) {
                ImagesList imagesItem = imagesList.get(i);
                // An element already handled in this call tree is linked again without another
                // copy.
                ImagesList cacheimages = (ImagesList) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesRealmList.add(cacheimages);
                } else {
                    // Uncached elements go through copyOrUpdate with update forced to true, so an
                    // ImagesList with a matching key is reused.
                    imagesRealmList.add(ImagesListRealmProxy.copyOrUpdate(realm, imagesList.get(i), true, cache));
                }
            }
        }
        ((PostModelRealmProxyInterface) realmObject).realmSet$group_text(((PostModelRealmProxyInterface) newObject).realmGet$group_text());
        ((PostModelRealmProxyInterface) realmObject).realmSet$group_id(((PostModelRealmProxyInterface) newObject).realmGet$group_id());
        ((PostModelRealmProxyInterface) realmObject).realmSet$group_url(((PostModelRealmProxyInterface) newObject).realmGet$group_url());
        ((PostModelRealmProxyInterface) realmObject).realmSet$post_date(((PostModelRealmProxyInterface) newObject).realmGet$post_date());
        ((PostModelRealmProxyInterface) realmObject).realmSet$post_price(((PostModelRealmProxyInterface) newObject).realmGet$post_price());
        ((PostModelRealmProxyInterface) realmObject).realmSet$root_text(((PostModelRealmProxyInterface) newObject).realmGet$root_text());
        ((PostModelRealmProxyInterface) realmObject).realmSet$url_link(((PostModelRealmProxyInterface) newObject).realmGet$url_link());
        ((PostModelRealmProxyInterface) realmObject).realmSet$teg(((PostModelRealmProxyInterface) newObject).realmGet$teg());
        ((PostModelRealmProxyInterface) realmObject).realmSet$like(((PostModelRealmProxyInterface) newObject).realmGet$like());
        // Returns the same managed object that was passed in.
        return realmObject;
    }

    /**
     * Builds a one-line summary of all fields in column order; it reads from the row, so the
     * result reflects current stored values.
     */
    @Override
    public String toString() {
        // A deleted or closed object prints a fixed marker instead of reading a row that is no
        // longer there.
        if (!RealmObject.isValid(this)) return "Invalid object";
        // Each field is written as {name:value}, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("PostModel = [");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{page:");
        // Null strings print as the word null.
        stringBuilder.append(realmGet$page() != null ? realmGet$page() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_text:");
        stringBuilder.append(realmGet$_text() != null ? realmGet$_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_urlPhoto:");
        stringBuilder.append(realmGet$_urlPhoto() != null ? realmGet$_urlPhoto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_urlBigPhoto:");
        stringBuilder.append(realmGet$_urlBigPhoto() != null ? realmGet$_urlBigPhoto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        // The images list is shown by element count only, not by content.
        stringBuilder.append("RealmList<ImagesList>[").append(realmGet$images().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_text:");
        stringBuilder.append(realmGet$group_text() != null ? realmGet$group_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_id:");
        stringBuilder.append(realmGet$group_id() != null ? realmGet$group_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_url:");
        stringBuilder.append(realmGet$group_url() != null ? realmGet$group_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_date:");
        stringBuilder.append(realmGet$post_date() != null ? realmGet$post_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_price:");
        stringBuilder.append(realmGet$post_price() != null ? realmGet$post_price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{root_text:");
        stringBuilder.append(realmGet$root_text() != null ? realmGet$root_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url_link:");
        stringBuilder.append(realmGet$url_link() != null ? realmGet$url_link() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teg:");
        stringBuilder.append(realmGet$teg() != null ? realmGet$teg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{like:");
        // like prints as a plain number.
        stringBuilder.append(realmGet$like());
        stringBuilder.append("}");
        // Closes the outer bracket opened in the header.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives framework code access to the Realm and row this proxy is bound to.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        // The same state object for the proxy's lifetime; the row inside it is what the accessors
        // use.
        return proxyState;
    }

    /**
     * Hashes by Realm path, table name and row index, matching the three values equals compares,
     * so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        // Requires a bound Realm; an unbound proxy would fail here.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        // Row index within the table, the part that tells one object from another in the same
        // table.
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and mixes in each part with factor 31.
        int result = 17;
        // A null path contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; example: index 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        // Two proxies for the same row of the same file produce the same value.
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference is equal without reading any row.
        if (this == o) return true;
        // Requires the exact same class, so a plain PostModel never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        // Safe cast, since the classes were just found to match.
        PostModelRealmProxy aPostModel = (PostModelRealmProxy)o;

        // Paths are compared null-safely, so two null paths count as equal.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPostModel.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Table names are compared the same null-safe way.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPostModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the row index must match.
        if (proxyState.getRow$realm().getIndex() != aPostModel.proxyState.getRow$realm().getIndex()) return false;

        // All three parts matched.
        return true;
    }

}
