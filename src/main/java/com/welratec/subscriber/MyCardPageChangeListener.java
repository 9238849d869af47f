/*
 * Keeps MyCardAndCouponActivity in step with its ViewPager. When a page becomes selected, the soft
 * keyboard is hidden and selectPage is called with that page's position; scroll events are
 * ignored.
 */
package com.welratec.subscriber;

import android.support.v4.view.ViewPager;

class MyCardPageChangeListener implements ViewPager.OnPageChangeListener {
  
  final MyCardAndCouponActivity activity;
  
  MyCardPageChangeListener(MyCardAndCouponActivity activity){
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position , float positionOffset , int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    activity.hideSoftKeyboard();
    activity.selectPage(position);
  }

}
