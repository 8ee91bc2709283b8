/*
 * Feed fragment whose posts are stored and fetched under the group ID SHARED; its onRefresh only
 * delegates to the base class.
 */
package com.galrotix.apache.searchali;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public class RecyclerViewFragmentShared extends RecyclerViewFragment{
    public static final String ROOT_TEG = "SHARED_FRAGMENT";
    public String VK_GROUP_ID = "SHARED";
    public Boolean SAVE_MODE = false;

    public RecyclerViewFragmentShared() {
        // Copies this class's own field into the hidden base field, which is the one all base
        // methods read.
        super.VK_GROUP_ID = VK_GROUP_ID;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        super.onRefresh(direction);
    }
}
