/*
 * Receives the WeChat user-info reply and reads the nickname and avatar URL from it. It hands
 * them, with the open id kept from the authorization step, to the activity's loginWithOpenMember
 * under the WeChat platform constant. A failed request or a missing field shows a login-failure
 * toast and finishes the activity.
 */
package com.welratec.subscriber.wxapi;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.welratec.subscriber.R;
import com.welratec.subscriber.app.AppConstants;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.NotificationUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class WXUserInfoHandler extends JsonHttpResponseHandler {
    final WXEntryActivity activity;
    /**
     * The open id is kept from the authorization step because the user-info reply is not read for
     * it.
     */
    final String openId;

    WXUserInfoHandler(WXEntryActivity activity, String openId) {
        this.activity = activity;
        this.openId = openId;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

        // A null response does nothing at all: no login, no toast and no finish, so the activity
        // stays open.
        if (null != response) {
            try {
                // A missing nickname or headimgurl throws JSONException before the login call, so
                // a login never starts with partial profile data.
                String nickName = response.getString("nickname");
                String headImgUrl = response.getString("headimgurl");

                activity.loginWithOpenMember(openId, AppConstants.weixinPlatform, nickName, headImgUrl);
            } catch (JSONException jE) {
                LogManager.getInstance().error("WXEntryActivity", jE.getMessage());
                NotificationUtils.showToastResId(activity, R.string.toast_login_fail);
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        NotificationUtils.showToastResId(activity, R.string.toast_login_fail);
        activity.finish();
    }
}
