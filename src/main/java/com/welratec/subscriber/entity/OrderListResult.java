/*
 * Extends BaseBean with a list of OrderInfo entries, which is kept by reference exactly as set.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class OrderListResult extends BaseBean {

	private List<OrderInfo> orders;

	public List<OrderInfo> getOrders() {
		return orders;
	}

	public void setOrders(List<OrderInfo> orders) {
		this.orders = orders;
	}
}
