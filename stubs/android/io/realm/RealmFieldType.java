// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm;

/**
 * Column types. INTEGER cells hold a Long, STRING cells a String, LIST cells a LinkView.
 */
public enum RealmFieldType {
    /**
     * Realm also has boolean, date and other types; this stub has only these three.
     */
    INTEGER,
    STRING,
    LIST
}
