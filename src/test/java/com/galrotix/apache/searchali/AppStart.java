/*
 * Launches MainActivity under Robolectric and waits until the first tab's feed shows cards whose
 * photos Picasso has loaded. It then prints the toolbar title, the tab titles and the fields of
 * each laid-out card, and draws the whole window into a PNG under target. Finally it opens the
 * drawer and prints the _id of each TegList it lists. The fresh state and the waitFor loop that
 * advances loopers and the clock come from AppTestBase.
 */
package com.galrotix.apache.searchali;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The start command (README: mvn test -Dtest=AppStart), not one of the tests: launches the app
 * against the server stand-in, prints what its main screen shows and saves a picture of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity activity = launchMain();
        final RecyclerView feed = feed(activity, 0);
        // Waits until the app's ad list holds more than one entry and the feed has laid out at
        // least one child, so getChildAt(0) below returns a card.
        waitFor(() -> MyApp.mAdList.size() > 1 && feed.getChildCount() > 0);
        final ImageView photo = feed.getChildAt(0).findViewById(R.id.recyclerViewItemPhoto);
        // the photos, fetched by Picasso, which shows them in a drawable of its own
        waitFor(() -> photo.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // past Picasso's fade-in

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_actionbar);
        System.out.println("Title: " + toolbar.getTitle());
        // One line per page in the activity's tab adapter.
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + activity.adapter.getPageTitle(i));
        }
        // getItemCount counts every post loaded, while the loop below prints only the cards
        // currently laid out on screen.
        System.out.println("Cards of the first tab (" + feed.getAdapter().getItemCount() + " in all):");
        for (int i = 0; i < feed.getChildCount(); i++) {
            View card = feed.getChildAt(i);
            System.out.println("  " + text(card, R.id.textViewGroupName) + " | " + text(card, R.id.recyclerViewItemText)
                    + " | " + text(card, R.id.textViewPrice) + " | " + text(card, R.id.textViewPhotoCount)
                    + " | likes " + text(card, R.id.like_count));
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; native graphics mode, set on the class,
        // is what lets Canvas drawing produce real pixels here.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist; try-with-resources closes
        // the stream even when compress throws.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");

        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        final ListView drawer = (ListView) activity.findViewById(R.id.list);
        // The drawer's list fills asynchronously, so its items are awaited before being printed.
        waitFor(() -> drawer.getAdapter().getCount() > 0);
        System.out.println("Drawer tags:");
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            System.out.println("  " + ((TegList) drawer.getAdapter().getItem(i)).get_id());
        }
    }

    /**
     * Assumes the id names a TextView inside the card; any other view type throws
     * ClassCastException.
     */
    private static CharSequence text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText();
    }
}
