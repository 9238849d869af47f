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
        // The "no more" mark is cleared before reloading, so paging works again after a refresh.
        activity.listView.setFinish(false);
        activity.loadPapers(false);
    }
}
