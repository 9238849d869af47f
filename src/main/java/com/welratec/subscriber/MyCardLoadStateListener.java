/*
 * Reload hook for the card-and-coupon screen's load-state view. Asking to reload simply calls
 * loadVoucherList on MyCardAndCouponActivity again.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.view.LoadStateView;

class MyCardLoadStateListener implements LoadStateView.LoadStateListener{

  final MyCardAndCouponActivity activity;
  
  MyCardLoadStateListener(MyCardAndCouponActivity activity){
    this.activity = activity;
  }

  @Override
  public void onReload() {
    activity.loadVoucherList();
  }
  
}
