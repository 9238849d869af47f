/*
 * Click handler that asks a LoadMoreListView for its next batch after a tap.
 */
package com.welratec.subscriber.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 点击加载更多
 */
class LoadMoreClickListener implements View.OnClickListener {
    final LoadMoreListView listView;

    LoadMoreClickListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Loading is set before the callback so the scroll listener, which checks loading, does
        // not start a second load while this one runs.
        listView.setLoading(true);
        if (listView.loadMoreListener != null) {
            listView.loadMoreListener.onLoadMore();
        }
    }
}
