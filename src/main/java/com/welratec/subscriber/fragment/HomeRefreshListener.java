/*
 * Starts a background refresh of the home data when the user pulls the scroll view, unless a
 * foreground load is still running.
 */
package com.welratec.subscriber.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final HomeFragment fragment;
    HomeRefreshListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if(!fragment.loading){
            fragment.refreshData(false);
        }

    }
}
