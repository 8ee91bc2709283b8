// Stand-in for Realm (in-memory, written for this app; the real Realm's engine is native and Android-only).
package io.realm.exceptions;

/**
 * Thrown when a stored table does not match its model class.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String message) {
        // Realm keeps the message as given and the path apart, behind getPath(); here the path is
        // appended.
        super(message + " (" + path + ")");
    }
}
