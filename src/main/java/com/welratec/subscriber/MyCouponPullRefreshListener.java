/*
 * Pull-to-refresh hook for MyCouponActivity that does not reload right away. It posts a
 * MyCouponDelayedRefreshTask on the activity's handler to run 50 ms later.
 */
package com.welratec.subscriber;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyCouponPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
  
  final MyCouponActivity activity;
  
  MyCouponPullRefreshListener(MyCouponActivity activity){
    this.activity = activity;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.handler.postDelayed(new MyCouponDelayedRefreshTask(this), 50);
  }

}
