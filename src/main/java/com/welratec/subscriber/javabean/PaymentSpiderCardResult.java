/*
 * Returns the amount and discount of a card payment as floats beside BaseBean's fields; both read
 * 0.0 when not set.
 */
package com.welratec.subscriber.javabean;

/**
 * 晨报卡支付的结果
 */
public class PaymentSpiderCardResult extends BaseBean {

    private float amount;

    private float discount;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }
}
