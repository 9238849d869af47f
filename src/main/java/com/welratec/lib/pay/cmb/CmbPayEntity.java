/*
 * A bean for one payment request, with the server's parameter text in freeNetPayStr and the order
 * and user fields beside it; nothing here checks, parses or fills in any field.
 */
package com.welratec.lib.pay.cmb;

/**
 * 招行一网通支付请求：服务器给出的支付参数串（JSON）和订单、用户信息。
 */
public class CmbPayEntity {

    /**
     * Stays plain text here, and any parsing into fields is done by the code that reads it.
     */
    private String freeNetPayStr;
    private String orderId;
    private String userId;
    private String userName;

    public String getFreeNetPayStr() {
        return freeNetPayStr;
    }

    public void setFreeNetPayStr(String freeNetPayStr) {
        this.freeNetPayStr = freeNetPayStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
