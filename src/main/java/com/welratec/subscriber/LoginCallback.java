/*
 * Handles the reply to a username-and-password login from LoginActivity. onStart shows a loading
 * dialog and onFinish hides it. A success with valid user info stores the user and calls
 * onLoginSuccess. Every other outcome leaves the user unset and shows a failure toast. Rejected
 * logins raise failedLoginCount, and from the third rejection the verification-code section is
 * shown.
 */
package com.welratec.subscriber;

import android.view.View;

import com.welratec.subscriber.javabean.UserInfo;
import com.welratec.subscriber.javabean.UserLoginResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class LoginCallback extends JsonResponseHandler<UserLoginResult> {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity, Type loginResultType) {
        super(loginResultType);
        this.activity = activity;
    }


    @Override
    public void handleParsed(int statusCode, UserLoginResult result) {
        super.handleParsed(statusCode, result);

        // The toast starts as the generic failure text. It is replaced only on a valid login or on
        // a rejection that carries a result.
        String toast = activity.getString(R.string.login_failure);

        if (ResultHelper.isSuccess(result)) {
            UserInfo info = result.getUserInfo();
            // A success with invalid user info is reported as a failure but does not count toward
            // failedLoginCount.
            if (activity.app.isValidUser(info)) {
                toast = activity.getString(R.string.login_success);
                activity.app.setUserInfo(info);
                LogManager.getInstance().debug("LoginActivity", "login success:" + info.getUserId());
                activity.onLoginSuccess();
            } else {
                LogManager.getInstance().debug("LoginActivity", "login failure:invalid response userInfo");
            }
        } else {
            // A null result keeps the generic failure text, while a non-null rejection is shown as
            // a wrong username or password.
            String failureLog = "result = null";
            if (result != null) {
                toast = activity.getString(R.string.login_username_psd_error);
                failureLog = result.getResult() + "," + result.getMessage();
                LogManager.getInstance().debug("LoginActivity", "login failure:" + result.getResult() + "," + result.getMessage());
            }

            LogManager.getInstance().debug("LoginActivity", "login failure:" + failureLog);
            activity.failedLoginCount++;
            // For example, after the first and second failures the section stays hidden, the third
            // failure makes it visible, and later failures set it visible again.
            if (activity.failedLoginCount >= 3) {
                activity.verifyLayout.setVisibility(View.VISIBLE);
            }
        }

        NotificationUtils.showToast(activity, toast);
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        super.handleParseError(statusCode, throwable);
        // hideLoading runs here as well as in onFinish.
        activity.hideLoading();

        String toast = activity.getString(R.string.login_failure);
        // String concatenation turns a null throwable into the text "null", so the log line is
        // always built.
        String failure = "login failure:onFailure:code=" + statusCode +
                ",throwable=" + (throwable != null ? throwable.getMessage() : throwable);
        LogManager.getInstance().debug("LoginActivity", failure);
        // Parse errors show the generic failure text and do not change failedLoginCount.
        NotificationUtils.showToast(activity, toast);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoading("正在登录...", true);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoading();
    }
}
