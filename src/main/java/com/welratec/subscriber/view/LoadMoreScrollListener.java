package com.welratec.subscriber.view;

import android.widget.AbsListView;

/**
 * Starts a load when scrolling stops with the last item visible and no load in progress, no "no
 * more" state and no error.
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final LoadMoreListView listView;

    LoadMoreScrollListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // For example, first item 15 with 5 visible out of 20 gives an end position of 20, which
        // equals the total.
        if (listView.visibleEndPosition == listView.totalItemCount && scrollState == SCROLL_STATE_IDLE
                && !listView.isLoading && !listView.isNoMore && !listView.isError) {
            // The footer is added only once, however many loads are triggered.
            if (listView.innerListView.indexOfChild(listView.footerView) == -1) {
                listView.innerListView.addFooterView(listView.footerView);
            }
            if (listView.loadMoreListener != null) {
                listView.loadMoreListener.onLoadMore();
            }
            // Selecting the old end position keeps the footer in view.
            listView.innerListView.setSelection(listView.visibleEndPosition);
        }

        if (listView.scrollListener != null) {
            listView.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Recorded here because onScrollStateChanged gets no position values of its own.
        listView.visibleEndPosition = firstVisibleItem + visibleItemCount;
        listView.totalItemCount = totalItemCount;

        if (listView.scrollListener != null) {
            listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
