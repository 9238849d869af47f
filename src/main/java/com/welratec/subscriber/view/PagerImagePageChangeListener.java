/*
 * Page listener for a PagerImageView that moves the highlighted indicator dot to the page just
 * selected; the scroll callbacks do nothing.
 */
package com.welratec.subscriber.view;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.welratec.subscriber.R;

/**
 * 图片滑动监听，改变指示器背景
 */
class PagerImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final PagerImageView pagerImage;

    PagerImagePageChangeListener(PagerImageView pagerImage) {
        this.pagerImage = pagerImage;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The old indicator is reset before the reference is replaced. selectedIndicator must be
        // non-null before the first page change, and the indicator layout needs one child per
        // page, or getChildAt returns null.
        pagerImage.selectedIndicator.setBackgroundResource(R.drawable.page_unselected);
        pagerImage.selectedIndicator = (ImageView) pagerImage.indicatorLayout.getChildAt(position);
        pagerImage.selectedIndicator.setBackgroundResource(R.drawable.page_selected);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
