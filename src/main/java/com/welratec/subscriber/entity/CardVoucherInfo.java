/*
 * Serializable summary of a card voucher: a pay value kept as text, plus counts of retained and
 * used vouchers.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

/***
 * 优惠券信息
 */
public class CardVoucherInfo implements Serializable {

    private static final String TAG = CardVoucherInfo.class.getSimpleName();

    private String pay;
    /**
     * Both counts are int and read 0 when not set, so a missing count looks the same as a true
     * zero.
     */
    private int retainCount;
    private int usedCount;

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public int getRetainCount() {
        return retainCount;
    }

    public void setRetainCount(int retainCount) {
        this.retainCount = retainCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }
}
