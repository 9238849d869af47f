/*
 * Handles the account registration reply. A valid user is stored in the app, a user-change
 * broadcast goes out and the main screen opens. Every outcome ends with a toast. Loading is shown
 * when the request starts and hidden when it finishes.
 */
package com.welratec.subscriber;

import android.content.Intent;

import com.welratec.subscriber.javabean.UserInfo;
import com.welratec.subscriber.javabean.UserRegisterResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.ui.util.ActivityStarter;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

class RegisterCallback extends JsonResponseHandler<UserRegisterResult> {

    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, UserRegisterResult result) {
        super.handleParsed(statusCode, result);
        String text;
        if (ResultHelper.isSuccess(result)) {
            UserInfo userInfo = result.getUserInfo();
            LogManager.getInstance().debug("RegisterActivity", "register success");
            // A success code alone isn't enough: the returned user must also pass the app's
            // validity check, or registration is reported as failed.
            if (activity.app.isValidUser(userInfo)) {
                // The mobile number the user typed is copied into the user before it is stored.
                userInfo.setMobile(activity.mobile);
                LogManager.getInstance().debug("RegisterActivity", "valid userInfo");
                activity.app.setUserInfo(userInfo);
                // The broadcast is sent after setUserInfo, so receivers see the new user.
                BroadcastHelper.sendUserChange(activity);
                Intent intent = new Intent(activity, MainActivity.class);
                ActivityStarter.startActivityWithOptions(activity, intent, true, true);
                text = "注册成功";
            } else {
                LogManager.getInstance().debug("RegisterActivity", "invalid userInfo");
                text = "注册失败";
            }
        } else {
            LogManager.getInstance().debug("RegisterActivity", "register failure" + result);
            text = "注册失败";
            // The server's message replaces the fixed failure text when one is present.
            if (result != null && result.getMessage() != null) {
                text = result.getMessage();
            }
        }
        activity.showToast(text);

    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        super.handleParseError(statusCode, throwable);
        // Loading is hidden here as well as in onFinish.
        activity.hideLoading();
        LogManager.getInstance().debug("RegisterActivity", "register failure");
        activity.showToast("注册失败");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The loading view is shown as soon as the request starts and stays up until onFinish.
        activity.showLoading(null, false);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoading();
    }

}
