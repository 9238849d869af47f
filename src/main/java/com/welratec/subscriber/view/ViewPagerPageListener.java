/*
 * Page change listener for a ViewGroupPager. Only onPageSelected acts: it passes the selected page
 * index to pager.selectDot. The two scroll callbacks do nothing.
 */
package com.welratec.subscriber.view;

import android.support.v4.view.ViewPager;

class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    final ViewGroupPager pager;

    ViewPagerPageListener(ViewGroupPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        pager.selectDot(index);
    }
}
