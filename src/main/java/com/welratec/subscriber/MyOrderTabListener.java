/*
 * Forwards tab selections from MyOrderActivity's CustomTabHost to the activity's switchTab,
 * logging the selected index first. The index is passed on unchanged.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.view.CustomTabHost;

class MyOrderTabListener implements CustomTabHost.OnTabSelectedListener {
  
  final MyOrderActivity activity;
  
  MyOrderTabListener(MyOrderActivity activity){
    this.activity = activity;
  }

  @Override
  public void onTabSelected(int index) {
    LogManager.getInstance().debug(MyOrderActivity.class.getSimpleName(),
        "select Tab:" + index);
    activity.switchTab(index);
  }

}
