/*
 * Tests the main feed. Tabs load the server's posts newest first, a bottom refresh pages further,
 * and a top refresh updates stored posts instead of adding them again. A refresh answered after
 * the activity is destroyed must not throw, the FAB scrolls back to the top, and a tab keeps its
 * scroll position across pause. Each top refresh adds one ad, shown on even positions, and the
 * tests also cover how links open, how the photo gallery starts, and how sharing depends on
 * storage permission. bind and ids are helpers that BookmarksTest reuses as well.
 */
package com.galrotix.apache.searchali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.etiennelawlor.imagegallery.library.activities.ImageGalleryActivity;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

public class FeedTest extends AppTestBase {

    /**
     * Builds a detached holder for a position each time it is called, so every assertion on it
     * reads freshly bound data.
     */
    static BaseRecyclerViewAdapter.ViewHolder bind(RecyclerView feed, int position) {
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) feed.getAdapter();
        BaseRecyclerViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(feed, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * Reads the adapter's whole contents, including cards that are not laid out on screen.
     */
    static List<Long> ids(RecyclerView feed) {
        return ids(((BaseRecyclerViewAdapter) feed.getAdapter()).contents);
    }

    @Test
    public void tabShowsTheServersPostsNewestFirstAndPagesAtTheBottom() throws Exception {
        MainActivity activity = launchMain();
        RecyclerView creative = feed(activity, 0);
        assertEquals(Arrays.asList(5117L, 5112L, 5106L, 5102L), ids(creative));
        BaseRecyclerViewAdapter.ViewHolder card = bind(creative, 0);
        assertEquals("Мини-проектор звёздного неба", card.text.getText().toString());
        assertEquals("760", card.postPrice.getText().toString());
        assertEquals("Креатив", card.groupName.getText().toString());
        // The count of two matches the two photo URLs the gallery test expects for post 5117.
        assertEquals("2 фото", card.countPhoto.getText().toString());
        assertEquals("10", card.likeText.getText().toString());

        final RecyclerView kids = feed(activity, 2);
        // Tab index 2 loads 12 posts first; one bottom refresh adds 2 more, making 14, the last of
        // which is 5101.
        waitFor(() -> kids.getAdapter().getItemCount() == 12);
        RecyclerViewFragment page = (RecyclerViewFragment) activity.adapter.getPage(2);
        page.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        waitFor(() -> kids.getAdapter().getItemCount() == 14);
        assertEquals(5101L, (long) ids(kids).get(13));
        page.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // A second bottom refresh brings nothing new, so the test waits for the spinner to stop
        // and then checks the count is still 14.
        waitFor(() -> !page.mSwipeRefreshLayout.isRefreshing());
        assertEquals(14, kids.getAdapter().getItemCount());

        // A reload from the top updates the stored posts instead of adding them again.
        RecyclerViewFragment first = (RecyclerViewFragment) activity.adapter.getPage(0);
        // Likes post 5117 on the server directly, outside the app, so the server's count becomes
        // 11 while the stored row still says 10.
        new java.net.URL("http://backend.example:12345/like/5117").openStream().close();
        first.onRefresh(SwipyRefreshLayoutDirection.TOP);
        waitFor(() -> "11".equals(bind(creative, 0).likeText.getText().toString()));
        // After the reload the first tab still holds 4 posts: the stored rows were updated, not
        // added again.
        assertEquals(4, creative.getAdapter().getItemCount());
    }

    @Test
    public void aRefreshAnsweredAfterTheScreenIsLeftIsDropped() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> feed(controller.get(), 0).getAdapter().getItemCount() > 0);
        RecyclerViewFragment page = (RecyclerViewFragment) controller.get().adapter.getPage(0);
        // The fragment's calls wait behind a task that ends once the screen is gone.
        final AtomicReference<Throwable> crash = new AtomicReference<>();
        // One worker thread runs the tasks in order; afterExecute records the first exception any
        // task throws, since compareAndSet keeps only the first.
        ThreadPoolExecutor calls = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {
            @Override
            protected void afterExecute(Runnable task, Throwable thrown) {
                crash.compareAndSet(null, thrown);
            }
        };
        CountDownLatch left = new CountDownLatch(1);
        // This task blocks the only worker until the latch opens, so the refresh call queued
        // behind it cannot run before the activity is gone.
        calls.execute(() -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // The fragment's HTTP calls now go through this executor.
        page.client = new OkHttpClient.Builder().dispatcher(new Dispatcher(calls)).build();
        page.onRefresh(SwipyRefreshLayoutDirection.TOP);
        // The activity is destroyed before the latch opens, so the refresh's answer is handled
        // only after the screen is gone.
        controller.pause().stop().destroy();
        left.countDown();
        calls.shutdown();
        // awaitTermination returns true only if every queued task, including the refresh call,
        // ends within 10 seconds.
        assertTrue(calls.awaitTermination(10, TimeUnit.SECONDS));
        assertNull(crash.get());
    }

