/*
 * Handles the server reply to a login request from a BaseOAuthActivity and finishes that activity
 * on every path. On a success result, the user info already held by the activity is checked. If it
 * is valid, it is stored in the application and announced by a user-change broadcast, and the
 * activity returns RESULT_OK. On a failed result or a parse error, the reason is logged and a
 * login-failure toast is shown.
 */
package com.welratec.subscriber;

import android.app.Activity;

import com.welratec.subscriber.javabean.UserLoginResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class LoginCallback2 extends JsonResponseHandler {

  final BaseOAuthActivity activity;
  
  LoginCallback2(BaseOAuthActivity activity, Type resultType) {
    super(resultType);
    this.activity = activity;
  }

  @Override
  public void handleParsed(int statusCode , Object response) {
    onLoginResult(statusCode , (UserLoginResult) response);
  }

  public void onLoginResult(int statusCode , UserLoginResult result) {
    super.handleParsed(statusCode, result);
    String tips = activity.getString(R.string.login_failure);
    // A success result alone does not log the user in: the activity's userInfo must also pass
    // isValidUser. Otherwise only a debug log is written, yet RESULT_OK is still set below.
    if (ResultHelper.isSuccess(result)) {      
      if (activity.app.isValidUser(activity.userInfo)) {
        activity.app.setUserInfo(activity.userInfo);
        tips = activity.getString(R.string.login_success);
        BroadcastHelper.sendUserChange(activity);
      } else {
        LogManager.getInstance().debug(BaseOAuthActivity.class.getSimpleName(),
            "login failure:invalid response userInfo");
      }
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    } else {
      String error = "result = null";
      if (result != null) {
        // A non-null failed result means the server answered with an error, so the tip changes to
        // the username/password message. A null result keeps the generic failure text.
        tips = activity.getString(R.string.login_username_psd_error);
        error = result.getResult() + "," + result.getMessage();
        LogManager.getInstance().debug(BaseOAuthActivity.class.getSimpleName(),
            "login failure:" + result.getResult() + "," + result.getMessage());
      }
      LogManager.getInstance().debug(BaseOAuthActivity.class.getSimpleName(),
          "login failure:" + error);
      NotificationUtils.showToastResId(activity , R.string.toast_login_fail);

      activity.finish();
    }
    // Reached on both branches; on failure it follows the toast_login_fail call, so two toasts are
    // requested.
    NotificationUtils.showToast(activity, tips);
  }

  @Override
  public void handleParseError(int statusCode , Throwable throwable) {
    super.handleParseError(statusCode , throwable);
    activity.finish();
    LogManager.getInstance().debug(
        BaseOAuthActivity.class.getSimpleName(),
        "login failure:onFailure:code=" + statusCode + ",throwable="
            + (null != throwable ? throwable.getMessage() : throwable));
    NotificationUtils.showToastResId(activity , R.string.toast_login_fail);
  }
}
