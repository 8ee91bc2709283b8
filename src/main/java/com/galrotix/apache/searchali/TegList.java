package com.galrotix.apache.searchali;

import io.realm.RealmObject;
import io.realm.TegListRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity for one tag of the drawer: its name (the primary key, so a reload updates it),
 * how many posts carry it, and a photo URL.
 */
public class TegList extends RealmObject implements TegListRealmProxyInterface {

    /**
     * The name is the primary key, so tags with the same name are one row.
     */
    @PrimaryKey
    String _id;
    int count;
    String url;

    public String get_id() {
        return realmGet$_id();
    }

    /**
     * The accessors go through these so that a managed proxy can override them and read its row.
     */
    public String realmGet$_id() { return _id; }
    public void realmSet$_id(String value) { this._id = value; }
    public int realmGet$count() { return count; }
    public void realmSet$count(int value) { this.count = value; }
    public String realmGet$url() { return url; }
    public void realmSet$url(String value) { this.url = value; }
}
