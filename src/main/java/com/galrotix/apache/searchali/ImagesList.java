package com.galrotix.apache.searchali;

import io.realm.ImagesListRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity for one image of a post. The URL is the primary key, so the same image is stored
 * once however many posts link to it.
 */
public class ImagesList extends RealmObject implements ImagesListRealmProxyInterface {

    @PrimaryKey
    String imageUrl;

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    /**
     * Realm proxies override these, and the getter and setter go through them, so a managed object
     * reads its row rather than the field.
     */
    public String realmGet$imageUrl() { return imageUrl; }
    public void realmSet$imageUrl(String value) { this.imageUrl = value; }
}
