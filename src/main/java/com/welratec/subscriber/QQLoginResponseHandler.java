/*
 * Reads the user profile JSON returned after the OAuth step. When it reports success, it logs in
 * as an open member with the kept access token, nickname and avatar URL. Every failure path ends
 * in the same login-failed toast, and the raw response is logged at debug level.
 */
package com.welratec.subscriber;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.welratec.subscriber.app.ApiConfig;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.NotificationUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class QQLoginResponseHandler extends JsonHttpResponseHandler {

    final QQOAuthActivity activity;

    /**
     * Token from the OAuth step, passed on unchanged to the member login.
     */
    final String accessToken;

    QQLoginResponseHandler(QQOAuthActivity activity, String accessToken) {
        this.activity = activity;
        this.accessToken = accessToken;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // A null response does nothing: no toast and no login.
        if (response != null) {
            LogManager.getInstance().debug("QQOAuthActivity",
                    NBSJSONObjectInstrumentation.toString(response));
            try {
                // A "ret" value of "0" means success; getString also accepts a numeric 0, since
                // JSONObject converts it to text.
                if ("0".equals(response.getString("ret"))) {
                    String nickName = response.getString("nickname");
                    String headThumbPath = response.getString("figureurl_qq_2");
                    activity.loginWithOpenMember(accessToken, ApiConfig.QQ_LOGIN_TYPE,
                            nickName, headThumbPath);
                } else {
                    NotificationUtils.showToastResId(activity, R.string.toast_login_fail);
                }
            } catch (JSONException e) {
                LogManager.getInstance().error("QQOAuthActivity", e.getMessage());
                NotificationUtils.showToastResId(activity, R.string.toast_login_fail);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                          Throwable throwable) {
        LogManager.getInstance().error("QQOAuthActivity", throwable.getMessage());
        NotificationUtils.showToastResId(activity, R.string.toast_login_fail);
    }
}
