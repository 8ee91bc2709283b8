// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The one in-memory store behind every Realm instance: its tables by name, and a version that
 * goes up with every change. The store object is also the lock: every table read or write, and
 * every write transaction as a whole, synchronizes on it.
 */
public class ImplicitTransaction {

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>();
    private long version;

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * Returns the named table, creating an empty one when there is none.
     */
    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    public String getPath() {
        return path;
    }

    /**
     * Changes with every write, so a query result can tell whether it must run again.
     */
    public synchronized long getVersion() {
        return version;
    }

    public synchronized void deleteAll() {
        for (Table table : tables.values()) {
            table.clear();
        }
        changed();
    }

    void changed() {
        version++;
    }

    /**
     * Removes links to a deleted row from every list cell of every table (caller holds the lock).
     */
    void removeLinksTo(Table table, long rowIndex) {
        for (Table owner : tables.values()) {
            owner.removeLinksTo(table, rowIndex);
        }
    }
}
