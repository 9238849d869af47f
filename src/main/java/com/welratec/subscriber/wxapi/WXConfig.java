/*
 * Holds fixed WeChat keys and identifiers, plus static fields shared between payment steps for the
 * order currently in progress.
 */
package com.welratec.subscriber.wxapi;

/**
 * 微信配置
 */
public class WXConfig {
    private static final String TAG = "WXConfig";
    // APP_ID 替换为你的应用从官方网站申请到的合法appId
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    // 订单号
    public static final String PARTNER_ORDER_ID = "partnerOrderId";
    // 服务器端返回的订单号
    public static final String ORDER_ID = "orderId";

    /**
     * Static and mutable, so every screen reads and overwrites one shared set of payment values.
     */
    public static String payNonce;
    public static String payPartnerId;
    public static String payPrepayId;
    // 当前微信支付的订单号, "0"为充值
    public static String currentPartnerOrderId;

}
