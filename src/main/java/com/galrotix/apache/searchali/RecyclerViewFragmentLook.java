/*
 * Feed fragment for group -119703605; its refresh runs the base refresh and then builds a map of
 * direction and page attributes.
 */
package com.galrotix.apache.searchali;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.HashMap;
import java.util.Map;

public class RecyclerViewFragmentLook  extends RecyclerViewFragment {
    public static final String ROOT_TEG = "LOOK_FRAGMENT";
    public String VK_GROUP_ID = "-119703605";

    public RecyclerViewFragmentLook() {
        // The field initializer has already run at this point, so the base class gets this group
        // ID before onCreateView queries or fetches.
        super.VK_GROUP_ID = VK_GROUP_ID;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        super.onRefresh(direction);
        Map<String, Object> eventAttributes = new HashMap<String, Object>();

        eventAttributes.put("Direction", direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom");
        eventAttributes.put("PAGE", "LOOK_FRAGMENT");

    }
}
