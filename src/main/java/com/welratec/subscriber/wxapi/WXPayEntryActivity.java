package com.welratec.subscriber.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welratec.subscriber.app.ActivityNavigator;
import com.welratec.subscriber.log.Logger;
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

        // onNewIntent calls api directly, so it must be set here.
        api = WXApiFactory.createApi(this, getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the latest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.getInstance().log(TAG, resp.errCode + "");
        // Zero is a successful payment; orderId "0" opens the order list, any other value that
        // order's detail.
        if (resp.errCode == 0) {
            if ("0".equals(WxPayHolder.orderId)) {
                ActivityNavigator.startOrderList(this,true);
            } else {
                ActivityNavigator.startOrderDetail(this,WxPayHolder.orderId,-1,-1);
            }
            finish();
        } else if (BaseResp.ErrCode.ERR_USER_CANCEL == resp.errCode){
            finish();
        }
    }
}
