/*
 * Reload hook for the order detail screen's load-state view. A reload request calls
 * OrderDetailActivity.loadOrderDetail to fetch the order again.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.view.LoadStateView;

class OrderDetailLoadStateListener implements LoadStateView.LoadStateListener {
  
  final OrderDetailActivity activity;
  
  OrderDetailLoadStateListener(OrderDetailActivity activity){
    this.activity = activity;
  }

  @Override
  public void onReload() {
    activity.loadOrderDetail();
  }

}
