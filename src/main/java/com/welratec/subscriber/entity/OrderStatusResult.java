/*
 * Holds two int counters, waitPay and partPay, from an order-status response; counters that are
 * never set stay 0 because they are primitives.
 */
package com.welratec.subscriber.entity;

public class OrderStatusResult extends BaseBean {
    private static final String TAG = "OrderStatusResult";
    private int waitPay;
    private int partPay;

    public int getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }

    public int getPartPay() {
        return partPay;
    }

    public void setPartPay(int partPay) {
        this.partPay = partPay;
    }
}
