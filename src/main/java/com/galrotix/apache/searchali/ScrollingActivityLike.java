/*
 * Reuses the scrolling layout with its backdrop hidden to list bookmarks from PostDB in a vertical
 * RecyclerView; onCreate builds the view with an empty adapter and onResume fills it, so changes
 * made while the screen was hidden appear on return.
 */
package com.galrotix.apache.searchali;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.galrotix.apache.searchali.database.DataBaseHelper;
import com.galrotix.apache.searchali.database.PostDB;

import java.util.ArrayList;

/**
 * Bookmarked posts, newest first. The list is read again each time the screen is shown.
 */
public class ScrollingActivityLike extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private BaseRecyclerViewAdapterLike mAdapter;
    private PostDB postDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        findViewById(R.id.main_backdrop).setVisibility(View.GONE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        toolbar.setTitle("Закладки");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The navigation icon finishes the activity directly rather than going through
        // onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // DataBaseHelper keeps one helper per process, so every screen calling getInstance shares
        // it.
        postDB = new PostDB(DataBaseHelper.getInstance(this).getWritableDatabase());
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; onResume, which always follows onCreate, supplies the real
        // list.
        mAdapter = new BaseRecyclerViewAdapterLike(this, new ArrayList<PostModel>());
        mRecyclerView.setAdapter(mAdapter);

        FloatingActionButton myFab = (FloatingActionButton) findViewById(R.id.myFAB);
        myFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The floating button scrolls back to the newest bookmark, which getLikes puts at
                // position 0.
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getLikes runs a full query on the main thread on each resume; the whole list is replaced
        // and redrawn.
        mAdapter.setItems(postDB.getLikes());
        mAdapter.notifyDataSetChanged();
    }
}
