/*
 * Wraps the order list next to the fields inherited from BaseBean; orders stays null until set.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListResult extends BaseBean {

    private List<OrderInfo> orders;

    public List<OrderInfo> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderInfo> orders) {
        this.orders = orders;
    }
}
