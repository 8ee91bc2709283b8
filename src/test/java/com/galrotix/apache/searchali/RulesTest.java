/*
 * Tests two pieces of app logic in isolation. The first is how DoubleClickListener sorts taps by
 * the time between them, checked on Robolectric's controllable clock. The second is how PostModel
 * rows upsert in Realm by their primary key, both from objects and from JSON.
 */
package com.galrotix.apache.searchali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import io.realm.Realm;
import io.realm.RealmResults;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

public class RulesTest extends AppTestBase {

    @Test
    public void doubleClickListenerTellsASingleTapFromQuickRepeats() {
        final StringBuilder taps = new StringBuilder();
        DoubleClickListener listener = new DoubleClickListener() {
            @Override
            public void onOneClick() {
                taps.append('1');
            }

            @Override
            public void onDoubleClick() {
                taps.append('2');
            }
        };
        // Advancing first keeps the first tap well clear of clock time zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // time since boot
        listener.onClick(null);
        ShadowSystemClock.advanceBy(Duration.ofMillis(150));
        listener.onClick(null);
        ShadowSystemClock.advanceBy(Duration.ofMillis(150));
        listener.onClick(null);
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        listener.onClick(null);
        // Gaps of 150, 150 and 200 ms give 1221. The first tap is single, the next two each follow
        // a tap by 150 ms and count as doubles, and after 200 ms a tap is single again. This
        // places the limit at or above 150 ms and below 200 ms.
        assertEquals("1221", taps.toString());
    }

    @Test
    public void postsUpsertByPrimaryKeyFromObjectsAndFromJson() {
        Realm realm = Realm.getDefaultInstance();
        // Clearing everything first makes the counts below depend only on this test.
        realm.executeTransaction(r -> r.deleteAll());
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(post("first", "http://a/1.png", "http://a/2.png")));
        // Same primary key 7, so this copy replaces the first: both the text and the image list
        // become those of the second post.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(post("second", "http://a/3.png")));
        RealmResults<PostModel> stored = realm.where(PostModel.class).equalTo("page", "p").findAll();
        assertEquals(1, stored.size());
        assertEquals("second", stored.get(0).get_text());
        assertEquals(1, stored.get(0).getImages().size());
        assertEquals("http://a/3.png", stored.get(0).getImages().get(0).getImageUrl());

        // Keys missing from the JSON keep their stored values; a list given replaces the old one.
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(PostModel.class,
                "[{\"_id\":7,\"like\":3,\"images\":[{\"imageUrl\":\"http://a/4.png\"},{\"imageUrl\":\"http://a/1.png\"}]}]"));
        // stored is a live RealmResults, so it shows the update without a new query. The JSON
        // gives images 4.png then 1.png, so 1.png sits at index 1.
        assertEquals(1, stored.size());
        assertEquals("second", stored.get(0).get_text());
        assertEquals(3, stored.get(0).getLike());
        assertEquals("http://a/1.png", stored.get(0).getImages().get(1).getImageUrl());
        try {
            // A null for like is refused with IllegalArgumentException, and the cancelled
            // transaction leaves like at 3.
            realm.executeTransaction(r -> r.createOrUpdateAllFromJson(PostModel.class, "[{\"_id\":7,\"like\":null}]"));
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(3, stored.get(0).getLike());
        }
    }

    /**
     * Builds an unmanaged post with id 7 and page p. The first photo is also passed as the main
     * image, and every photo, the first included, is added to images. At least one photo is
     * required, or photos[0] throws ArrayIndexOutOfBoundsException.
     */
    private static PostModel post(String text, String... photos) {
        PostModel post = new PostModel(7, text, photos[0]);
        post.setPage("p");
        for (String photo : photos) {
            ImagesList image = new ImagesList();
            image.setImageUrl(photo);
            post.getImages().add(image);
        }
        return post;
    }
}
