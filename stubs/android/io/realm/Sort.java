// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
