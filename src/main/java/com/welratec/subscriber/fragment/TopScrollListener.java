/*
 * When the pinned top tab strip scrolls sideways, this listener moves the header's strip to the
 * same offset, mirroring HeaderScrollListener in the other direction.
 */
package com.welratec.subscriber.fragment;

import com.welratec.subscriber.view.CustomPagerTitleStrip;

/**
 * 顶部滑动
 */
class TopScrollListener implements CustomPagerTitleStrip.ScrollListener {
    final ActivityListFragment fragment;

    TopScrollListener(ActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(int l, int t) {
        fragment.headerTitleStrip.scrollTo(l, t);
    }
}
