package com.welratec.subscriber;

import android.text.TextUtils;

import com.welratec.subscriber.app.AppConstants;
import com.welratec.subscriber.javabean.SinaAccToken;
import com.welratec.subscriber.util.JsonResponseHandler;

import java.lang.reflect.Type;

/**
 * Handles the Weibo token reply. User-info loading goes on only when both the token and the uid
 * are non-empty.
 */
class SinaWeiboTokenCallback extends JsonResponseHandler {
    final SinaWeiboOAuthActivity activity;

    SinaWeiboTokenCallback(SinaWeiboOAuthActivity activity, Type resultType) {
        super(resultType);
        this.activity = activity;
    }

    @Override
    public void handleParsed(int statusCode, Object result) {
        onResult(statusCode, (SinaAccToken) result);
    }

    public void onResult(int statusCode, SinaAccToken token) {
        // A null or partial token ends here with no message. The loading view still closes in onFinish().
        if (token != null) {
            final String access_token = token.getAccess_token();
            final String uid = token.getUid();
            if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(uid)) {
                // Kept in a static field, so it lives as long as the process.
                AppConstants.weiboAccessToken = access_token;
                activity.fetchUserInfo(access_token, uid);
            }
        }
    }

    /**
     * Parse errors are ignored, and the inherited handler is not called.
     */
    @Override
    public void handleParseError(int statusCode, Throwable error) {

    }

    @Override
    public void onFinish() {
        // After the inherited onFinish(), the loading view hides on every outcome.
        super.onFinish();
        activity.hideLoading();
    }
}
