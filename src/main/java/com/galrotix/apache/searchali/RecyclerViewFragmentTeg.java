/*
 * Shows the locally bookmarked posts for one tag, read from the SQLite table teg rather than from
 * the network. onCreateView reads the tag from the lookali preferences, binds the adapter to
 * mContentItems and calls onRefresh, which refills that list through loadTeg and notifies the
 * adapter. The adapter holds a reference to the same list, so loadTeg clears and refills it in
 * place instead of replacing it. Refreshing runs synchronously on the UI thread.
 */
package com.galrotix.apache.searchali;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.galrotix.apache.searchali.database.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewFragmentTeg extends android.support.v4.app.Fragment implements
        SwipyRefreshLayout.OnRefreshListener, GestureDetector.OnDoubleTapListener  {
    public static final String ROOT_TEG = "TEG_FRAGMENT";
    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    SwipyRefreshLayout mSwipeRefreshLayout;
    private List<PostModel> mContentItems = new ArrayList<>();
    /**
     * The tag whose bookmarks are shown; when it is empty, nothing is loaded.
     */
    private String TEG_LIST = "";

    public RecyclerViewFragmentTeg() {
        // The fragment is retained across configuration changes, so the list and tag are kept
        // while the view is rebuilt.
        setRetainInstance(true);
    }

    public void onUpdateView() {
        Log.d("LOOKTEG", "onUpdateView main");
    }

    public static RecyclerViewFragmentTeg newInstance() {
        return new RecyclerViewFragmentTeg();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);

            mSwipeRefreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.refresh);
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);

            mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            //Setup LayoutManager
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());



            mRecyclerView.setLayoutManager(layoutManager);

            // The tag is read again each time the view is created, defaulting to Home when the key
            // is absent.
            TEG_LIST = getActivity().getSharedPreferences("lookali", Context.MODE_PRIVATE).getString("teg", "Home");
            Log.d("LOOKTEG", "************* TEG_LIST **************** :" + TEG_LIST);


            // onRefresh below loads the tag's bookmarks into the adapter.
            mAdapter = new BaseRecyclerViewAdapter(getContext(), mContentItems, "teglist");
        mRecyclerView.setAdapter(mAdapter);

        // This also runs when the view is rebuilt, so the list always matches the tag just read.
        onRefresh(SwipyRefreshLayoutDirection.TOP);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Clearing first means a tag with no rows leaves the list empty rather than stale; each call
     * opens a new helper and closes the database when done.
     */
    public void loadTeg() {
        Log.d("LOOKTEG", "************* loadTeg **************** ");
        mContentItems.clear();
        SQLiteDatabase db = new DataBaseHelper(getContext()).getReadableDatabase();

        String query = "SELECT * FROM teg WHERE FIELD_TEG = ? ";
        // The tag is passed as a bound argument, so quotes in it need no escaping; with no ORDER
        // BY, rows come in whatever order SQLite returns.
        Cursor cursor = db.rawQuery(query, new String[]{TEG_LIST});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {


            do {
                PostModel post = new PostModel();
                // The post ID is read from FIELD_ID_ITEM as an int, not from the table's own _id.
                post.set_id(cursor.getInt(cursor.getColumnIndex("FIELD_ID_ITEM")));
                post.set_text(cursor.getString(cursor.getColumnIndex("FIELD_TEXT")));
                post.set_urlPhoto(cursor.getString(cursor.getColumnIndex("FIELD_URL_PHOTO")));
                post.setPost_price(cursor.getString(cursor.getColumnIndex("FIELD_PRICE")));
                post.setGroup_text(cursor.getString(cursor.getColumnIndex("FIELD_GROUP")));
                post.setGroup_url(cursor.getString(cursor.getColumnIndex("FIELD_GROUP_URL")));
                post.setImagesFromJson(cursor.getString(cursor.getColumnIndex("FIELD_PHOTO_LIST")));
                post.setUrl(cursor.getString(cursor.getColumnIndex("FIELD_URL")));
                post.setTeg(cursor.getString(cursor.getColumnIndex("FIELD_TEG")));
                Log.d("LOOKTEG", "URL:" + cursor.getString(cursor.getColumnIndex("FIELD_URL")));

                mContentItems.add(post);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        Log.d("LOOK", "readOnePost: " );

    }


    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // Returning false leaves the tap unhandled.
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));

        // The list comes from the local bookmarks database, so a refresh reloads it at once.
        if (!TEG_LIST.equals("")) {
            loadTeg();
        }
        // The adapter is notified even when the tag is empty, so it redraws whatever the list
        // holds.
        mAdapter.notifyDataSetChanged();
        // The spinner can stop at once because loading finished synchronously above.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
