/*
 * Tests bookmarking. Liking the first tab's first card stores post 5117 in PostDB, shows a toast,
 * raises its shown count from 10 to 11 and the server's count to match, and tapping the count
 * caption removes the bookmark again. The second test opens the bookmarks screen from the toolbar
 * menu and checks its order, gallery and link intents, removal, reload on resume, an empty link,
 * and a share attempt. Cards are bound fresh through bind helpers, so what they show comes from
 * data rather than from old view state.
 */
package com.galrotix.apache.searchali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

public class BookmarksTest extends AppTestBase {

    @Test
    public void likeBookmarksThePostCountsItOnTheServerAndUnlikeRemovesIt() throws Exception {
        MainActivity activity = launchMain();
        RecyclerView creative = feed(activity, 0);
        // FeedTest.bind builds a new holder on each call, so rebinding after a click shows what
        // was stored, not the state the old view kept.
        BaseRecyclerViewAdapter.ViewHolder card = FeedTest.bind(creative, 0);
        assertFalse(card.likeButton.isLiked());

        card.likeButton.performClick();
        assertTrue(postDB().getLike(5117));
        assertEquals("Добавленно в закладки", ShadowToast.getTextOfLatestToast());
        // The feed showed 10 likes for post 5117, and the card updates at once, before the server
        // answers.
        assertEquals("11", card.likeText.getText().toString());
        // The server's count is updated on another thread, so it is awaited rather than asserted
        // straight away.
        waitFor(() -> server.likes(5117) == 11);
        assertTrue(FeedTest.bind(creative, 0).likeButton.isLiked());

        // Tapping the count caption of a liked card undoes the bookmark.
        card.likeTextCapt.performClick();
        assertFalse(postDB().getLike(5117));
        assertFalse(FeedTest.bind(creative, 0).likeButton.isLiked());
    }

    @Test
    public void bookmarksScreenListsLikedPostsNewestFirstAndRemovesThem() throws Exception {
        MainActivity activity = launchMain();
        RecyclerView creative = feed(activity, 0);
        // Post 5112 is liked before 5117, yet the screen lists 5117 first.
        FeedTest.bind(creative, 1).likeButton.performClick();
        FeedTest.bind(creative, 0).likeButton.performClick();
        activity.onOptionsItemSelected(((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getMenu().findItem(R.id.likemenu));
        // The menu item only starts an intent; the test captures it and builds the bookmarks
        // activity from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<ScrollingActivityLike> controller = Robolectric.buildActivity(ScrollingActivityLike.class, intent).setup();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recyclerView);
        BaseRecyclerViewAdapterLike adapter = (BaseRecyclerViewAdapterLike) list.getAdapter();
        assertEquals(Arrays.asList(5117L, 5112L), ids(adapter.contents));
        // Storage permission has not been granted at this point, so the screen's latest toast is
        // the no-permission message.
        assertEquals("Нет разрешение на запись на карту памяти, невозможно расшарить изображение.", ShadowToast.getTextOfLatestToast());

        // Position 1 is post 5112, whose two photo URLs go to the gallery intent and whose item
        // link opens as it is.
        final BaseRecyclerViewAdapterLike.ViewHolder card = bind(list, 1);
        card.photo.performClick();
        assertEquals(Arrays.asList("http://feed.example:12345/img/p5112a.png", "http://feed.example:12345/img/p5112b.png"),
                shadowOf(controller.get()).getNextStartedActivity().getStringArrayListExtra("images"));
        card.openAli.performClick();
        assertEquals("https://ru.aliexpress.com/item/32791234512.html", shadowOf(controller.get()).getNextStartedActivity().getDataString());

        // Removal updates both the adapter's contents and PostDB.
        bind(list, 0).closeButton.performClick();
        assertEquals("Удалено из закладок", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(5112L), ids(adapter.contents));
        assertFalse(postDB().getLike(5117));

        // Bookmarks made elsewhere show when the screen comes back; an empty link does nothing, and
        // a card reused for a post without a photo drops the photo it showed.
        PostModel empty = new PostModel(42, "Без ссылки", null);
        // An empty url is stored for post 42, which the open-link check further down depends on.
        empty.setUrl("");
        postDB().changeLike(42, empty);
        // Pausing and resuming reloads the list, so the bookmark written straight to PostDB shows
        // up first.
        controller.pause().resume();
        assertEquals(Arrays.asList(42L, 5112L), ids(adapter.contents));
        // This holder was bound to post 5112, so its photo is loaded by Picasso before it is
        // rebound.
        waitFor(() -> card.photo.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        Drawable shown = card.photo.getDrawable();
        // Rebinding the same holder to post 42, which has no photo, must replace the drawable it
        // showed.
        adapter.onBindViewHolder(card, 0);
        assertNotSame(shown, card.photo.getDrawable());
        // With an empty link, the click starts no activity.
        card.openAli.performClick();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // A photo that could not be stored is not shared.
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Position 1 is now post 5112 again.
        bind(list, 1).shared.performClick();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /**
     * Creates and binds a holder outside the RecyclerView, so it is never attached or recycled by
     * the list.
     */
    static BaseRecyclerViewAdapterLike.ViewHolder bind(RecyclerView list, int position) {
        BaseRecyclerViewAdapterLike adapter = (BaseRecyclerViewAdapterLike) list.getAdapter();
        BaseRecyclerViewAdapterLike.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }
}
