package com.welratec.subscriber.fragment;

import android.view.View;
import android.widget.AbsListView;

/**
 * 账户明细列表滚动：列表头部的余额滚出屏幕后显示固定的余额栏，头部可见时隐藏固定栏。
 */
class AccountScrollListener implements AbsListView.OnScrollListener {
    final MyAccountInfoFragment fragment;

    AccountScrollListener(MyAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The header is a child of the list only while some of it is on screen.
        boolean headerShown = fragment.headView.getParent() == view && fragment.headView.getBottom() > 0;
        fragment.accountView.setVisibility(headerShown ? View.GONE : View.VISIBLE);
    }
}
