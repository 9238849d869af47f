/*
 * Returns the amount of a voucher payment as text, alongside the fields inherited from BaseBean.
 */
package com.welratec.subscriber.javabean;

/**
 * 抵用券支付的结果
 */
public class PaymentDYQResult extends BaseBean {

    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
