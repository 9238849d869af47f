/*
 * Passes a pull-to-refresh gesture on the account list to MyAccountInfoFragment.loadData, which
 * sends a fresh account-detail request.
 */
package com.welratec.subscriber.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AccountRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MyAccountInfoFragment fragment;

    AccountRefreshListener(MyAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadData();
    }

}
