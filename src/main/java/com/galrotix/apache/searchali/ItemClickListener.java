/*
 * Callback for taps on list items, with position and long-click flag.
 */
package com.galrotix.apache.searchali;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position, boolean isLongClick);
}
