/*
 * Handles the reply to a verification-code request from ModifyLoginPsdActivity. On success it
 * starts the activity's verifyCodeButton, stores the returned code in verifyKey, and shows
 * verifyCodeMsgText when the code is non-empty. On a failed result it toasts the server's message,
 * or a default failure text when that message is empty. A parse error logs the status code and
 * throwable message and shows the default text.
 */
package com.welratec.subscriber;

import android.text.TextUtils;
import android.view.View;

import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.SendPhoneVerifyCodeResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

/**
 * 获取验证码请求数据返回处理
 */
class VerifyCodeCallback extends JsonResponseHandler {

  final ModifyLoginPsdActivity activity;

  VerifyCodeCallback(ModifyLoginPsdActivity activity , Type resultType) {
    super(resultType);
    this.activity = activity;
  }

  @Override
  public void handleParsed(int statusCode , Object response) {
    onVerifyCodeLoaded(statusCode , (SendPhoneVerifyCodeResult) response);
  }

  public void onVerifyCodeLoaded(int statusCode , SendPhoneVerifyCodeResult result) {
    super.handleParsed(statusCode, result);
    if (ResultHelper.isSuccess(result)) {
      // The button is started before the returned code is checked, so it starts even when
      // verifyKey comes back empty and the message view stays hidden.
      activity.verifyCodeButton.start();
      activity.verifyKey = result.getVerifyCode();
      // The token is also copied into the static MainApplication.verifyCode.
      MainApplication.verifyCode = activity.verifyKey;
      LogManager.getInstance().debug("ModifyLoginPsdActivity" , "verifyCode received");
      if(!TextUtils.isEmpty(activity.verifyKey)){
        activity.verifyCodeMsgText.setVisibility(View.VISIBLE);
      }
    } else {
      String msg = ResultHelper.getMessage(result);
      if (TextUtils.isEmpty(msg)) {
        NotificationUtils.showToast(activity , activity.getString(R.string.get_verifyCode_failure));
      } else {
        NotificationUtils.showToast(activity , msg);
      }
    }
  }

  @Override
  public void handleParseError(int statusCode , Throwable throwable) {
    super.handleParseError(statusCode , throwable);
    LogManager.getInstance().debug(
        "ModifyLoginPsdActivity",
        "getVerifyCode failure:onFailure:code=" + statusCode + ",throwable="
            + (null != throwable ? throwable.getMessage() : throwable));
    NotificationUtils.showToast(activity,
        activity.getString(R.string.get_verifyCode_failure));
  }

}
