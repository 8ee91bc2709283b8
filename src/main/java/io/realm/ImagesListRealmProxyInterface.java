package io.realm;

/**
 * The getter and setter pair of ImagesList's one persisted field, its primary key.
 */
public interface ImagesListRealmProxyInterface {
    /**
     * Both accessors go with the field imageUrl; keep their names paired.
     */
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
}
