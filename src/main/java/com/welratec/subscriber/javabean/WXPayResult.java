/*
 * Result bean wrapping one WXPayInfo object in the wxmessage field, stored and returned by plain
 * accessors with no checks.
 */
package com.welratec.subscriber.javabean;

import com.welratec.subscriber.wxapi.WXPayInfo;

public class WXPayResult extends BaseBean {
    private static final String TAG = "WXPayResult";
    private WXPayInfo wxmessage;

    public WXPayInfo getWxmessage() {
        return wxmessage;
    }

    public void setWxmessage(WXPayInfo wxmessage) {
        this.wxmessage = wxmessage;
    }
}
