/*
 * Keeps the page indicator dots in step with the image pager: each selected page position is
 * passed to the activity's selectDot, and scrolling events are ignored.
 */
package com.welratec.subscriber;

import android.support.v4.view.ViewPager;

class PressDetailPageChangeListener implements ViewPager.OnPageChangeListener {

    final PressDetailActivity activity;

    PressDetailPageChangeListener(PressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectDot(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // no-op
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // no-op
    }


}
