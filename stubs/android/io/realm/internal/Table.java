// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One table of the in-memory store: typed columns and rows of cells (Long, String or LinkView).
 * Deleted rows stay as null tombstones, so row indices never change. All access synchronizes on
 * the store. The static native* methods work through handles, as the generated code expects.
 */
public class Table {

    public static final long NO_MATCH = -1;

    // Handles stand in for native pointers: a number that maps to a Table or a LinkView.
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<Long, Object>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private final ImplicitTransaction store;
    private final String name;
    private final long handle;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<RealmFieldType> columnTypes = new ArrayList<RealmFieldType>();
    private final List<Boolean> columnNullable = new ArrayList<Boolean>();
    private final List<Table> linkTargets = new ArrayList<Table>();
    private final Set<Long> searchIndices = new HashSet<Long>();
    private final List<Object[]> rows = new ArrayList<Object[]>();
    private long primaryKey = NO_MATCH;

    Table(ImplicitTransaction store, String name) {
        this.store = store;
        this.name = name;
        this.handle = register(this);
    }

    static long register(Object object) {
        long h = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(h, object);
        return h;
    }

    static Object lookup(long h) {
        Object object = HANDLES.get(h);
        if (object == null) {
            throw new IllegalStateException("Invalid handle " + h);
        }
        return object;
    }

    static void release(long h) {
        HANDLES.remove(h);
    }

    public String getName() {
        return name;
    }

    public long getNativeTablePointer() {
        return handle;
    }

    public long addColumn(RealmFieldType type, String columnName, boolean isNullable) {
        return addColumn(type, columnName, isNullable, null);
    }

    public long addColumnLink(RealmFieldType type, String columnName, Table target) {
        return addColumn(type, columnName, false, target);
    }

