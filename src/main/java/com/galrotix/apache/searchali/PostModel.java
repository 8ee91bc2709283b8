package com.galrotix.apache.searchali;

import io.realm.PostModelRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Realm entity for one post. Its _id is the primary key, so upserts with the same id replace the
 * stored post.
 */
public class PostModel extends RealmObject implements PostModelRealmProxyInterface {

    @PrimaryKey

    long _id;
    String _text;
    String _urlPhoto;
    String teg;
    /**
     * Indexed because posts are looked up by page.
     */
    @Index String page = "";
    String _urlBigPhoto;
    String post_price;
    String group_text;
    String group_id;
    String group_url;
    String root_text;
    String post_date;
    String url_link;

    /**
     * Starts as an empty list, so getImages() is non-null for objects built with the no-arg
     * constructor.
     */
    RealmList<ImagesList> images = new RealmList<>();
    int like = 0;

    public void setPage(String page) {
        realmSet$page(page);
    }

    /**
     * Realm needs a public no-arg constructor to create managed instances.
     */
    public PostModel(){


    }


    public PostModel(long _id, String _text, String _url) {
        this._id = _id;
        this._text = _text;
        this._urlPhoto = _url;
    }

    public PostModel(long _id, String _text, String _url, String root_price) {
        this._id = _id;
        this._text = _text;
        this._urlPhoto = _url;
        this.post_price = root_price;
    }

    public PostModel(long _id, String _text, String _url, String root_price, String group_name, String group_url, RealmList<ImagesList> img) {
        this._id = _id;
        this._text = _text;
        this._urlPhoto = _url;
        this.post_price = root_price;
        this.group_text = group_name;
        this.group_url = group_url;
        this.images = img;
    }

    public PostModel(long _id, String _text, String _url, String root_price, String group_name, String group_url, RealmList<ImagesList> img, String url) {
        this._id = _id;
        this._text = _text;
        this._urlPhoto = _url;
        this.post_price = root_price;
        this.group_text = group_name;
        this.group_url = group_url;
        this.images = img;
        this.url_link = url;
    }

    public String getPage() {
        return realmGet$page();
    }

    public int getLike() {
        return realmGet$like();
    }

    public void setLike(int like) {
        realmSet$like(like);
    }

    public String getTeg() {
        return realmGet$teg();
    }

    public void setTeg(String teg) {
        realmSet$teg(teg);
    }

    public String getUrl() {
        return realmGet$url_link();
    }

    public void setUrl(String url_link) {
        realmSet$url_link(url_link);
    }

    public String getPost_price() {
        return realmGet$post_price();
    }

    public void setPost_price(String post_price) {
        realmSet$post_price(post_price);
    }

    public String getPost_date() {
        return realmGet$post_date();
    }

    public void setPost_date(String post_date) {
        realmSet$post_date(post_date);
    }

    /**
     * Never returns null: a missing root text comes back as "".
     */
    public String getRoot_text() {
        return realmGet$root_text()!=null ? realmGet$root_text() : "";
    }

    public void setRoot_text(String root_text) {
        realmSet$root_text(root_text);
    }

    public RealmList<ImagesList> getImages() {
        return realmGet$images();
    }

    public void setImages(RealmList<ImagesList> images) {
        realmSet$images(images);
    }
    /**
     * Expects a JSON array of image URL strings and appends one ImagesList per entry without
     * clearing existing images. Malformed JSON is logged, and any entries already added stay.
     */
    public void setImagesFromJson(String scroll) {

        try {
            JSONArray photo = new JSONArray(scroll);
            for (int i = 0; i < photo.length(); i++) {
                ImagesList img = new ImagesList();
                img.setImageUrl( photo.getString(i));
                realmGet$images().add(img);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public String getText() {
        return realmGet$_text();
    }

    public long get_id() {
        return realmGet$_id();
    }

    public void set_id(long _id) {
        realmSet$_id(_id);
    }

    public String get_text() {
        return realmGet$_text();
    }

    public void set_text(String _text) {
        realmSet$_text(_text);
    }

    public String get_urlPhoto() {
        return realmGet$_urlPhoto();
    }

    public void set_urlPhoto(String _urlPhoto) {
        realmSet$_urlPhoto(_urlPhoto);
    }

    public String get_urlBigPhoto() {
        return realmGet$_urlBigPhoto();
    }

    public void set_urlBigPhoto(String _urlBigPhoto) {
        realmSet$_urlBigPhoto(_urlBigPhoto);
    }

    public String getGroup_text() {
        return realmGet$group_text();
    }

    public void setGroup_text(String group_name) {
        realmSet$group_text(group_name);
    }

    public String getGroup_id() {
        return realmGet$group_id();
    }

    public void setGroup_id(String group_id) {
        realmSet$group_id(group_id);
    }

    public String getGroup_url() {
        return realmGet$group_url();
    }

    public void setGroup_url(String group_url) {
        realmSet$group_url(group_url);
    }

    public void setText(String text) {
        realmSet$_text(text);
    }

    public String getUrlPhoto() {
        return realmGet$_urlPhoto();
    }

    public void setUrlPhoto(String urlPhoto) {
        realmSet$_urlPhoto(urlPhoto);
    }

    /**
     * The accessor pairs of PostModelRealmProxyInterface (what Realm's bytecode transformer adds).
     * Here they use the fields; a PostModelRealmProxy overrides them to use its table row.
     */
    public long realmGet$_id() { return _id; }
    public void realmSet$_id(long value) { this._id = value; }
    public String realmGet$_text() { return _text; }
    public void realmSet$_text(String value) { this._text = value; }
    public String realmGet$_urlPhoto() { return _urlPhoto; }
    public void realmSet$_urlPhoto(String value) { this._urlPhoto = value; }
    public String realmGet$teg() { return teg; }
    public void realmSet$teg(String value) { this.teg = value; }
    public String realmGet$page() { return page; }
    public void realmSet$page(String value) { this.page = value; }
    public String realmGet$_urlBigPhoto() { return _urlBigPhoto; }
    public void realmSet$_urlBigPhoto(String value) { this._urlBigPhoto = value; }
    public String realmGet$post_price() { return post_price; }
    public void realmSet$post_price(String value) { this.post_price = value; }
    public String realmGet$group_text() { return group_text; }
    public void realmSet$group_text(String value) { this.group_text = value; }
    public String realmGet$group_id() { return group_id; }
    public void realmSet$group_id(String value) { this.group_id = value; }
    public String realmGet$group_url() { return group_url; }
    public void realmSet$group_url(String value) { this.group_url = value; }
    public String realmGet$root_text() { return root_text; }
    public void realmSet$root_text(String value) { this.root_text = value; }
    public String realmGet$post_date() { return post_date; }
    public void realmSet$post_date(String value) { this.post_date = value; }
    public String realmGet$url_link() { return url_link; }
    public void realmSet$url_link(String value) { this.url_link = value; }
    public RealmList<ImagesList> realmGet$images() { return images; }
    public void realmSet$images(RealmList<ImagesList> value) { this.images = value; }
    public int realmGet$like() { return like; }
    public void realmSet$like(int value) { this.like = value; }
}
