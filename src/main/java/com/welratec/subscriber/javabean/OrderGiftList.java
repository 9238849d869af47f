/*
 * Serializable wrapper holding a list of OrderGiftInfo entries under the gift field, with no
 * checks.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;
import java.util.List;

public class OrderGiftList implements Serializable {
	private List<OrderGiftInfo> gift;

	public List<OrderGiftInfo> getGift() {
		return gift;
	}

	public void setGift(List<OrderGiftInfo> gift) {
		this.gift = gift;
	}

}
