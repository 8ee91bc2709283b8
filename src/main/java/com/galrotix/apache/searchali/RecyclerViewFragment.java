/*
 * Shows a feed of posts for one group ID in a RecyclerView, backed by a local Realm store that a
 * remote JSON endpoint fills. onCreateView binds the adapter to the Realm rows whose page equals
 * VK_GROUP_ID and then posts a top refresh. onRefresh fetches a page over OkHttp, upserts each
 * post into Realm on the callback thread, and posts back to the UI thread to stop the spinner and
 * redraw. Subclasses change only VK_GROUP_ID, which must be set before onCreateView runs because
 * both the query and the request URL read it. The scroll position is kept per group ID in default
 * shared preferences across pause and resume.
 */
package com.galrotix.apache.searchali;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerViewFragment extends android.support.v4.app.Fragment implements
        SwipyRefreshLayout.OnRefreshListener, GestureDetector.OnDoubleTapListener {

    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    public static final String ROOT_TEG = "BASE_FRAGMENT";
    private static final int ITEM_COUNT = 12;
    private static final int ITEM_COUNT_TOP = 15;
    SwipyRefreshLayout mSwipeRefreshLayout;
    View arrow_bottom_linear;
    /**
     * The group ID both filters the Realm query and goes into the request URL; subclasses
     * overwrite this field from their constructors.
     */
    public String VK_GROUP_ID = "-117819331";
    public Boolean SAVE_MODE = true;
    /**
     * Starts as an empty list, but onCreateView replaces it with the Realm results the adapter
     * shows; a bottom refresh reads its size as the paging offset.
     */
    private List<PostModel> mContentItems = new ArrayList<>();
    private int OFFSET = 0;
    /**
     * There is one client per fragment, and because the instance is retained it survives
     * configuration changes.
     */
    OkHttpClient client = new OkHttpClient();

    public RecyclerViewFragment() {
        // The fragment is retained across configuration changes, so fields such as VK_GROUP_ID and
        // the client keep their values while the view is rebuilt.
        setRetainInstance(true);
    }

    public void onUpdateView() {
        Log.d("VK", "onUpdateView main");

    }

    /**
     * Builds one native ad per call and appends it to the app-wide MyApp.mAdList; it is called on
     * each view creation and on each refresh, so the list grows by one every time.
     */
    public void loadNextAdmob() {
        Log.d("AdMob", "loadNextAdmob");
        NativeExpressAdView mNativeExpressAdView = new NativeExpressAdView(getActivity());

        // sets the ad size and ID
        mNativeExpressAdView.setAdSize(new AdSize(360, 132));
        mNativeExpressAdView.setAdUnitId("YOUR_AD_UNIT_ID");
        // create the ad
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mNativeExpressAdView.loadAd(adRequestBuilder.build());
        // Loading is asynchronous, so the view is stored in the list before its ad has arrived.
        MyApp.mAdList.add(mNativeExpressAdView);
    }

    public static RecyclerViewFragment newInstance() {
        return new RecyclerViewFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);}

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);

            mSwipeRefreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.refresh);
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);

            mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            //Setup LayoutManager
            layoutManager = new LinearLayoutManager(getActivity());

//*************************// Load from realm//*****************************************************************************************************//
            Realm realm = Realm.getDefaultInstance();
            // Only posts stored with page equal to this fragment's group ID are shown, which is
            // why onResponse stamps each post with setPage(VK_GROUP_ID).
            RealmResults<PostModel> result = realm.where(PostModel.class)
                    .equalTo("page", VK_GROUP_ID)
                    .findAll();

            // Sorting returns new results ordered by _id, highest first; Realm results on the UI
            // thread update themselves after writes, so later inserts appear once the adapter is
            // notified.
            mContentItems = result.sort("_id", Sort.DESCENDING);
            mAdapter = new BaseRecyclerViewAdapter(getContext(), mContentItems);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
