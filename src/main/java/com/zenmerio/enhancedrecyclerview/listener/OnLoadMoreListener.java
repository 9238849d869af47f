package com.zenmerio.enhancedrecyclerview.listener;

/**
 * Told by {@link com.zenmerio.enhancedrecyclerview.EnhancedRecyclerView} when scrolling stops near the end of the list.
 */
public interface OnLoadMoreListener {
    void onPageLoaded(int lastVisiableItem, int totalItems, int maxSize);
}
