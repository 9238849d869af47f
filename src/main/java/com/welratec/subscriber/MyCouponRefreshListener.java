/*
 * Reload hook for the coupon screen's load-state view. A reload request calls
 * MyCouponActivity.requestVouchers directly, without the 50 ms pull-refresh delay.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.view.LoadStateView;

class MyCouponRefreshListener implements LoadStateView.LoadStateListener {
  
  final MyCouponActivity activity;
  
  MyCouponRefreshListener(MyCouponActivity activity){
    this.activity = activity;
  }

  @Override
  public void onReload() {
    activity.requestVouchers();
  }

}
