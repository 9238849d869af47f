/*
 * Static helpers for the WeChat SDK. Both create methods build an IWXAPI for the configured app
 * id, register that id with WeChat, and pass the given intent to the handler so any callback in it
 * is dispatched. sendAuthRequest starts a login authorization, and sendPayRequest builds and sends
 * a payment request from server-supplied order data.
 */
package com.welratec.subscriber.wxapi;

import android.content.Context;
import android.content.Intent;

import com.welratec.lib.log.Logger;
import com.welratec.lib.common.ToastUtils;
import com.welratec.subscriber.R;
import com.welratec.subscriber.entity.WeiXinInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付对象
 */
public class WXPayUtil {
    private static final String TAG = "WXPayUtil";

    /**
     * 初始化微信支付或登陆
     *
     * @param context 上下文对象
     */
    public static IWXAPI createApi(Context context, Intent intent,
                                   IWXAPIEventHandler handler) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WXConfig.APP_ID);
        /*
         * 将应用的appId注册到微信
         */
        api.registerApp(WXConfig.APP_ID);
        /*
         * 处理回调信息
         */
        api.handleIntent(intent,handler);
        return api;
    }
    /**
     * 初始化微信支付或登陆
     *
     * @param context 上下文对象
     */
    public static IWXAPI createApiWithoutCheck(Context context, Intent intent, IWXAPIEventHandler handler) {
        // The third argument false turns off the SDK's signature check on the WeChat app; in every
        // other respect this matches createApi.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WXConfig.APP_ID,false);
        /*
         * 将应用的appId注册到微信
         */
        api.registerApp(WXConfig.APP_ID);
        /*
         * 处理回调信息
         */
        api.handleIntent(intent,handler);
        return api;
    }

    /**
     * 发送授权请求
     * @param api {@link IWXAPI} 微信API实体
     */
    public static void sendAuthRequest(IWXAPI api){
        // authMode is static and set before sending, so any later request overwrites it; 0 is
        // the login mode.
        WXEntryActivity.authMode = 0;
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for permission to read the user's profile, not only their
        // identity.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_spider_ticket";
        api.sendReq(req);
    }

    /**
     * 微信支付请求
     * @param context 上下文对象
     * @param api {@link IWXAPI} 微信API
     * @param info {@link WeiXinInfo}微信支付信息
     */
    public static void sendPayRequest(Context context,IWXAPI api,WeiXinInfo info) {

        // A null info sends nothing and shows no message.
        if(info != null) {
            boolean  isPay = true;
            PayReq request = new PayReq();
            request.appId = WXConfig.APP_ID;
            try {
                request.partnerId = info.getPartnerid();
                request.prepayId = info.getPrepayid();
                request.nonceStr = info.getNoncestr();
                request.timeStamp = info.getTimestamp();
                // A fixed package value; the remaining fields come from the server's order data
                // and must match what it signed.
                request.packageValue = "Sign=WXpay";
                request.sign = info.getSign();
                api.sendReq(request);
            } catch (Exception e) {
                Logger.getInstance().d(TAG,e.getMessage());
                isPay = false;
            }
            if(!isPay){
                ToastUtils.show(context,R.string.data_error,2000);
            }
        }
    }


}