    @Test
    public void fabScrollsToTheTopAndATabKeepsItsPositionAcrossPause() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final RecyclerView kids = feed(controller.get(), 2);
        waitFor(() -> kids.getAdapter().getItemCount() == 12);
        LinearLayoutManager layout = (LinearLayoutManager) kids.getLayoutManager();
        kids.scrollToPosition(8);
        waitFor(() -> layout.findFirstVisibleItemPosition() == 8);
        // Pausing stores the first visible position, 8, under the preference key the test reads
        // next.
        controller.pause();
        assertEquals(8, prefs().getInt("-121712833", -1));
        // Scrolling to 0 before resuming makes the restore to 8 observable.
        kids.scrollToPosition(0);
        controller.resume();
        waitFor(() -> layout.findFirstVisibleItemPosition() == 8);

        ((RecyclerViewFragment) controller.get().adapter.getPage(2)).getView().findViewById(R.id.myFAB).performClick();
        waitFor(() -> layout.findFirstVisibleItemPosition() == 0);
    }

    @Test
    public void everyRefreshAddsAnAdThatEvenCardsShow() throws Exception {
        MainActivity activity = launchMain();
        RecyclerView creative = feed(activity, 0);
        // The ad count is taken before the refresh because the new ad is added synchronously,
        // without waiting: the assertion follows the call directly.
        int ads = MyApp.mAdList.size();
        ((RecyclerViewFragment) activity.adapter.getPage(0)).onRefresh(SwipyRefreshLayoutDirection.TOP);
        assertEquals(ads + 1, MyApp.mAdList.size());
        waitFor(() -> !MyApp.mAdList.get(MyApp.mAdList.size() - 1).isLoading());

        // Position 2 shows the newest ad as its only child, while position 1 shows none.
        LinearLayout even = bind(creative, 2).currentView;
        assertEquals(1, even.getChildCount());
        assertSame(MyApp.mAdList.get(MyApp.mAdList.size() - 1), even.getChildAt(0));
        assertEquals(0, bind(creative, 1).currentView.getChildCount());
    }

    @Test
    public void openAliOpensAliPubLinksAsTheyAreAndOthersThroughTheCashbackRedirect() throws Exception {
        // The device id is set before launch; the redirect link expected below carries it in its
        // sub parameter.
        setDevice();
        MainActivity activity = launchMain();
        RecyclerView creative = feed(activity, 0);
        bind(creative, 0).openAli.performClick();
        // The first post's short link opens unchanged, while the second post's item link is
        // URL-encoded into the redirect's to parameter.
        assertEquals("http://ali.pub/1k2n2w", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        bind(creative, 1).openAli.performClick();
        assertEquals("http://alipromo.com/redirect/cpa/o/YOUR_CAMPAIGN_ID/?sub=" + DEVICE
                        + "&to=https%3A%2F%2Fru.aliexpress.com%2Fitem%2F32791234512.html",
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void photoTapOpensTheGalleryWithAllThePostsPhotos() throws Exception {
        MainActivity activity = launchMain();
        bind(feed(activity, 0), 0).photo.performClick();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList("http://feed.example:12345/img/p5117a.png", "http://feed.example:12345/img/p5117b.png"),
                intent.getStringArrayListExtra("images"));

        // The gallery built from that intent lays out one child per photo URL, two here.
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        ScrollView scroll = (ScrollView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, ((ViewGroup) scroll.getChildAt(0)).getChildCount());
    }

    @Test
    public void shareSavesThePhotoAndOpensAChooserOnlyWithStoragePermission() throws Exception {
        MainActivity activity = launchMain();
        // Uses the holder the RecyclerView laid out itself, not one built by bind.
        BaseRecyclerViewAdapter.ViewHolder card =
                (BaseRecyclerViewAdapter.ViewHolder) feed(activity, 0).findViewHolderForAdapterPosition(0);
        card.shared.performClick();
        // Without storage permission the share click starts nothing.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        card.shared.performClick();
        // The chooser wraps the share intent, whose text begins with the post's title, a space, a
        // newline and its link.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Мини-проектор звёздного неба \nhttp://ali.pub/1k2n2w"));
    }
}