//*************************// Load from realm//*****************************************************************************************************//

        FloatingActionButton myFab = (FloatingActionButton) view.findViewById(R.id.myFAB);

        myFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mRecyclerView.scrollToPosition(0);
                HashMap<String, String> eventAttributes = new HashMap<String, String>();
                eventAttributes.put("TEG", ROOT_TEG);
            }
        });

        // Posting defers the first refresh until the view is attached, so the spinner can be
        // drawn; the refresh then loads from offset 0.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });


        loadNextAdmob();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);}

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed; none of the three gesture callbacks act on
        // it.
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
        Log.d("LOOKAPI", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));


        // TOP reloads from the start, while BOTTOM continues after the rows already shown; for
        // example, 20 stored posts for this group give offset 20.
        int offset;
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            offset = 0;
        }
        else
            {
            offset = mContentItems.size();
        }

        loadNextAdmob();

        // The offset and group ID are joined with '&'; for example, offset 20 for group -117819331
        // gives .../getvk/20&-117819331.
        String urlapi = "http://feed.example:12345/getvk/" + offset + "&" + VK_GROUP_ID;
        Request request = new Request.Builder()
                .url(urlapi)
                .build();

        Log.d("LOOKAPI", "urlapi: " + urlapi);

        // enqueue runs the callbacks on an OkHttp worker thread, so every view change inside them
        // is posted back to the UI thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request only stops the spinner; nothing is written or redrawn.
                mSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                Log.d("LOOKAPI", "http: " + res);

                    // Realm instances are tied to their thread, so this callback opens its own
                    // instance and closes it in finally.
                    Realm realm = Realm.getDefaultInstance();
                    try {

                        // The body must be a JSON array of post objects. A missing key or bad
                        // value throws JSONException, which ends the loop but keeps the posts
                        // already written, since each one is saved in its own transaction.
                        JSONArray jsonArray = new JSONArray(res);


                        for (int i = 0; i< jsonArray.length(); i++) {

                            final PostModel postModel = new PostModel();

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            postModel.set_id(jsonObject.getLong("id"));
                            postModel.set_text(jsonObject.getString("simpletxt"));
                            postModel.setUrl(jsonObject.getString("url"));
                            postModel.setLike(jsonObject.getInt("sku_like"));
                            postModel.setGroup_id(jsonObject.getString("group_id"));
                            postModel.setGroup_text(jsonObject.getString("group_name"));
                            postModel.setGroup_url(jsonObject.getString("group_photo_100"));
                            postModel.setPost_price(jsonObject.getString("sku_price"));
                            postModel.setPost_date(jsonObject.getString("update"));
                            postModel.setTeg(jsonObject.getString("sku_category"));
                            // Tags the post with this fragment's group so that the query in
                            // onCreateView picks it up.
                            postModel.setPage(VK_GROUP_ID);

                            JSONArray jsonArrayPhoto = jsonObject.getJSONArray("attachments");

                            for (int j = 0; j <jsonArrayPhoto.length(); j++)
                            {
                                JSONObject jsonObjectPhoto = jsonArrayPhoto.getJSONObject(j);

                                // Only attachments of type photo are read; other types are
                                // skipped.
                                if (jsonObjectPhoto.getString("type").equals("photo"))
                                {
                                    String url = jsonObjectPhoto.getJSONObject("photo").getString("photo_604");

                                    // The cover image comes only from the first attachment, and
                                    // only when that attachment is a photo; it is set even when
                                    // its URL is empty.
                                    if (j == 0){
                                        postModel.set_urlPhoto(url);
                                    }
                                    // Empty photo URLs are kept out of the gallery list.
                                    if (!url.equals("")) {
                                        ImagesList imgItem = new ImagesList();
                                        imgItem.setImageUrl(url);
                                        postModel.getImages().add(imgItem);
                                    }
                                }
                            }



                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {

                                    // Inserts the post or replaces the stored one with the same
                                    // primary key, so fetching a page again does not duplicate
                                    // rows.
                                    realm.copyToRealmOrUpdate(postModel);
                                }
                            });

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        realm.close();
                    }


                // Runs after a successful parse and after a JSON error alike, so the spinner stops
                // once any response arrives.
                mSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.notifyDataSetChanged();
                    }
                });


            }
        });

        // Shows the spinner at once for any trigger; one of the posted callbacks clears it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences pref;
        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor edit = pref.edit();
        // Saves the first visible row under the group ID, so each group keeps its own position;
        // the value is -1 when no row is visible.
        edit.putInt(VK_GROUP_ID, layoutManager.findFirstVisibleItemPosition());
        Log.d("onPause", " ===================================== Position ================ " + ROOT_TEG + VK_GROUP_ID + layoutManager.findFirstVisibleItemPosition());
        edit.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences pref;
        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        Log.d("onPause", " ===================================== Position onResume ================ " + ROOT_TEG + VK_GROUP_ID + pref.getInt(VK_GROUP_ID, 0));
        // Restores the saved position, or row 0 if none was stored for this group.
        mRecyclerView.scrollToPosition(pref.getInt(VK_GROUP_ID, 0));


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
