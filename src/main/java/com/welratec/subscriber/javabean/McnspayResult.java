/*
 * Adds a single payId String to BaseBean's result and message; it is null until set.
 */
package com.welratec.subscriber.javabean;

/**
 * 银联支付下单的结果，payId 是支付流水号
 */
public class McnspayResult extends BaseBean {

    private String payId;

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }
}
