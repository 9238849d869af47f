/*
 * Holds a name and a payment URL string from a response, with plain accessors and no checks.
 */
package com.welratec.subscriber.entity;

public class PaymentWapResult extends BaseBean {
   private String name;
    private String payurl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayurl() {
        return payurl;
    }

    public void setPayurl(String payurl) {
        this.payurl = payurl;
    }
}
