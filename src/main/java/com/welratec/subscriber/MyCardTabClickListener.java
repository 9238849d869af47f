/*
 * Maps taps on the two tab views of MyCardAndCouponActivity to pager positions: tab_coupon selects
 * page 0 and tab_card selects page 1. Clicks on any other view do nothing.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class MyCardTabClickListener implements View.OnClickListener {
  
  final MyCardAndCouponActivity activity;
  
  MyCardTabClickListener(MyCardAndCouponActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NBSEventTrace.onClickEvent(v);
    if (v.getId() == R.id.tab_card) {
      activity.selectPage(1);
    } else if (v.getId() == R.id.tab_coupon) {
      activity.selectPage(0);
    }
  }

}
