/*
 * Drives the Alipay web login. The page URL comes from the launching intent's "url" extra. Each
 * URL passed to onPageUrl is checked for a login_token query parameter. Once one appears, the
 * token is stored on MainApplication, the page stops loading, and the inherited open-member login
 * starts with the URL's user_id.
 */
package com.welratec.subscriber;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.welratec.subscriber.app.ApiConfig;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.util.NotificationUtils;

public class AliPayOAuthActivity extends BaseWapOAuthActivity {
    private static final String TAG_ALIPAY_OAUTH = "AliPayOAuthActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void onPageUrl(WebView view, String url) {
        try {  /**如果是登陆成功的请求，Uri 包含的参数为login_token 和user_id **/
            Uri uri = Uri.parse(url);
            String loginToken = uri.getQueryParameter("login_token");
            // URLs without login_token are ignored, so ordinary pages keep loading. Any exception
            // while reading the URL shows a toast instead.
            if (loginToken != null) {
                MainApplication.alipayLoginToken = loginToken;
                view.cancelLongPress();
                view.stopLoading();
                loginWithOpenMember(uri.getQueryParameter("user_id"), ApiConfig.LOGIN_TYPE_ALIPAY, "", "");
            }
        } catch (Exception e) {
            NotificationUtils.showToastResId(this, R.string.wx_rz);
        }
    }

    @Override
    protected String getNaviTitle() {
        return getString(R.string.alipay_login);
    }
}
