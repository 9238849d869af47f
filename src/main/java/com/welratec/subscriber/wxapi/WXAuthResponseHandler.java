/*
 * Handles the JSON reply of the WeChat authorization request. It takes openid and access_token
 * from the body and passes them to the activity, which then fetches the user's profile. A JSON or
 * parse error is logged and finishes the activity, ending the login flow.
 */
package com.welratec.subscriber.wxapi;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.welratec.subscriber.log.LogManager;
import com.welratec.subscriber.util.JsonResponseHandler;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

class WXAuthResponseHandler extends JsonResponseHandler {

    final WXEntryActivity activity;

    WXAuthResponseHandler(WXEntryActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }


    @Override
    public void handleParsed(int statusCode, Object responseObj) {
       // The cast requires the parent to be built with a type that yields the raw body as a
       // String; any other object throws ClassCastException here.
       handleLoginJson(statusCode, (String) responseObj);
        // 用户使用微信进行登录，成功后将获得用户微信的头像和名称。
    }

    public void handleLoginJson(int statusCode, String json) {
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            // getString throws JSONException when a key is absent, so a reply without openid or
            // access_token takes the error path and fetchUserInfo is never called.
            String wxOpenId = jsonObject.getString("openid");
            String accessToken = jsonObject.getString("access_token");
            activity.fetchUserInfo(accessToken, wxOpenId);

        } catch (JSONException jE) {
            LogManager.getInstance().error("WXEntryActivity", jE.getMessage());
            activity.finish();
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable error) {
        LogManager.getInstance().error("WXEntryActivity", error.getMessage());
        activity.finish();
    }
}
