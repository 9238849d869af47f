/*
 * Serializable holder for the parameters of a WeChat payment request, so it can travel inside an
 * Intent or Bundle.
 */
package com.welratec.subscriber.wxapi;

import java.io.Serializable;

/**
 * 微信支付信息
 */
public class WXPayInfo implements Serializable {

    private static final String TAG = "WXPayInfo";
    private String appid;
    private String partnerid;
    private String prepayid;
    private String nonceStr;
    private String timestamp;
    private String packagea;
    private String sign;

}