    private long addColumn(RealmFieldType type, String columnName, boolean isNullable, Table target) {
        synchronized (store) {
            if (columnNames.contains(columnName)) {
                throw new IllegalArgumentException("Column '" + columnName + "' already exists in " + name);
            }
            columnNames.add(columnName);
            columnTypes.add(type);
            columnNullable.add(isNullable);
            linkTargets.add(target);
            int column = columnNames.size() - 1;
            // Rows that already exist get the new column's default.
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) != null) {
                    Object[] cells = Arrays.copyOf(rows.get(i), column + 1);
                    cells[column] = defaultValue(column);
                    rows.set(i, cells);
                }
            }
            store.changed();
            return column;
        }
    }

    public long getColumnCount() {
        synchronized (store) {
            return columnNames.size();
        }
    }

    public long getColumnIndex(String columnName) {
        synchronized (store) {
            return columnNames.indexOf(columnName);
        }
    }

    public String getColumnName(long columnIndex) {
        synchronized (store) {
            return columnNames.get((int) columnIndex);
        }
    }

    public RealmFieldType getColumnType(long columnIndex) {
        synchronized (store) {
            return columnTypes.get((int) columnIndex);
        }
    }

    public boolean isColumnNullable(long columnIndex) {
        synchronized (store) {
            return columnNullable.get((int) columnIndex);
        }
    }

    public Table getLinkTarget(long columnIndex) {
        synchronized (store) {
            return linkTargets.get((int) columnIndex);
        }
    }

    /**
     * Same column names, types, nullability and link target names, in the same order.
     */
    public boolean hasSameSchema(Table other) {
        synchronized (store) {
            if (!columnNames.equals(other.columnNames) || !columnTypes.equals(other.columnTypes)
                    || !columnNullable.equals(other.columnNullable)) {
                return false;
            }
            for (int i = 0; i < linkTargets.size(); i++) {
                Table mine = linkTargets.get(i);
                Table theirs = other.linkTargets.get(i);
                if (mine != null ? theirs == null || !mine.name.equals(theirs.name) : theirs != null) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Only records the column number. No index is built, and findFirst still scans every row,
     * where Realm keeps a real index for the column.
     */
    public void addSearchIndex(long columnIndex) {
        synchronized (store) {
            searchIndices.add(columnIndex);
        }
    }

    public boolean hasSearchIndex(long columnIndex) {
        synchronized (store) {
            return searchIndices.contains(columnIndex);
        }
    }

    public void setPrimaryKey(String columnName) {
        synchronized (store) {
            long column = columnNames.indexOf(columnName);
            if (column == NO_MATCH) {
                throw new IllegalArgumentException("No column '" + columnName + "' in " + name);
            }
            primaryKey = column;
        }
    }

    public long getPrimaryKey() {
        synchronized (store) {
            return primaryKey;
        }
    }

    /**
     * Number of row slots, deleted rows included; see isAttached.
     */
    public long size() {
        // Unlike Realm, where a removed row is taken out of the table and the size drops, each
        // tombstoned slot still counts here.
        synchronized (store) {
            return rows.size();
        }
    }

    public UncheckedRow getUncheckedRow(long index) {
        return new UncheckedRow(this, index);
    }

    public long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    private long findFirst(long columnIndex, Object value) {
        synchronized (store) {
            for (int i = 0; i < rows.size(); i++) {
                Object[] cells = rows.get(i);
                if (cells != null && (value == null ? cells[(int) columnIndex] == null : value.equals(cells[(int) columnIndex]))) {
                    return i;
                }
            }
            return NO_MATCH;
        }
    }

    public long addEmptyRow() {
        synchronized (store) {
            Object[] cells = new Object[columnNames.size()];
            for (int i = 0; i < cells.length; i++) {
                cells[i] = defaultValue(i);
            }
            rows.add(cells);
            store.changed();
            return rows.size() - 1;
        }
    }

    /**
     * Adds a row holding the given primary key; refuses a key that a live row already has.
     */
    public long addEmptyRowWithPrimaryKey(Object value) {
        synchronized (store) {
            if (primaryKey == NO_MATCH) {
                throw new IllegalStateException(name + " has no primary key.");
            }
            if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                value = ((Number) value).longValue();
            }
            if (findFirst(primaryKey, value) != NO_MATCH) {
                throw new IllegalArgumentException("Primary key value already exists: " + value + " (" + name + ")");
            }
            long row = addEmptyRow();
            set(row, primaryKey, value);
            return row;
        }
    }

    /**
     * Deletes a row: the slot becomes a tombstone and every link to the row is removed.
     */
    public void remove(long rowIndex) {
        synchronized (store) {
            checkAttached(rowIndex);
            rows.set((int) rowIndex, null);
            store.removeLinksTo(this, rowIndex);
            store.changed();
        }
    }

    /**
     * Every slot is turned into a tombstone, so size() keeps its old value. Realm's clear empties
     * the table and leaves its size at 0.
     */
    void clear() {
        synchronized (store) {
            for (int i = 0; i < rows.size(); i++) {
                rows.set(i, null);
            }
            store.changed();
        }
    }

    boolean isAttached(long rowIndex) {
        synchronized (store) {
            return rowIndex >= 0 && rowIndex < rows.size() && rows.get((int) rowIndex) != null;
        }
    }

    Object get(long rowIndex, long columnIndex) {
        synchronized (store) {
            checkAttached(rowIndex);
            return rows.get((int) rowIndex)[(int) columnIndex];
        }
    }

    /**
     * The value is stored whatever the column's type. Realm's typed setters throw when the column
     * is of another type.
     */
    void set(long rowIndex, long columnIndex, Object value) {
        synchronized (store) {
            checkAttached(rowIndex);
            if (value == null && !columnNullable.get((int) columnIndex)) {
                throw new IllegalArgumentException("Column '" + columnNames.get((int) columnIndex) + "' of " + name + " is not nullable.");
            }
            rows.get((int) rowIndex)[(int) columnIndex] = value;
            store.changed();
        }
    }

    void removeLinksTo(Table table, long rowIndex) {
        for (int c = 0; c < columnTypes.size(); c++) {
            if (columnTypes.get(c) == RealmFieldType.LIST) {
                for (Object[] cells : rows) {
                    if (cells != null) {
                        ((LinkView) cells[c]).removeLinksTo(table, rowIndex);
                    }
                }
            }
        }
    }

    private void checkAttached(long rowIndex) {
        if (!isAttached(rowIndex)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted? (" + name + " row " + rowIndex + ")");
        }
    }

    private Object defaultValue(int column) {
        switch (columnTypes.get(column)) {
            case LIST:
                return new LinkView(store, linkTargets.get(column));
            case INTEGER:
                return columnNullable.get(column) ? null : (Object) 0L;
            default:
                return columnNullable.get(column) ? null : "";
        }
    }

    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        Table table = (Table) lookup(nativeTablePtr);
        synchronized (table.store) {
            long first = table.addEmptyRow();
            for (long i = 1; i < rows; i++) {
                table.addEmptyRow();
            }
            return first;
        }
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value) {
        ((Table) lookup(nativeTablePtr)).set(rowIndex, columnIndex, value);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value) {
        ((Table) lookup(nativeTablePtr)).set(rowIndex, columnIndex, value);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex) {
        ((Table) lookup(nativeTablePtr)).set(rowIndex, columnIndex, null);
    }

    /**
     * Returns a handle to the row's list; LinkView.nativeClose releases it.
     */
    public static long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex) {
        return register(((Table) lookup(nativeTablePtr)).get(rowIndex, columnIndex));
    }
}
