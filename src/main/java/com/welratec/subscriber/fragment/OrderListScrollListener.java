/*
 * Drives the order list's load-more footer from scroll events. onScroll records the last visible
 * position and total row count in the fragment. When scrolling stops, onScrollStateChanged
 * compares them with the adapter's count to either show the footer or start a load. The footer is
 * created lazily and registers the fragment, which implements ListFooterView.OnLoadListener, as
 * its listener.
 */
package com.welratec.subscriber.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.welratec.subscriber.view.ListFooterView;

class OrderListScrollListener implements AbsListView.OnScrollListener {
    final MyOrderPageFragment fragment;

    OrderListScrollListener(MyOrderPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Adapter rows plus header rows. For example, 20 orders and 1 header give 21, which equals
        // lastVisibleItem when the last order is the bottom visible row.
        int itemsLastIndex = fragment.adapter.getCount() + fragment.listView.getHeaderViewsCount();
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (fragment.lastVisibleItem == itemsLastIndex) {
                // scrolled to the last item: show the load-more footer
                if (fragment.lastVisibleItem == fragment.totalItemCount) {
                    // The footer is added at most once, and not at all after NO_MORE until reload
                    // clears noMoreData.
                    if (fragment.listView.getFooterViewsCount() < 1 && !fragment.noMoreData) {
                        if (fragment.loadMoreFooter == null) {
                            fragment.loadMoreFooter = new ListFooterView(fragment.getActivity());
                            fragment.loadMoreFooter.setOnRefreshListener(fragment);
                        }
                        fragment.listView.addFooterView(fragment.loadMoreFooter);
                    }
                    fragment.loadMoreFooter.setVisibility(View.VISIBLE);
                    fragment.loadMoreFooter.showIdle();
                }
            } else if (fragment.lastVisibleItem > itemsLastIndex) {
                // footer is visible: load when more than half of it shows, else scroll it back out
                if (fragment.listView.getFooterViewsCount() > 0) {
                    // The footer's visible height is the list height minus its top. With a list of
                    // 800, footer top 740 and height 100, 60 > 50 loads the next page; a top of
                    // 760 gives 40, so the list scrolls back instead.
                    if (fragment.listView.getHeight() - fragment.loadMoreFooter.getTop() > fragment.loadMoreFooter.getHeight() / 2) {
                        fragment.loadMoreFooter.loadNextPage();
                    } else {
                        fragment.listView.scrollTo(0, fragment.loadMoreFooter.getTop() - fragment.listView.getHeight());
                    }
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The sum is one past the last visible position, matching the count-style indexes compared
        // above.
        fragment.lastVisibleItem = firstVisibleItem + visibleItemCount;
        fragment.totalItemCount = totalItemCount;
    }
}
