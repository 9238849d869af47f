package com.zenmerio.enhancedrecyclerview.listener;

/**
 * Told by {@link com.zenmerio.enhancedrecyclerview.EnhancedRecyclerView} when scrolling stops near the end of the list.
 */
public interface OnLoadMoreListener {
    void onLoadMore(int lastVisibleItem, int totalItems, int maxSize);
}
