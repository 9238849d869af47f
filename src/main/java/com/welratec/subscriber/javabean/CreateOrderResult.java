/*
 * Adds orderId and an ids list of Strings to BaseBean's result and message; both stay null until
 * set, so check the result code before reading either.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 提交订单的结果
 */
public class CreateOrderResult extends BaseBean {

    private String orderId;

    private List<String> ids;// result "2": 配送省份不符合的购物车项ID

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
