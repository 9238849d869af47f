package com.welratec.subscriber.view;

import android.support.v4.view.ViewPager;

/**
 * Only selection matters here. It keeps the indicator on the page that was selected.
 */
class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    final ViewGroupPager pager;

    ViewPagerPageListener(ViewGroupPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        pager.selectDot(index);
    }
}
