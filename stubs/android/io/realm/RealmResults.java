// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * A live query result: it keeps its query and sort and runs them again whenever the store has
 * changed since the last run, so it always shows what is stored now, whichever thread wrote it.
 * Elements are proxies bound to the rows and to the Realm instance of the query.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final long sortColumn;
    private final Sort sortOrder;
    private List<Long> rows;
    private long version = -1;

    RealmResults(RealmQuery<E> query, long sortColumn, Sort sortOrder) {
        this.query = query;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

    /**
     * A new live result with the same query, sorted by the field.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<E>(query, query.column(fieldName, null), sortOrder);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public E get(int location) {
        return query.realm.get(query.clazz, rows().get(location));
    }

    private List<Long> rows() {
        query.realm.checkIfValid();
        synchronized (query.realm.store) {
            // Other threads' writes show at once; in Realm they show only after this instance
            // refreshes.
            long current = query.realm.store.getVersion();
            if (current != version) {
                rows = query.run(sortColumn, sortOrder);
                version = current;
            }
            return rows;
        }
    }
}
