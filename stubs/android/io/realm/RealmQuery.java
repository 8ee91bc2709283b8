// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Conditions over one model class's table, all of which a row must meet. Field names resolve
 * through the table's columns.
 */
public class RealmQuery<E extends RealmModel> {

    final Realm realm;
    final Class<E> clazz;
    final Table table;
    private final List<Long> columns = new ArrayList<Long>();
    // A String (or null) means "equal to"; a Long means "greater than".
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        columns.add(column(fieldName, RealmFieldType.STRING));
        values.add(value);
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        columns.add(column(fieldName, RealmFieldType.INTEGER));
        values.add((long) value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<E>(this, Table.NO_MATCH, Sort.ASCENDING);
    }

    /**
     * The column of a field; type is the type it must have, or null for any sortable type.
     */
    long column(String fieldName, RealmFieldType type) {
        // Only direct field names resolve; Realm also takes linked paths such as "a.b", which here
        // throw below.
        long column = table.getColumnIndex(fieldName);
        if (column == Table.NO_MATCH) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + table.getName());
        }
        RealmFieldType actual = table.getColumnType(column);
        if (type != null ? actual != type : actual == RealmFieldType.LIST) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is of type " + actual);
        }
        return column;
    }

    /**
     * Indices of the live rows that match, sorted by the column unless it is NO_MATCH (then in
     * row order). The caller holds the store's lock.
     */
    List<Long> run(final long sortColumn, Sort sortOrder) {
        List<Long> found = new ArrayList<Long>();
        for (long i = 0; i < table.size(); i++) {
            UncheckedRow row = table.getUncheckedRow(i);
            if (row.isAttached() && matches(row)) {
                found.add(i);
            }
        }
        if (sortColumn != Table.NO_MATCH) {
            final boolean isString = table.getColumnType(sortColumn) == RealmFieldType.STRING;
            Comparator<Long> comparator = new Comparator<Long>() {
                @Override
                public int compare(Long a, Long b) {
                    UncheckedRow rowA = table.getUncheckedRow(a);
                    UncheckedRow rowB = table.getUncheckedRow(b);
                    if (!isString) {
                        return Long.compare(rowA.getLong(sortColumn), rowB.getLong(sortColumn));
                    }
                    String sA = rowA.getString(sortColumn);
                    String sB = rowB.getString(sortColumn);
                    // Nulls sort first.
                    return sA == null ? (sB == null ? 0 : -1) : (sB == null ? 1 : sA.compareTo(sB));
                }
            };
            Collections.sort(found, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(comparator) : comparator);
        }
        return found;
    }

    private boolean matches(UncheckedRow row) {
        for (int i = 0; i < columns.size(); i++) {
            long column = columns.get(i);
            Object value = values.get(i);
            if (value instanceof Long) {
                if (row.getLong(column) <= (Long) value) {
                    return false;
                }
            } else {
                String actual = row.getString(column);
                if (value == null ? actual != null : !value.equals(actual)) {
                    return false;
                }
            }
        }
        return true;
    }
}
