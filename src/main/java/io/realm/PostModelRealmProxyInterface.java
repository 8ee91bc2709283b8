/*
 * Declares a matching realmGet$ and realmSet$ method for each stored field of a post record, so
 * that Realm's code can read and write every field through one typed contract. Most fields are
 * Strings; the exceptions are listed below.
 */
package io.realm;

import com.galrotix.apache.searchali.ImagesList;

public interface PostModelRealmProxyInterface {
    public String realmGet$group_id();
    public void realmSet$group_id(String value);
    public String realmGet$group_text();
    public void realmSet$group_text(String value);
    public String realmGet$group_url();
    public void realmSet$group_url(String value);
    public String realmGet$post_date();
    public void realmSet$post_date(String value);
    /**
     * like is the only int field, and its setter takes a primitive, so it cannot hold null.
     */
    public int realmGet$like();
    public void realmSet$like(int value);
    /**
     * _id is a primitive long here, while the tag record's _id is a String.
     */
    public long realmGet$_id();
    public void realmSet$_id(long value);
    public String realmGet$_text();
    public void realmSet$_text(String value);
    public String realmGet$_urlPhoto();
    public void realmSet$_urlPhoto(String value);
    public String realmGet$_urlBigPhoto();
    public void realmSet$_urlBigPhoto(String value);
    public String realmGet$page();
    public void realmSet$page(String value);
    public String realmGet$post_price();
    public void realmSet$post_price(String value);
    public String realmGet$url_link();
    public void realmSet$url_link(String value);
    public String realmGet$root_text();
    public void realmSet$root_text(String value);
    public String realmGet$teg();
    public void realmSet$teg(String value);
    /**
     * images is a RealmList of ImagesList objects, which holds a list of linked records rather
     * than a single value.
     */
    public RealmList<ImagesList> realmGet$images();
    public void realmSet$images(RealmList<ImagesList> value);
}
