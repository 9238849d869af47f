package com.welratec.subscriber;

import android.net.Uri;
import android.webkit.WebView;

import com.welratec.subscriber.app.ApiConfig;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.subscriber.javabean.SinaAccToken;
import com.welratec.lib.log.Logger;

/**
 * Runs the Sina Weibo web OAuth page. On the redirect it trades the returned code for a token and
 * then logs in.
 */
public class SinaWeiboOAuthActivity extends BaseWapOAuthActivity {
    private static final String TAG = "SinaWeiboOAuthActivity";

    @Override
    protected String getUrl() {
        return ApiConfig.AUTH_URL;
    }

    @Override
    protected void onPageUrl(WebView view, String url) {
            try {
                // The redirect URL is stopped, not loaded. Its "code" query parameter starts the
                // token exchange, and a redirect without one does nothing.
                if (url.startsWith(ApiConfig.REDIRECT_URL)) {
                    view.cancelLongPress();
                    view.stopLoading();
                    Uri uri = Uri.parse(url);
                    String code = uri.getQueryParameter("code");
                    if (code != null) {
                        loginWithToken(code);
                    }
                }
            } catch (Exception e) {
            }
            
    }


    /**
     * The argument is the code taken from the redirect URL.
     */
    private void loginWithToken(String thirdAccToken) {
            // The loading indicator shown here is hidden in the login callback inside
            // fetchAccessToken.
            showLoading((String)null, true);
            MainApplication.getDataManager().getSinaAccessToken(
                            this, thirdAccToken, new RequestCallback<SinaAccToken>(
                                            SinaAccToken.class) {
                                    @Override
                                    public void processPretreatedResult(SinaAccToken result, boolean isCache) {
                                            // Goes on only when the flag is true and a result came
                                            // back. The result's uid is passed on as openId.
                                            if (isCache && result != null) {
                                                    fetchAccessToken(result.getAccessToken(), result.getUid());
                                            }
                                    }

            });
    }
    
    private void fetchAccessToken(String accessToken, String openId) {
        RequestCallback<AccessToken> callback;
        callback = new RequestCallback<AccessToken>() {

            @Override
            public void processPretreatedResult(AccessToken result, boolean isCache) {
                if (isCache) {
                    Logger.getInstance().log("TAG", "SinaWeiboOAuthActivity" + " global access token received");
                    // On success the session is recorded as a Sina third-party account.
                    handleSucceedResult(result, AccountSource.THIRD_PARTY_SINA);
                }
            }
            
            @Override
            public void processExecuted(LXCallbackData callBackData) {
                hideLoading();
                super.processExecuted(callBackData);
            }
        };
        MainApplication.getDataManager().loginWithSina(this, accessToken, openId, callback );
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.sina_login);
    }

}
