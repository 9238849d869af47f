/*
 * Handles the server reply to a login-password change submitted from ModifyLoginPsdActivity. A
 * parsed success closes the activity, and any other parsed result leaves it open. Parsed and
 * failed replies alike hide the loading indicator, write a debug log and show a toast. The toast
 * text defaults to the failure string and is switched to the success string only after a success.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

/**
 * 提交服务器修改登录密码返回结果数据处理
 */
class ChangePsdCallback extends JsonResponseHandler {

  final ModifyLoginPsdActivity activity;

  ChangePsdCallback(ModifyLoginPsdActivity activity , Type resultType) {
    super(resultType);
    this.activity = activity;
  }

  @Override
  public void handleParsed(int statusCode , Object response) {
    onChangePsdLoaded(statusCode , (BaseBean) response);
  }

  public void onChangePsdLoaded(int statusCode , BaseBean result) {
    super.handleParsed(statusCode, result);
    String tips = activity.getString(R.string.change_psd_failure);
    if (ResultHelper.isSuccess(result)) {
      LogManager.getInstance().debug(
          "ModifyLoginPsdActivity" , "modify login password success");
      // The activity is finished before hideLoading and the toast run, and those later calls still
      // go to the same activity object.
      activity.finish();
      tips = activity.getString(R.string.change_psd_success);
    } else {
      LogManager.getInstance().debug(
          "ModifyLoginPsdActivity" , "modify login password failure:" + result);
    }
    activity.hideLoading();
    NotificationUtils.showToast(activity , tips);
  }

  @Override
  public void handleParseError(int statusCode , Throwable throwable) {
    super.handleParseError(statusCode , throwable);
    activity.hideLoading();
    // Logs the throwable's message, or the literal null when no throwable is passed.
    LogManager.getInstance().debug(
        "ModifyLoginPsdActivity",
        "modify login password failure:code=" + statusCode + ",throwable="
            + (null != throwable ? throwable.getMessage() : throwable));
    String tips = activity.getString(R.string.change_psd_failure);
    NotificationUtils.showToast(activity , tips);
  }
}
