/*
 * Opens or creates the SQLite file lookali.db with one table, teg, whose columns are named by the
 * public constants that PostDB uses; getInstance hands out one helper built on the application
 * context.
 */
package com.galrotix.apache.searchali.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local bookmarks database. Table "teg" holds one row per bookmarked post; ScrollingActivity
 * and RecyclerViewFragmentTeg read it per tag, PostDB writes it.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "lookali.db";
    /**
     * Raising this number makes onUpgrade drop and rebuild the table on next open, deleting every
     * stored bookmark.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_TEG = "teg";
    public static final String FIELD_ID_ITEM = "FIELD_ID_ITEM";
    public static final String FIELD_TEXT = "FIELD_TEXT";
    public static final String FIELD_URL_PHOTO = "FIELD_URL_PHOTO";
    public static final String FIELD_PRICE = "FIELD_PRICE";
    public static final String FIELD_GROUP = "FIELD_GROUP";
    public static final String FIELD_GROUP_URL = "FIELD_GROUP_URL";
    /**
     * JSON array of the post's image URLs, as PostModel.setImagesFromJson reads it.
     */
    public static final String FIELD_PHOTO_LIST = "FIELD_PHOTO_LIST";
    public static final String FIELD_URL = "FIELD_URL";
    public static final String FIELD_TEG = "FIELD_TEG";

    private static DataBaseHelper instance;

    public static synchronized DataBaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the helper does not hold onto the activity that
            // first asked for it.
            instance = new DataBaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id autoincrements in insertion order, which getLikes relies on for its newest-first
        // sort; FIELD_ID_ITEM carries no unique constraint.
        db.execSQL("CREATE TABLE " + TABLE_TEG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + FIELD_ID_ITEM + " INTEGER, " + FIELD_TEXT + " TEXT, " + FIELD_URL_PHOTO + " TEXT, "
                + FIELD_PRICE + " TEXT, " + FIELD_GROUP + " TEXT, " + FIELD_GROUP_URL + " TEXT, "
                + FIELD_PHOTO_LIST + " TEXT, " + FIELD_URL + " TEXT, " + FIELD_TEG + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades keep no data: the table is simply recreated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEG);
        onCreate(db);
    }
}
