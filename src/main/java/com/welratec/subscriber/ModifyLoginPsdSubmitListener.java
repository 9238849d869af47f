/*
 * Click listener for the submit button. After reporting the click to NBSEventTrace, it hands
 * control to ModifyLoginPsdActivity.submitNewPassword, which does the actual submission.
 */
package com.welratec.subscriber;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 修改登录密码-“提交”按钮点击监听器
 */
class ModifyLoginPsdSubmitListener implements View.OnClickListener {

  final ModifyLoginPsdActivity activity;

  ModifyLoginPsdSubmitListener(ModifyLoginPsdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    NBSEventTrace.onClickEvent(view);
    activity.submitNewPassword();
  }

}
