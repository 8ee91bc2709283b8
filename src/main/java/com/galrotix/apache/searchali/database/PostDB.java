/*
 * Wraps a SQLiteDatabase to check, toggle and list bookmarked posts: changeLike uses getLike to
 * choose between delete and insert, and getLikes turns each row back into a PostModel with its
 * images restored from a JSON array.
 */
package com.galrotix.apache.searchali.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galrotix.apache.searchali.ImagesList;
import com.galrotix.apache.searchali.PostModel;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import static com.galrotix.apache.searchali.database.DataBaseHelper.*;

/**
 * Bookmarks of posts in the "teg" table, keyed by the post's id.
 */
public class PostDB {
    /**
     * The caller supplies the database; PostDB never opens or closes it.
     */
    private final SQLiteDatabase db;

    public PostDB(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Whether the post with this id is bookmarked.
     */
    public boolean getLike(long id) {
        // The id is bound as a parameter, so its text is never spliced into the SQL.
        Cursor cursor = db.rawQuery("SELECT _id FROM " + TABLE_TEG + " WHERE " + FIELD_ID_ITEM + " = ?",
                new String[]{String.valueOf(id)});
        try {
            // moveToFirst is true only when at least one row matches; the finally closes the
            // cursor even if reading fails.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Toggles the bookmark: removes the post when it is bookmarked, else stores its fields, its teg
     * and its image URLs.
     */
    public void changeLike(long id, PostModel post) {
        // Because insert happens only when getLike finds no row, one id keeps at most one row as
        // long as all writes go through this method; delete removes every row with that id.
        if (getLike(id)) {
            db.delete(TABLE_TEG, FIELD_ID_ITEM + " = ?", new String[]{String.valueOf(id)});
            return;
        }
        // Image URLs are flattened to a JSON string such as ["a","b"]; a post with no images
        // stores "[]".
        JSONArray photos = new JSONArray();
        for (ImagesList image : post.getImages()) {
            photos.put(image.getImageUrl());
        }
        ContentValues values = new ContentValues();
        // FIELD_ID_ITEM holds the post id as INTEGER; _id is left to SQLite.
        values.put(FIELD_ID_ITEM, id);
        values.put(FIELD_TEXT, post.get_text());
        values.put(FIELD_URL_PHOTO, post.get_urlPhoto());
        values.put(FIELD_PRICE, post.getPost_price());
        values.put(FIELD_GROUP, post.getGroup_text());
        values.put(FIELD_GROUP_URL, post.getGroup_url());
        values.put(FIELD_PHOTO_LIST, photos.toString());
        values.put(FIELD_URL, post.getUrl());
        values.put(FIELD_TEG, post.getTeg());
        db.insert(TABLE_TEG, null, values);
    }

    /**
     * Every bookmarked post, newest first.
     */
    public List<PostModel> getLikes() {
        List<PostModel> posts = new ArrayList<>();
        // Sorting by descending _id puts the latest insert first.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_TEG + " ORDER BY _id DESC", null);
        try {
            while (cursor.moveToNext()) {
                PostModel post = new PostModel();
                // Column indexes are looked up by name, so the code does not depend on column
                // order in the table.
                post.set_id(cursor.getLong(cursor.getColumnIndex(FIELD_ID_ITEM)));
                post.set_text(cursor.getString(cursor.getColumnIndex(FIELD_TEXT)));
                post.set_urlPhoto(cursor.getString(cursor.getColumnIndex(FIELD_URL_PHOTO)));
                post.setPost_price(cursor.getString(cursor.getColumnIndex(FIELD_PRICE)));
                post.setGroup_text(cursor.getString(cursor.getColumnIndex(FIELD_GROUP)));
                post.setGroup_url(cursor.getString(cursor.getColumnIndex(FIELD_GROUP_URL)));
                post.setImagesFromJson(cursor.getString(cursor.getColumnIndex(FIELD_PHOTO_LIST)));
                post.setUrl(cursor.getString(cursor.getColumnIndex(FIELD_URL)));
                post.setTeg(cursor.getString(cursor.getColumnIndex(FIELD_TEG)));
                posts.add(post);
            }
        } finally {
            cursor.close();
        }
        return posts;
    }
}
