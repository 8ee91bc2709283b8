/*
 * Tests the tag paths: the drawer's tag list filled from the server after launch, the tag feed
 * opened from it, and the two bookmark screens that show saved posts for one tag. Bookmarks are
 * written through postDB().changeLike before ScrollingActivity or RecyclerViewFragmentTeg reads
 * them. ScrollingActivity gets its tag from intent extras, while the fragment reads it from the
 * lookali preferences. A refresh of the fragment reloads the list from the stored bookmarks.
 */
package com.galrotix.apache.searchali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import io.realm.RealmList;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TagsTest extends AppTestBase {

    @Test
    public void drawerListsTagsWithMoreThanFivePostsAndOpensTheTagsFeed() throws Exception {
        MainActivity activity = launchMain();
        final ListView drawer = (ListView) activity.findViewById(R.id.list);
        // The tags answered after start show without the drawer being opened again.
        waitFor(() -> activity.values.size() > 0);
        // Only two tags are listed after filtering, in this order.
        assertEquals(2, drawer.getAdapter().getCount());
        assertEquals("Игрушки", ((TegList) drawer.getAdapter().getItem(0)).get_id());
        assertEquals("Одежда", ((TegList) drawer.getAdapter().getItem(1)).get_id());

        // Clicking the second row stores its tag under loadTeg and starts MainFragmentView.
        drawer.performItemClick(drawer.getAdapter().getView(1, null, drawer), 1, 1);
        assertEquals("Одежда", prefs().getString("loadTeg", null));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainFragmentView.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records the intent, so the tag feed is built from it here and titled
        // with the stored tag.
        MainFragmentView tagFeed = Robolectric.buildActivity(MainFragmentView.class, intent).setup().get();
        assertEquals("Одежда", tagFeed.getSupportActionBar().getTitle());
        final RecyclerView list = (RecyclerView) tagFeed.findViewById(R.id.recyclerView);
        // Eight posts come back, and every one is checked for the clicked tag.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        for (PostModel post : ((BaseRecyclerViewAdapter) list.getAdapter()).contents) {
            assertEquals("Одежда", post.getTeg());
        }
    }

    @Test
    public void scrollingActivityAndTagFragmentShowTheTagsBookmarks() throws Exception {
        // Posts 1 and 2 get the first tag and post 3 the other.
        String[] tegs = {"Одежда", "Одежда", "Игрушки"};
        for (int id = 1; id <= 3; id++) {
            String photo = "http://feed.example:12345/img/" + id + ".png";
            PostModel post = new PostModel(id, "Пост " + id, photo, "100", "Детям", photo, new RealmList<ImagesList>());
            post.setTeg(tegs[id - 1]);
            // Each post is saved through changeLike under its own id.
            postDB().changeLike(id, post);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScrollingActivity.class)
                .putExtra("title", "Одежда").putExtra("src", "http://feed.example:12345/img/top.png");
        ScrollingActivity screen = Robolectric.buildActivity(ScrollingActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // Only the two posts of the title tag show, highest id first. The src extra is loaded into
        // the backdrop.
        assertEquals(Arrays.asList(2L, 1L), ids(((BaseRecyclerViewAdapter) list.getAdapter()).contents));
        final ImageView backdrop = (ImageView) screen.findViewById(R.id.main_backdrop);
        // Picasso shows what it loaded in a drawable of its own.
        waitFor(() -> backdrop.getDrawable() != null
                && backdrop.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));

        // The fragment takes its tag from the teg key in the lookali preferences rather than from
        // an intent.
        RuntimeEnvironment.getApplication().getSharedPreferences("lookali", Context.MODE_PRIVATE)
                .edit().putString("teg", "Игрушки").commit();
        MainFragmentView host = Robolectric.buildActivity(MainFragmentView.class).setup().get();
        RecyclerViewFragmentTeg fragment = new RecyclerViewFragmentTeg();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        RecyclerView tagList = (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList(3L), ids(((BaseRecyclerViewAdapter) tagList.getAdapter()).contents));
        // Loading from stored bookmarks leaves no refresh indicator running.
        assertFalse(fragment.mSwipeRefreshLayout.isRefreshing());

        // A refresh reloads the bookmarks and ends.
        PostModel fourth = new PostModel(4, "Пост 4", "", "100", "Детям", "", new RealmList<ImagesList>());
        fourth.setTeg("Игрушки");
        postDB().changeLike(4, fourth);
        // Post 4 is saved after the fragment loaded, so only a refresh can show it. It then
        // follows post 3, in ascending id order, unlike ScrollingActivity's list above, and the
        // indicator is off again.
        fragment.onRefresh(SwipyRefreshLayoutDirection.TOP);
        assertEquals(Arrays.asList(3L, 4L), ids(((BaseRecyclerViewAdapter) tagList.getAdapter()).contents));
        assertFalse(fragment.mSwipeRefreshLayout.isRefreshing());
    }
}
