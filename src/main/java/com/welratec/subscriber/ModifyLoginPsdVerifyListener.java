/*
 * Click listener for requesting a verification code. It reports the click to NBSEventTrace and
 * then calls ModifyLoginPsdActivity.sendVerifyCode to start the request.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * “获取验证码”点击事件监听器
 */
class ModifyLoginPsdVerifyListener implements View.OnClickListener {

  final ModifyLoginPsdActivity activity;

  ModifyLoginPsdVerifyListener(ModifyLoginPsdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    NBSEventTrace.onClickEvent(view);
    activity.sendVerifyCode();
  }

}
