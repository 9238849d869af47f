/*
 * Receives WeChat payment results. onCreate gets the API from WXPayUtil.createApi, passing it the
 * launch intent and this activity as the event handler. Later intents come through onNewIntent.
 * onResp navigates on a successful payment and closes the activity on success or on cancel.
 */
package com.welratec.subscriber.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.lib.log.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXPayUtil.createApi(this, getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent returns the latest one rather than the launch
        // intent.
        setIntent(intent);
        // Relies on api having been set in onCreate.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.getInstance().log(TAG, resp.errCode + "");
        // Zero is a successful payment; orderId "0" (a recharge) returns to the account screen with
        // the charge-success flag, any other value opens that order's detail.
        if (resp.errCode == 0) {
            if ("0".equals(WXConfig.currentPartnerOrderId)) {
                ActivityNavigator.openMyAccount(this,true);
            } else {
                ActivityNavigator.openOrderDetail(this,WXConfig.currentPartnerOrderId);
            }
            finish();
        } else if (BaseResp.ErrCode.ERR_USER_CANCEL == resp.errCode){
            finish();
        }
    }
}
