/*
 * Handles the QQ login web page. getUrl supplies QQ_OAUTH_URL, and each page URL passed to
 * onPageUrl is checked for an access token, which is then sent with the openid to the data
 * manager's QQ login.
 */
package com.welratec.subscriber;

import android.net.Uri;
import android.webkit.WebView;

import com.welratec.subscriber.app.ApiConfig;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.util.NotificationUtils;

/**
 * QQ第三方登录授权
 */
public class QQOAuthActivity extends BaseWapOAuthActivity {

    private static final String TAG = "QQOAuthActivity";

    @Override
    protected String getUrl() {
        return ApiConfig.QQ_OAUTH_URL;
    }

    @Override
    protected void onPageUrl(WebView view, String url) {
        try {
            // Removing '#' lets parameters after the fragment mark be read by getQueryParameter
            // when the URL already has a query part.
            url = url.replaceAll("#", "");
            url = url.replace("\\s*", "");
            Uri uri = Uri.parse(url);
            String accessToken = uri.getQueryParameter("access_token");
            // Without a token the page keeps loading; with one, loading stops before the login
            // request. Any exception shows the wx_rz toast instead.
            if (accessToken != null) {
                view.cancelLongPress();
                view.stopLoading();
                String openid = uri.getQueryParameter("openid");
                QQLoginResponseHandler callback = new QQLoginResponseHandler(QQOAuthActivity.this, openid);
                MainApplication.getDataManager()
                        .loginWithQq(this, accessToken, openid, ApiConfig.QQ_LOGIN_TYPE, callback);
            }
        } catch (Exception e) {
            // 获取失败
            NotificationUtils.showToastResId(QQOAuthActivity.this,
                    R.string.wx_rz);
        }
    }

    @Override
    protected String getNaviTitle() {
        return getString(R.string.qq_login);
    }
}
