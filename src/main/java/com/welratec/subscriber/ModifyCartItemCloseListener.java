/*
 * Click listener that reports the click to NBSEventTrace and then finishes the
 * ModifyCartItemAcitivty it was built with, closing that screen.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 修改购物车商品界面-点击后关闭界面的监听器
 */
class ModifyCartItemCloseListener implements View.OnClickListener {

  final ModifyCartItemAcitivty activity;

  ModifyCartItemCloseListener(ModifyCartItemAcitivty activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NBSEventTrace.onClickEvent(v);
    activity.finish();
  }
}
