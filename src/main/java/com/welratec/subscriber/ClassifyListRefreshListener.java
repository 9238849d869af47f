/*
 * Pull-to-refresh handler for the classify list. Each pull calls loadPapers(false), the same
 * non-append load the retry listener uses, so the list is replaced rather than extended.
 */
package com.welratec.subscriber;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ClassifyListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ClassifyListActivity activity;

    ClassifyListRefreshListener(final ClassifyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadPapers(false);
    }
}
