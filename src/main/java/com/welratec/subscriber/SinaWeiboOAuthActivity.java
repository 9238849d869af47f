/*
 * Runs a web login against AUTH_URL and checks each page URL for the redirect address. On the
 * redirect it stops loading and exchanges the code query value for an access token. fetchUserInfo
 * then logs in with that token and the user id, and SinaWeiboUserInfoHandler handles the reply.
 */
package com.welratec.subscriber;

import android.net.Uri;
import android.webkit.WebView;

import com.welratec.subscriber.app.ApiConfig;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.SinaAccToken;
import com.welratec.lib.log.Logger;

public class SinaWeiboOAuthActivity extends BaseWapOAuthActivity {
    private static final String TAG = "SinaWeiboOAuthActivity";

    @Override
    protected String getUrl() {
        return ApiConfig.AUTH_URL;
    }

    @Override
    protected void onPageUrl(WebView view, String url) {
            try {
                // Other URLs load normally. A redirect without a code stops the page but requests
                // nothing. Any exception here is caught, so URL handling does not crash the
                // screen.
                if (url.startsWith(ApiConfig.REDIRECT_URL)) {
                    view.cancelLongPress();
                    view.stopLoading();
                    Uri uri = Uri.parse(url);
                    String code = uri.getQueryParameter("code");
                    if (code != null) {
                        requestAccessToken(code);
                    }
                }
            } catch (Exception e) {
            }
            
    }


    private void requestAccessToken(String code) {
            // The loading indicator shown here is hidden when the token callback finishes;
            // the user-info request of fetchUserInfo shows its own.
            showLoading(null, true);
            MainApplication.getDataManager().getSinaAccessToken(
                            this, code, new SinaWeiboTokenCallback(this, SinaAccToken.class));
    }
    
    void fetchUserInfo(String accessToken, String uid) {
        MainApplication.getDataManager().loginWithSina(this, accessToken, uid, new SinaWeiboUserInfoHandler(this));
    }

    @Override
    protected String getNaviTitle() {
        return getString(R.string.sina_login);
    }

}
