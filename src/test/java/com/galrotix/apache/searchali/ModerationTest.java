/*
 * Robolectric test of the moderation feed. RecyclerViewFragmentAdmin is hosted in
 * MainFragmentView, and its cards are driven through the popup of each card's share button. The
 * results are checked both in the adapter's contents and on the test server the feeds read from.
 * choose() taps the first card and picks a popup item by title. findList() digs the popup's
 * ListView out of its content view, and read() fetches a server URL as UTF-8 text.
 */
package com.galrotix.apache.searchali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ModerationTest extends AppTestBase {

    @Test
    public void moderationCardsMoveOrRemovePostsThroughThePopup() throws Exception {
        MainFragmentView host = Robolectric.buildActivity(MainFragmentView.class).setup().get();
        // commitNow attaches the fragment at once, so its RecyclerView can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new RecyclerViewFragmentAdmin()).commitNow();
        final RecyclerView list = (RecyclerView) host.findViewById(R.id.recyclerView);
        // Waits both for three posts and for the first card to be bound, since choose() needs that
        // card's view holder.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(BaseRecyclerViewAdapter.TYPE_MODERATION, list.getAdapter().getItemViewType(0));
        // The posts are listed with the highest id first.
        assertEquals(Arrays.asList(5124L, 5123L, 5122L), ids(((BaseRecyclerViewAdapter) list.getAdapter()).contents));

        // Moving the first post to the other feed removes it from this list at once.
        choose(list, "В Look");
        assertEquals(Arrays.asList(5123L, 5122L), ids(((BaseRecyclerViewAdapter) list.getAdapter()).contents));
        // The moved post shows up later in the server feed for that page value, with its text
        // kept.
        waitFor(() -> read("http://feed.example:12345/getvk/0&-119703605").contains("\"id\":5124"));
        assertTrue(read("http://feed.example:12345/getvk/0&-119703605").contains("Радионяня с камерой"));

        // The list has changed, so the new first card is waited on before the next tap.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        choose(list, "Удалить");
        assertEquals(Arrays.asList(5122L), ids(((BaseRecyclerViewAdapter) list.getAdapter()).contents));
        // Deleting removes the post locally at once and on the server afterwards.
        waitFor(() -> !server.exists(5123));
    }

    /** Taps the first card's share button and picks the popup item with that title. */
    private static void choose(RecyclerView list, String title) throws Exception {
        ((BaseRecyclerViewAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).shared.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView items = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Builds each row with getView to read its title, then clicks a match, passing its index
        // as both position and id. Every matching row is clicked, and none is clicked if the title
        // is absent.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            View item = items.getAdapter().getView(i, null, items);
            if (title.equals(((TextView) item.findViewById(R.id.title)).getText().toString())) {
                items.performItemClick(item, i, i);
            }
        }
        waitFor(() -> true);
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null. For a leaf view,
     * the instanceof test ends the loop at once.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String read(String url) throws Exception {
        // readAllBytes needs Java 9 or later. The stream is closed by try-with-resources even when
        // reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
