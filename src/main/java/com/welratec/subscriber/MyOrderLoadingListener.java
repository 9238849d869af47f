package com.welratec.subscriber;

import com.welratec.subscriber.fragment.OrderListFragment;

/**
 * Mirrors order page loading onto the tab host: true on start, false on end.
 */
class MyOrderLoadingListener implements OrderListFragment.OrderPageListener {
  
  final MyOrderActivity activity;
  
  MyOrderLoadingListener(MyOrderActivity activity){
    this.activity = activity;
  }

  @Override
  public void onLoadingEnd() {
    activity.tabHost.setLoading(false);
  }

  @Override
  public void onLoadingStart() {
    activity.tabHost.setLoading(true);
  }

}
