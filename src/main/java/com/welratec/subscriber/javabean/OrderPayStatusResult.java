/*
 * Reports an order's paid amount as text together with a list of pay-type codes, on top of
 * BaseBean's fields; the list can hold more than one code.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 订单支付后的状态：支付金额和所用的支付方式
 */
public class OrderPayStatusResult extends BaseBean {

    private String payAmount;

    private List<String> ptype;// 支付方式代码

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public List<String> getPtype() {
        return ptype;
    }

    public void setPtype(List<String> ptype) {
        this.ptype = ptype;
    }
}
