/*
 * Pull-to-refresh handler for the time-limit list. Each pull calls the activity's requestList, the
 * same call its retry listener makes.
 */
package com.welratec.subscriber;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TimeLimitRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final TimeLimitActivity activity;

    TimeLimitRefreshListener(final TimeLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.requestList();
    }
}
