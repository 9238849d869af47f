/*
 * Runnable posted by MyCouponPullRefreshListener. When run, it asks that listener's
 * MyCouponActivity to request vouchers again.
 */
package com.welratec.subscriber;

class MyCouponDelayedRefreshTask implements Runnable {

  final MyCouponPullRefreshListener listener;

  MyCouponDelayedRefreshTask(MyCouponPullRefreshListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.activity.requestVouchers();
  }

}
