/*
 * Locks the clicks of the order screen's tab host while a page is reset and unlocks them once the
 * page reports it is shown, so the tabs stay locked in between.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.fragment.MyOrderPageFragment;

class MyOrderLoadingListener implements MyOrderPageFragment.OrderPageListener {
  
  final MyOrderActivity activity;
  
  MyOrderLoadingListener(MyOrderActivity activity){
    this.activity = activity;
  }

  @Override
  public void onPageShown() {
    activity.tabHost.setClickLocked(false);
  }

  @Override
  public void onPageReset() {
    activity.tabHost.setClickLocked(true);
  }

}
