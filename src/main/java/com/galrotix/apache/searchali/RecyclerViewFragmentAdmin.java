/*
 * Shows the feed of posts stored and fetched under the group ID MODERATION; refreshing behaves
 * exactly as in the base class.
 */
package com.galrotix.apache.searchali;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public class RecyclerViewFragmentAdmin  extends RecyclerViewFragment {
    public static final String ROOT_TEG = "ADMIN_FRAGMENT";
    public String VK_GROUP_ID = "MODERATION";
    public Boolean SAVE_MODE = false;

    public RecyclerViewFragmentAdmin() {
        // Subclass field initializers run after super() but before this line, so the base field
        // holds MODERATION before any view is built.
        super.VK_GROUP_ID = VK_GROUP_ID;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        super.onRefresh(direction);
    }
}
