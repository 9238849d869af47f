package com.welratec.subscriber;

import android.support.v4.view.ViewPager;

class GuidingPageChangeListener implements ViewPager.OnPageChangeListener {
    final GuidingPage page;

    GuidingPageChangeListener(GuidingPage page) {
        this.page = page;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Only page selection is forwarded to GuidingPage; scroll events are ignored.
        page.selectDot(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
