package com.welratec.subscriber;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.welratec.subscriber.app.AppConstants;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.NotificationUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the Weibo user profile and logs in with it as an open member.
 */
class SinaWeiboUserInfoHandler extends JsonHttpResponseHandler {
    final SinaWeiboOAuthActivity activity;

    SinaWeiboUserInfoHandler(SinaWeiboOAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        // A null response does nothing, and the loading view still hides in onFinish().
        if (null != response) {
            try {
                // getString throws JSONException when a key is missing. Login is then skipped, the
                // error logged and a failure shown. A numeric id comes back in its string form.
                String screenName = response.getString("name");
                String userIcon = response.getString("profile_image_url");
                String uid = response.getString("id");
                activity.loginWithOpenMember(uid, AppConstants.weiboPlatform,
                        screenName, userIcon);
            } catch (JSONException e) {
                LogManager.getInstance().error(
                        "SinaWeiboOAuthActivity", e.getMessage());
                NotificationUtils.showToastResId(activity, R.string.toast_login_fail);
            }
            // The response is logged on every non-null reply, whether or not login ran.
            LogManager.getInstance().debug("SinaWeiboOAuthActivity",
                    !(response instanceof JSONObject) ? response.toString()
                            : NBSJSONObjectInstrumentation.toString(response));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                        String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        LogManager.getInstance().debug("SinaWeiboOAuthActivity", throwable.getMessage());
        NotificationUtils.showToastResId(activity, R.string.toast_login_fail);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        // After the inherited onStart(), loading shows with no message.
        activity.showLoading(null, true);
    }
}
