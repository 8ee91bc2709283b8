package com.galrotix.apache.searchali;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import io.realm.Realm;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Main screen: three tab pages, a drawer list of tags fetched from the server, cashback menu
 * entries and a lock-screen interstitial. Network callbacks run off the UI thread, so any view
 * work from them must go through runOnUiThread.
 */
public class MainActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    LockScreenReceiver lockScreenReceiver;
    List<TegList> values = new ArrayList<TegList>();
    ListView listView;
    HeshTankAdapter listAdapter;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawer;
    private Toolbar toolbar;
    private List<HeshTank> movieList = new ArrayList<>();
    private String TEG_LIST = "";

    ViewPager viewPager;
    private SmartTabLayout viewPagerTab;
    FragmentPagerItemAdapter adapter;
    InterstitialAd mInterstitialAd;
    OkHttpClient client = new OkHttpClient();


    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void myFinish() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }


    /**
     * Fetches cashback figures asynchronously and writes them to default preferences. A failed
     * request leaves the stored values as they were. PayCashback reads "balance" from here.
     */
    public void doGetRequestCashback(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's worker thread, not the UI thread, so no views may be touched in
                // this callback.
                String res = response.body().string();
                Log.d("LOOKALI", "http: " + res);
                JsonParser jsonParser = new JsonParser();
                JsonElement element = jsonParser.parse(res);
                // Only a JSON object is stored. Each of money, money_hold and money_pay must be
                // present, or get() returns null and the call throws.
                if (element.isJsonObject()){
                    JsonObject json = element.getAsJsonObject();
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor edit = pref.edit();
                    // Server field to preference key: money -> balance, money_hold -> orders,
                    // money_pay -> paypal.
                    edit.putString("balance", json.get("money").getAsString());
                    edit.putString("orders", json.get("money_hold").getAsString());
                    edit.putString("paypal", json.get("money_pay").getAsString());
                    edit.commit();
                }
                Log.d("LOOKALI", "element: " + element);
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every launch wipes the whole default Realm, so tags and posts cached by an earlier run
        // never survive into this one.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
        realm.close();

        Log.d("AdMob", "load mob item");

        // Below API 16 full screen is set through the window flag.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        toolbar.setTitle("Look AliExpress");
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        listView = (ListView) findViewById(R.id.list);


        if (toolbar != null) {

            // Setting toolbar as the ActionBar
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayUseLogoEnabled(true);
                actionBar.setHomeButtonEnabled(true);
            }
        }


        // Drawer toggle, fed by the drawer listener below
        mDrawerToggle = new ActionBarDrawerToggle(
                this,
                mDrawer,
                0,
                0
        );

        // Every drawer event is forwarded to the toggle so its icon keeps animating. Opening the
        // drawer also refetches the tag list.
        mDrawer.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                mDrawerToggle.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerItemConstruct();

                mDrawerToggle.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDrawerToggle.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                mDrawerToggle.onDrawerStateChanged(newState);
            }
        });

        SharedPreferences mSettings = getSharedPreferences("lookali", Context.MODE_PRIVATE);
        // ANDROID_ID is stored as "UUID". It is later sent as the sub parameter of the cashback
        // link and shown as the user's code in PayCashback, so changing the key breaks both.
        String uuid = Settings.Secure.getString(MainActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor edit = pref.edit();

        Log.d("LOOKALI", "uuid:" + uuid);
        edit.putString("UUID", uuid);
        edit.commit();
        try {
            doGetRequestCashback("http://backend.example:12345/cashback/" + uuid);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("LOOKALI", "uuid:" + uuid);

        // Falls back to "Home" when no "teg" has been saved in the "lookali" preferences.
        this.TEG_LIST = mSettings.getString("teg", "Home");
        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("Креатив", RecyclerViewFragment.class)
                .add("Look", RecyclerViewFragmentLook.class)
                .add("Детям", RecyclerViewFragmentBaby.class)
                .create());


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every tab fragment alive instead of recreating it
        // on swipe.
        viewPager.setOffscreenPageLimit(3);

        viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);
        viewPagerTab.setOnPageChangeListener(this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");


        AppRater.app_launched(this);

        lockScreenReceiver = new LockScreenReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(lockScreenReceiver, filter);

        // Fills the drawer at start-up as well, not only when it is opened.
        drawerItemConstruct();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The "viewAlihelp" flag picks the menu with or without cashback items. The cashbackmenu
        // and openaliexpress handlers check the same flag again.
        Boolean check = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("viewAlihelp", false);
        if (check) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_main, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_main_no_cash, menu);
        }
        return true;

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Log.d("LOOKALI", "onPostCreate");
        mDrawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Boolean check = pref.getBoolean("viewAlihelp", false);

        // Activate the navigation drawer toggle
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            // A toggle tap opens the drawer, so the tag list is refreshed here too.
            drawerItemConstruct();
            super.onOptionsItemSelected(item);
            return mDrawerToggle.onOptionsItemSelected(item);
        }

        switch (item.getItemId()) {
            case R.id.likemenu:
                Intent intent = new Intent(this, ScrollingActivityLike.class);
                startActivity(intent);
                //Запуск активити по ее классу
                break;
            case R.id.cashmenu:
                if (check) {
                    Intent intentCash = new Intent(this, ActivityCashback.class);
                    startActivity(intentCash);
                }
                break;
            case R.id.openaliexpress:
                if (check) {
                    String url = null;
                    try {
                        url  = URLEncoder.encode("https://ru.aliexpress.com", "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (url != ""){
                        // onCreate always stores "UUID" first, so the "123" default is only seen
                        // if that write never happened.
                        String uuid = pref.getString("UUID", "123");
                        String cashbackUrl ="http://alipromo.com/redirect/cpa/o/YOUR_CAMPAIGN_ID/?sub="+uuid +"&to="+url;
                        Log.d("MyLOG","cashbackUrl : "+cashbackUrl);
                        Intent intentAli = new Intent(Intent.ACTION_VIEW,  Uri.parse(cashbackUrl));
                        // NO_HISTORY keeps the redirect out of the back stack. NEW_TASK is needed
                        // with MULTIPLE_TASK so the link opens in its own task.
                        intentAli.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        intentAli.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        startActivity(intentAli);
                    }
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts an asynchronous tag fetch, then immediately binds a fresh adapter and click listener
     * to the current values. The list therefore shows the old contents until the response's
     * UI-thread update runs. Each call replaces the previous adapter.
     */
    public void drawerItemConstruct() {
        Log.d("LOOKAPI","drawerItemConstruct: ");
        String urlapi ="http://tags.example:12345/getteg";
        Request request = new Request.Builder()
                .url(urlapi)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in a final local for the
                // transaction and the log.
                final String res = response.body().string();
                Log.d("LOOKAPI","http: "+res);
                final Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Upserts by primary key, so tags already present are overwritten, not
                        // duplicated.
                        realm.createOrUpdateAllFromJson(TegList.class,res);
                    }
                });
                realm.close();

                // The Realm re-query and the adapter notification must run on the UI thread that
                // owns the ListView.
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Realm realm = Realm.getDefaultInstance();
                        // Only tags with count above 5 are listed. A tag with count 5 is hidden.
                        values = realm.where(TegList.class).greaterThan("count",5).findAll();
                        // The adapter bound before the answer holds the old list, so bind the new one.
                        listAdapter = new HeshTankAdapter(MainActivity.this, values);
                        listView.setAdapter(listAdapter);
                        listAdapter.notifyDataSetChanged();
                    }
                });


            }
        });


        listAdapter = new HeshTankAdapter(this, values);

        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener(
                new ListView.OnItemClickListener()

                {

                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view,
                                            int position, long id) {
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        String loadTag = pref.getString("loadTeg", "-121712833");
                        SharedPreferences.Editor edit = pref.edit();

                        Log.d("LOOKALI", "loadTeg:" + MainActivity.this.values.get(position).get_id());
                        // Stores the clicked tag's id under "loadTeg" before starting
                        // MainFragmentView, so the write is committed before the next screen
                        // starts.
                        edit.putString("loadTeg", MainActivity.this.values.get(position).get_id());

                        edit.commit();
                        Intent intent = new Intent(getApplicationContext(), MainFragmentView.class);

                        startActivity(intent);

                    }

                });
    }

    private void initUpdateAdsTimer() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(lockScreenReceiver);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pausing and resuming the selected page makes it refresh each time its tab is shown.
        // Pages not yet created return null and are skipped.
        if (adapter.getPage(position) != null) {
            adapter.getPage(position).onPause();
            adapter.getPage(position).onResume();
        }
        Log.d("VK", "onPageSelected position = " + position + " " + adapter.getPage(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {


        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("state", state);


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stores the hour of day (0 to 23) the screen was left. LockScreenReceiver compares it with
     * the hour at screen-on.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // remember the hour the app was left
        int localHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor edit = pref.edit();

        edit.putInt("adMobStart", localHour);
        edit.commit();

    }

    /**
     * Shows an interstitial when the screen turns on, at most once per new weekday and only after
     * a gap of more than one hour since the last pause. Closing the ad sends the user to the home
     * screen.
     */
    public class LockScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                Calendar c = Calendar.getInstance();
                int localDay = c.get(Calendar.DAY_OF_WEEK);
                int localStart = c.get(Calendar.HOUR_OF_DAY);
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                // "adMob" holds the weekday of the last screen-on, and 0 when none has been
                // recorded. Calendar weekdays run 1 to 7, so the first screen-on always counts as
                // a new day.
                int local = pref.getInt("adMob", 0);
                int mobStart = pref.getInt("adMobStart", 0);
                SharedPreferences.Editor edit = pref.edit();
                // The weekday is saved before the check, so only the first screen-on of each
                // weekday can qualify.
                edit.putInt("adMob", localDay);
                edit.commit();
                Log.d("AdMob", "load mob item " + localDay + " / " + local + " mobStart=" + mobStart);
                // show the interstitial on a new day, if the app was paused more than an hour ago;
                // the hours are counted across midnight
                if (((localStart - mobStart + 24) % 24 > 1) && (localDay != local)) {

                    mInterstitialAd = new InterstitialAd(getApplicationContext());
                    mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

                    AdRequest adRequest = new AdRequest.Builder().build();

                    mInterstitialAd.loadAd(adRequest);

                    // The listener is attached after loadAd. showInterstitial still checks
                    // isLoaded before showing.
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                            showInterstitial();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();

                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // After the ad is closed, the home screen is brought up instead of
                            // returning to this activity.
                            myFinish();
                        }
                    });
                }

            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

            } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {

            }
        }
    }


}
