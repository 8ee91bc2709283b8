// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm.internal;

/**
 * One table row, as the proxies read and write it.
 */
public interface Row {

    long getLong(long columnIndex);

    void setLong(long columnIndex, long value);

    String getString(long columnIndex);

    void setString(long columnIndex, String value);

    void setNull(long columnIndex);

    LinkView getLinkList(long columnIndex);

    long getIndex();

    Table getTable();

    /**
     * False once the row has been deleted.
     */
    boolean isAttached();
}
