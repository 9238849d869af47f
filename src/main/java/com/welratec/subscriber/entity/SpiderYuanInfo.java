/*
 * Serializable pair of pay and retain strings, nested in OrderPayInfoResult as its spiderYuan
 * field.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class SpiderYuanInfo implements Serializable {
    private static final String TAG = "SpiderYuanInfo";

    /**
     * Both values stay strings with no parsing.
     */
    private String pay;
    private String retain;

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getRetain() {
        return retain;
    }

    public void setRetain(String retain) {
        this.retain = retain;
    }
}
