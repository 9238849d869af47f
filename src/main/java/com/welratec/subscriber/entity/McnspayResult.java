/*
 * Extends BaseBean with a single payId string and its accessors.
 */
package com.welratec.subscriber.entity;

public class McnspayResult extends BaseBean {

    private String payId;

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }
}
