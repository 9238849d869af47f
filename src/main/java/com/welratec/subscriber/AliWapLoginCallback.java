/*
 * Handles the reply that starts an Alipay web login from LoginActivity. Every parsed or failed
 * reply first hides the loading indicator. A successful reply carries the authorization URL, which
 * is decoded and opened. Any other reply, or a decoding exception, shows the login-failure toast.
 */
package com.welratec.subscriber;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.app.ApiConfig;
import com.welratec.subscriber.javabean.AliWap;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;
import com.welratec.subscriber.util.NotificationUtils;
import com.welratec.subscriber.util.ResultHelper;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;

class AliWapLoginCallback extends JsonResponseHandler<AliWap> {
    final LoginActivity activity;

    AliWapLoginCallback(LoginActivity activity, Type responseType) {
        super(responseType);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, AliWap bean) {
        super.handleParsed(statusCode, bean);
        activity.hideLoading();
        if (ResultHelper.isSuccess(bean)) {
            try {
                // The content is URL-encoded. It is decoded as UTF-8 and opened with
                // THIRD_LOGIN_REQUEST so the OAuth result returns to LoginActivity.
                String url = URLDecoder.decode(bean.getContent(), "utf-8");
                ActivityNavigator.openAliPayOAuth(activity, url,
                        ApiConfig.THIRD_LOGIN_REQUEST);
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch runs only if decode still
                // throws; the exception text is logged under the LoginActivity tag.
                NotificationUtils.showToastResId(activity, R.string.toast_login_fail);
                LogManager.getInstance().error("LoginActivity", e.toString());
            }
        } else {
            NotificationUtils.showToastResId(activity, R.string.toast_login_fail);
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable throwable) {
        super.handleParseError(statusCode, throwable);
        activity.hideLoading();
        // A reply that can't be parsed is reported the same way as a rejected login.
        NotificationUtils.showToastResId(activity, R.string.toast_login_fail);
    }
}
