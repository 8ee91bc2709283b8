package com.galrotix.apache.searchali;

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
public class PostModel extends RealmObject {

    @PrimaryKey

    long _id;
    String _text;
    String _urlPhoto;
    String teg;
    /**
     * Indexed because posts are looked up by page.
     */
    @Index String page;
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
        this.page = page;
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
        return page;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getTeg() {
        return teg;
    }

    public void setTeg(String teg) {
        this.teg = teg;
    }

    public String getUrl() {
        return url_link;
    }

    public void setUrl(String url_link) {
        this.url_link = url_link;
    }

    public String getPost_price() {
        return post_price;
    }

    public void setPost_price(String post_price) {
        this.post_price = post_price;
    }

    public String getPost_date() {
        return post_date;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    /**
     * Never returns null: a missing root text comes back as "".
     */
    public String getRoot_text() {
        return root_text!=null ? root_text : "";
    }

    public void setRoot_text(String root_text) {
        this.root_text = root_text;
    }

    public RealmList<ImagesList> getImages() {
        return images;
    }

    public void setImages(RealmList<ImagesList> images) {
        this.images = images;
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
                this.images.add(img);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public String getText() {
        return _text;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String get_text() {
        return _text;
    }

    public void set_text(String _text) {
        this._text = _text;
    }

    public String get_urlPhoto() {
        return _urlPhoto;
    }

    public void set_urlPhoto(String _urlPhoto) {
        this._urlPhoto = _urlPhoto;
    }

    public String get_urlBigPhoto() {
        return _urlBigPhoto;
    }

    public void set_urlBigPhoto(String _urlBigPhoto) {
        this._urlBigPhoto = _urlBigPhoto;
    }

    public String getGroup_text() {
        return group_text;
    }

    public void setGroup_text(String group_name) {
        this.group_text = group_name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_url() {
        return group_url;
    }

    public void setGroup_url(String group_url) {
        this.group_url = group_url;
    }

    public void setText(String text) {
        this._text = text;
    }

    public String getUrlPhoto() {
        return _urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this._urlPhoto = urlPhoto;
    }
}
