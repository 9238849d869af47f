/*
 * Keeps the guide page's indicator dots in step with the pager. Each page selection passes its
 * index to selectDot, and scroll events are ignored.
 */
package com.welratec.subscriber;

import android.support.v4.view.ViewPager;

class GuidingPageChangeListener implements ViewPager.OnPageChangeListener {
    final GuidingPage page;

    GuidingPageChangeListener(GuidingPage page) {
        this.page = page;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        page.selectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
