/*
 * A full-screen list of the bookmarked posts for one tag passed in the launching intent, with a
 * header image and a toolbar titled with the tag. onCreate reads the src and title extras, loads
 * the matching rows from the local teg table into mContentItems through loadTeg, and only then
 * creates the adapter, so no change notification is needed. The toolbar's navigation icon finishes
 * the activity, and the floating button scrolls back to the top.
 */
package com.galrotix.apache.searchali;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.galrotix.apache.searchali.database.DataBaseHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScrollingActivity extends AppCompatActivity {

    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    ImageView topImg;
    private Toolbar toolbar;
    SwipyRefreshLayout mSwipeRefreshLayout;
    private List<PostModel> mContentItems = new ArrayList<>();
    private String TEG_LIST = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        Intent intent = getIntent();
        // Image URL for the header; an empty string skips loading it with Picasso.
        String img = intent.getStringExtra("src");
        // The title extra is both the toolbar text and the tag whose rows are listed.
        final String teg = intent.getStringExtra("title");

        HashMap<String, String> eventAttributes = new HashMap<String, String>();
        eventAttributes.put("title", teg);

        topImg = (ImageView) findViewById(R.id.main_backdrop);
        if (!img.equals("")){
            Picasso.with(this).load(img).into(topImg);
        }

        toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        toolbar.setTitle(teg);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);


                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setHomeButtonEnabled(true);
            }
        }


        // The up arrow closes this activity, returning to the previous screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        //Setup LayoutManager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(layoutManager);

        TEG_LIST = getSharedPreferences("lookali", Context.MODE_PRIVATE).getString("teg", "Home");
        // The intent's tag is the value the query below uses.
        TEG_LIST = teg;
        // An empty tag skips the query and leaves the list empty.
        if (!TEG_LIST.equals("")) {
            loadTeg();
        }
        // The adapter is created after loadTeg, so it starts with the rows already in the list.
        mAdapter = new BaseRecyclerViewAdapter(this, mContentItems, "teglist");
        mRecyclerView.setAdapter(mAdapter);




        FloatingActionButton myFab = (FloatingActionButton) findViewById(R.id.myFAB);

        myFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Scrolls back to the first row with an animation.
                mRecyclerView.smoothScrollToPosition(0);
            }
        });



    }

    /**
     * Uses the same row-to-post mapping as the tag fragment, but with newest rows first and with
     * the shared helper instance.
     */
    public void loadTeg() {
        Log.d("LOOKTEG", " **********loadTeg********** ");
        mContentItems.clear();
        SQLiteDatabase db = DataBaseHelper.getInstance(this).getReadableDatabase();

        // sqlEscapeString wraps the tag in single quotes and doubles any quote inside it, so Kid's
        // becomes 'Kid''s'; rows come in descending _id order.
        String query = "SELECT * FROM teg WHERE FIELD_TEG = " + DatabaseUtils.sqlEscapeString(TEG_LIST)
                + " ORDER BY _id DESC";
        Cursor cursor = db.rawQuery(query, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                PostModel post = new PostModel();
                post.set_id(cursor.getInt(cursor.getColumnIndex("FIELD_ID_ITEM")));
                post.set_text(cursor.getString(cursor.getColumnIndex("FIELD_TEXT")));
                post.set_urlPhoto(cursor.getString(cursor.getColumnIndex("FIELD_URL_PHOTO")));
                post.setPost_price(cursor.getString(cursor.getColumnIndex("FIELD_PRICE")));
                post.setGroup_text(cursor.getString(cursor.getColumnIndex("FIELD_GROUP")));
                post.setGroup_url(cursor.getString(cursor.getColumnIndex("FIELD_GROUP_URL")));
                post.setImagesFromJson(cursor.getString(cursor.getColumnIndex("FIELD_PHOTO_LIST")));
                post.setUrl(cursor.getString(cursor.getColumnIndex("FIELD_URL")));
                post.setTeg(cursor.getString(cursor.getColumnIndex("FIELD_TEG")));

                mContentItems.add(post);
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed; the database comes from the shared helper returned by
        // getInstance.
        cursor.close();
        Log.d("LOOKTEG", "readOnePost: " );

    }

}
