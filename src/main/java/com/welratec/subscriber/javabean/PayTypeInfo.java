package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 支付方式
 */
public class PayTypeInfo implements Serializable {

    private String payType;

    private String payName;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
