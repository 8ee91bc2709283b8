/*
 * Shared Robolectric base for the app's tests. Before each test it starts and resets the
 * FeedServer, drops DataBaseHelper's singleton through reflection and empties the app's ad list,
 * so no state carries over from an earlier test. waitFor drives the main looper, the other loopers
 * and the clock until a condition holds or fifteen seconds pass. The remaining helpers launch
 * MainActivity, set the device id, and reach the preferences, the post database and a tab's
 * RecyclerView.
 */
package com.galrotix.apache.searchali;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.galrotix.apache.searchali.database.DataBaseHelper;
import com.galrotix.apache.searchali.database.PostDB;
import com.galrotix.apache.searchali.server.FeedServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs each test against a fresh server stand-in, an empty bookmarks database and no ads left over
 * from an earlier test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static so that tests can query it directly, for example server.likes(5117).
     */
    static FeedServer server;

    @Before
    public void resetApp() throws Exception {
        server = FeedServer.start();
        server.reset();
        // Clearing the private static field makes the next getInstance build a new helper;
        // renaming that field would make getDeclaredField throw NoSuchFieldException for every
        // test.
        Field instance = DataBaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MyApp.mAdList.clear();
    }

    /**
     * Lets the app's clock and main looper run until the condition holds: the app's answers come on
     * other threads.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is real wall-clock time, independent of the Robolectric clock that idleFor
        // advances.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round moves the main looper's clock on by 20 ms and runs whatever falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper()) {
                    shadowOf(looper).idle(); // Picasso's dispatcher runs its batches on the clock
                }
            }
            // Checked only after a step, so even a condition that already holds costs one round.
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // A real sleep gives the app's background threads time to finish before the next
            // round.
            Thread.sleep(20);
        }
    }

    /** Starts the app as Android does and waits for the first tab's feed. */
    static MainActivity launchMain() throws Exception {
        // setup drives the activity through create, start and resume, so its views and tabs exist
        // when waitFor runs.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> feed(activity, 0).getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Written as the device's ANDROID_ID by setDevice; FeedTest expects this exact value in the
     * redirect link.
     */
    static final String DEVICE = "9774d56d682e549c";

    static void setDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static PostDB postDB() {
        // Each call wraps a new PostDB around the current helper's writable database, which
        // resetApp replaces for every test.
        return new PostDB(DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase());
    }

    static List<Long> ids(List<PostModel> posts) {
        List<Long> ids = new ArrayList<>();
        for (PostModel post : posts) {
            ids.add(post.get_id());
        }
        return ids;
    }

    static RecyclerView feed(MainActivity activity, int tab) {
        // Needs the tab's fragment view to exist already; a page without a view makes getView
        // return null.
        return activity.adapter.getPage(tab).getView().findViewById(R.id.recyclerView);
    }
}
