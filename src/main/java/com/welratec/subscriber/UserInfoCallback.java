/*
 * Receives the parsed user-info reply for the welcome screen; after the base handler has run, it
 * stores the result's user info on the activity's app object, but only when ResultHelper reports
 * success.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.javabean.UserInfoResult;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.ResultHelper;

import java.lang.reflect.Type;

/**
 * 启动页获取用户信息回调：成功时缓存用户信息
 */
class UserInfoCallback extends JsonResponseHandler<UserInfoResult> {
    final WelcomeActivity activity;

    UserInfoCallback(final WelcomeActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleParsed(final int code, UserInfoResult result) {
        super.handleParsed(code, result);
        if (ResultHelper.isSuccess(result)) {
            activity.app.setUserInfo(result.getUserInfo());
        }
    }
}
