// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list stored in one LIST cell: the indices of linked rows in the target table, in order.
 * Every access goes through the store's lock.
 */
public class LinkView {

    private final ImplicitTransaction store;
    private final Table target;
    private final List<Long> rows = new ArrayList<Long>();

    LinkView(ImplicitTransaction store, Table target) {
        this.store = store;
        this.target = target;
    }

    public void add(long rowIndex) {
        synchronized (store) {
            if (!target.isAttached(rowIndex)) {
                throw new IllegalArgumentException("Row " + rowIndex + " of " + target.getName() + " is not valid.");
            }
            rows.add(rowIndex);
            store.changed();
        }
    }

    public void clear() {
        synchronized (store) {
            rows.clear();
            store.changed();
        }
    }

    public long size() {
        synchronized (store) {
            return rows.size();
        }
    }

    /**
     * Index, in the target table, of the row linked at the given position.
     */
    public long getTargetRowIndex(long pos) {
        synchronized (store) {
            return rows.get((int) pos);
        }
    }

    public Table getTargetTable() {
        return target;
    }

    /**
     * Drops every link to a deleted row of the target table (caller holds the lock).
     */
    void removeLinksTo(Table table, long rowIndex) {
        if (table == target) {
            rows.removeAll(Collections.singleton(rowIndex));
        }
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        ((LinkView) Table.lookup(nativeLinkViewPtr)).add(rowIndex);
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        ((LinkView) Table.lookup(nativeLinkViewPtr)).clear();
    }

    /**
     * Releases the handle that Table.nativeGetLinkView gave out; the list itself stays.
     */
    public static void nativeClose(long nativeLinkViewPtr) {
        Table.release(nativeLinkViewPtr);
    }
}
