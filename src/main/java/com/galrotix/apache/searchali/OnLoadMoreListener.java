package com.galrotix.apache.searchali;

/**
 * Callback for requesting the next page of a list.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
