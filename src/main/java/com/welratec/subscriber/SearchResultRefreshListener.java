/*
 * Reloads the search results when the user pulls the list down to refresh.
 */
package com.welratec.subscriber;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchResultRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SearchResultActivity activity;

    SearchResultRefreshListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> stringPullToRefreshBase) {
        // Differs from the retry listener's call only in its second argument, true here.
        activity.loadData(false, true);
    }
}
