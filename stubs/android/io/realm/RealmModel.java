// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm;

/**
 * Marker for classes stored in a Realm.
 */
public interface RealmModel {
}
