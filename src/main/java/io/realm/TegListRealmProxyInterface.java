/*
 * Declares realmGet$ and realmSet$ pairs for a tag record's int count, String _id and String url.
 */
package io.realm;

public interface TegListRealmProxyInterface {
    public int realmGet$count();
    public void realmSet$count(int value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
