/*
 * When the tab strip in the list header scrolls sideways, this listener moves the pinned top strip
 * to the same offset, so both show the same tabs.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.view.CustomPagerTitleStrip;

/**
 * 滑动头部
 */
class HeaderScrollListener implements CustomPagerTitleStrip.ScrollListener {
    final ActivityListFragment fragment;

    HeaderScrollListener(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(int l, int t) {
        fragment.topTitleStrip.scrollTo(l, t);
    }
}
