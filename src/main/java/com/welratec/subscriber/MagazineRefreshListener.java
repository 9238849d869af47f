package com.welratec.subscriber;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MagazineRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MagazineActivity activity;

    MagazineRefreshListener(MagazineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The list is reset before reloading, so pull-to-refresh starts from an empty list.
        activity.listView.reset();
        activity.loadPapers(false);
    }
}
