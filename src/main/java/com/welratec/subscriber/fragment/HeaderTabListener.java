/*
 * Selecting a header tab selects the same index in the pinned top strip and then switches the
 * fragment's category, keeping both tab hosts in step.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.view.CustomTabHost;

class HeaderTabListener implements CustomTabHost.OnTabSelectedListener {
    final ActivityListFragment fragment;

    HeaderTabListener(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int index) {
        fragment.topTabHost.selectTab(index);
        fragment.selectCategory(index);
    }
}
