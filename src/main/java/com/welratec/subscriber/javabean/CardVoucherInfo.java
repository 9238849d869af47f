/*
 * Serializable card-voucher summary: the amount paid, kept as a String, plus two int counters for
 * remaining and used uses.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

public class CardVoucherInfo implements Serializable {

    private static final String TAG = CardVoucherInfo.class.getSimpleName();

    private String pay;// 支付多少钱

    /**
     * Both counters are ints that default to 0. Nothing here links them, so retainCount is not
     * recomputed when usedCount changes.
     */
    private int retainCount;// 保留的次数

    private int usedCount;// 已经使用过的次数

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
