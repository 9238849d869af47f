/*
 * Switches MyAccountActivity between its two fragments when a tab in its CustomTabHost is
 * selected, logging the chosen index first. The fragments are held in fields of the activity,
 * which this listener fills on demand and then passes to showFragment, so their lifetime follows
 * the activity rather than this listener.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.fragment.AccountChargeFragment;
import com.welratec.subscriber.fragment.MyAccountInfoFragment;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.view.CustomTabHost;

class MyAccountTabListener implements CustomTabHost.OnTabSelectedListener {
  
  final MyAccountActivity activity;
  
  MyAccountTabListener(MyAccountActivity activity){
    this.activity = activity;
  }

  @Override
  public void onTabSelected(int index) {
    LogManager.getInstance().debug(MyAccountActivity.class.getSimpleName() ,
        "tab selected:index = " + index);
    // TAB_INFO shows account info; any other index shows the charge fragment. Each fragment is
    // created on first selection and reused afterwards.
    if (index == MyAccountActivity.TAB_INFO) {
      if (activity.accountInfoFragment == null) {
        activity.accountInfoFragment = new MyAccountInfoFragment();
      }
      activity.showFragment(activity.accountInfoFragment);
    } else {
      if (activity.chargeFragment == null) {
        activity.chargeFragment = new AccountChargeFragment();
      }
      activity.showFragment(activity.chargeFragment);
    }
  }

}
