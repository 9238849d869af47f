/*
 * Scroll handler that switches between the in-list topBarHeader and the floating topBar. The
 * floating bar shows once the list is past its second row, or once the header has scrolled above
 * the top while snapups is non-empty. Otherwise the floating bar is hidden, and the header is
 * visible only when snapups has entries, or invisible but still taking space when it has none.
 */
package com.welratec.subscriber;

import android.view.View;
import android.widget.AbsListView;

import com.welratec.subscriber.view.LoadMoreListView;

class TimeLimitScrollListener implements LoadMoreListView.OnLoadMoreScrollListener {
    final TimeLimitActivity activity;

    TimeLimitScrollListener(final TimeLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem > 1 || (activity.topBarHeader.getTop() < 0 && activity.snapups.size() > 0)) {
            activity.topBar.setVisibility(View.VISIBLE);
        } else {
            if (activity.snapups.size() > 0) {
                activity.topBarHeader.setVisibility(View.VISIBLE);
            } else {
                activity.topBarHeader.setVisibility(View.INVISIBLE);
            }
            activity.topBar.setVisibility(View.GONE);
        }
    }
}
