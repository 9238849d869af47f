/*
 * Scroll listener for a LoadMoreListView. onScroll records how far the list shows and how many
 * items it has, and onScrollStateChanged uses those values to start a load when scrolling stops at
 * the end. Both events are then passed on to the optional scrollCallback.
 */
package com.welratec.subscriber.view;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final LoadMoreListView listView;

    LoadMoreScrollListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The end is reached when the visible range ends at the item count, e.g. first 10, visible
        // 5, total 15 gives 15 == 15; loads are blocked while one is in progress, after no-more,
        // or after a failure.
        if (listView.visibleEndPosition == listView.totalItemCount && scrollState == SCROLL_STATE_IDLE
                && !listView.loading && !listView.noMore && !listView.loadFailed) {
            // The footer is added only if absent, so repeated stops at the end never add it twice.
            if (listView.listView.indexOfChild(listView.footerView) == -1) {
                listView.listView.addFooterView(listView.footerView);
            }
            if (listView.loadMoreListener != null) {
                listView.loading = true;
                listView.loadMoreListener.onLoadMore();
            }
            // After the footer is appended, its index equals the old item count, so this selection
            // scrolls the footer into view.
            listView.listView.setSelection(listView.visibleEndPosition);
        }

        if (listView.scrollCallback != null) {
            listView.scrollCallback.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // These values are only recorded here; onScrollStateChanged reads them when the list
        // settles.
        listView.visibleEndPosition = firstVisibleItem + visibleItemCount;
        listView.totalItemCount = totalItemCount;

        if (listView.scrollCallback != null) {
            listView.scrollCallback.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
