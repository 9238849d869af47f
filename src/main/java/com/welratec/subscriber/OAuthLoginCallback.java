/*
 * Completes a third-party login for any BaseOAuthActivity. Every reply, parsed or not, first hides
 * the loading dialog and clears loginInProgress. On success, the returned user info gets the third
 * party's nickname, and its avatar URL if it has none. The user is then stored and broadcast, and
 * RESULT_OK is set before the activity closes. Failures show a toast, and a WXEntryActivity is
 * also closed.
 */
package com.welratec.subscriber;

import android.app.Activity;
import android.text.TextUtils;

import com.welratec.subscriber.javabean.OpenMemberLoginResult;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.BroadcastHelper;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;
import com.welratec.subscriber.wxapi.WXEntryActivity;

import java.lang.reflect.Type;

class OAuthLoginCallback extends JsonResponseHandler<OpenMemberLoginResult> {
    final BaseOAuthActivity activity;
    final String nickName;
    final String headUrl;

    OAuthLoginCallback(BaseOAuthActivity activity, Type loginResultType,
                       String nickName, String headUrl) {
        super(loginResultType);
        this.activity = activity;
        this.nickName = nickName;
        this.headUrl = headUrl;
    }


    @Override
    public void handleParsed(int statusCode, OpenMemberLoginResult result) {
        activity.hideLoading();
        activity.loginInProgress = false;

        if (ResultHelper.isSuccess(result)) {
            // userInfo is stored on the activity before it is validated, so it keeps an invalid
            // value when validation fails.
            activity.userInfo = result.getResultInfo();
            // A success with no user info stops here, with no toast and the activity left open.
            if (activity.userInfo != null) {
                // The nickname always comes from the third party, while the server's avatar URL is
                // kept when it isn't empty.
                activity.userInfo.setNickName(nickName);
                if (TextUtils.isEmpty(activity.userInfo.getHeadUrl())) {
                    activity.userInfo.setHeadUrl(headUrl);
                }
                if (activity.app.isValidUser(activity.userInfo)) {
                    activity.app.setUserInfo(activity.userInfo);
                    BroadcastHelper.sendUserChange(activity);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    NotificationUtils.showToastResId(activity, R.string.login_success);
                } else {
                    LogManager.getInstance().debug("BaseOAuthActivity", "login failure:invalid response userInfo");
                    NotificationUtils.showToastResId(activity, R.string.toast_login_fail);
                }
            }
        } else {
            NotificationUtils.showToastResId(activity, R.string.toast_login_fail);

            // 微信授权，失败时
            if (activity.getClass() == WXEntryActivity.class) {
                activity.finish();
            }
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        activity.hideLoading();
        activity.loginInProgress = false;
        // The throwable's message is logged at error level under the BaseOAuthActivity tag.
        LogManager.getInstance().error("BaseOAuthActivity", throwable.getMessage());
        NotificationUtils.showToastResId(activity, R.string.toast_login_fail);
        // 微信授权，失败时
        if (activity.getClass() == WXEntryActivity.class) {
            activity.finish();
        }
    }
}
