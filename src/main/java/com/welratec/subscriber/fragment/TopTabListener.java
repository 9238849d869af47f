/*
 * Selecting a tab in the pinned top strip selects the same index in the header strip and then
 * switches the fragment's category, mirroring HeaderTabListener.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.view.CustomTabHost;

/**
 *滑动的顶部导航栏
 */
class TopTabListener implements CustomTabHost.OnTabSelectedListener {
    final ActivityListFragment fragment;

    TopTabListener(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int index) {
        fragment.headerTabHost.selectTab(index);
        fragment.selectCategory(index);
    }
}
