package com.zenmerio.enhancedrecyclerview.listener;

/**
 * Told by {@link com.zenmerio.enhancedrecyclerview.EnhancedRecyclerView} when the list is pulled down at its top.
 */
public interface OnRefreshListener {
    void onReloadRequested();
}
