package com.welratec.subscriber;

import com.welratec.subscriber.view.RefreshLayout;

class MyCouponRefreshListener implements RefreshLayout.RefreshListener {
  
  final MyCouponActivity activity;
  
  MyCouponRefreshListener(MyCouponActivity activity){
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.requestVouchers();
  }

}
