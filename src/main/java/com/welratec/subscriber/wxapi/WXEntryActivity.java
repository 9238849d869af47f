/*
 * Receives WeChat sign-in results that the SDK delivers by intent and acts on them. Both onCreate
 * and onNewIntent pass the intent to handleResponse, which gives it to the SDK; the SDK calls back
 * into eventHandler, and eventHandler forwards auth responses to handleAuthResponse. On success,
 * the static authMode chooses between exchanging the returned code through the data manager and
 * going back to ShareActivity. An intent the SDK cannot handle, a non-auth response, a cancel or
 * an error each log and close the activity. fetchUserInfo starts the user lookup once a token and
 * openId are known.
 */
package com.welratec.subscriber.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.welratec.subscriber.BaseOAuthActivity;
import com.welratec.subscriber.ShareActivity;
import com.welratec.subscriber.app.ApiConfig;
import com.welratec.subscriber.app.MainApplication;
import com.welratec.lib.log.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseOAuthActivity {
    /**
     * Static, so every instance shares one value, and it is read only when a response arrives.
     * Only 0 and 1 trigger an action on a successful response.
     */
    public static int authMode;
    private static final String TAG = "WXEntryActivity";
    /**
     * Sent together with the returned code in the token exchange request.
     */
    private String grantType     = "authorization_code";
    private IWXAPI api;
    /**
     * onReq is empty, so requests coming from WeChat are ignored and only responses lead to any
     * action.
     */
    private final IWXAPIEventHandler eventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp baseResp) {
            // Only a SendAuth response carries an authorization code, so every other response type
            // ends the activity.
            if (baseResp instanceof SendAuth.Resp) {
                handleAuthResponse((SendAuth.Resp) baseResp);
            } else {
                Logger.getInstance().log(TAG, "resp.errCode = fail");
                finish();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXConfig.APP_ID, true);
        handleResponse(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleResponse(intent);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    private void handleResponse(Intent intent) {
        // Creates the API object again if it is missing, so handleIntent below always has an
        // instance to use.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, WXConfig.APP_ID, true);
        }
        // The SDK returns false when the intent is not one of its callbacks. In that case the
        // handler is never called, so the activity closes here.
        if (!api.handleIntent(intent, eventHandler)) {
            Logger.getInstance().log(TAG, "resp.errCode = fail");
            finish();
        }
    }

    private void handleAuthResponse(SendAuth.Resp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Logger.getInstance().log(TAG, "resp.errCode = BaseResp.ErrCode.ERR_OK");
            // mode 0: login via authorization code
            if (authMode == 0) {
                // Exchanges the code using the app id and secret, with WXAuthResponseHandler
                // taking the result. The activity is not finished here, so it stays alive while
                // the request runs.
                MainApplication.getDataManager().fetchStringResult(this, WXConfig.APP_ID, ApiConfig.WX_APP_SECRET, grantType, resp.code, new WXAuthResponseHandler(this, String.class));
            }
            // mode 1: return to the share screen
            if (authMode == 1) {
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("finish", true);
                startActivity(intent);
                finish();
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Logger.getInstance().log(TAG, "resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL");
            finish();
        } else {
            Logger.getInstance().log(TAG, "resp.errCode = fail");
            finish();
        }
    }

    final void fetchUserInfo(final String accessToken, final String openId) {
        // The handler is given this activity and the openId, so the lookup result can be tied back
        // to this account.
        WXUserInfoHandler callback = new WXUserInfoHandler(this, openId);
        MainApplication.getDataManager().requestWeixinUser(this, accessToken, openId, callback);
    }
}
