/*
 * Wraps the list of OrderGiftInfo gifts for one order; the list is stored and returned by
 * reference and is null until set.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 订单id对应的赠品列表
 *
 */
public class OrderGiftList implements Serializable {
	private List<OrderGiftInfo> gift;

	public List<OrderGiftInfo> getGift() {
		return gift;
	}

	public void setGift(List<OrderGiftInfo> gift) {
		this.gift = gift;
	}

}
