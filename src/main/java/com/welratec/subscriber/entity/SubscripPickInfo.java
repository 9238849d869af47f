/*
 * Serializable bean carrying one subscription pick: the cart id used when booking, the province,
 * the delivery type, the subscription time, the copy count, the paper's id and name, and the
 * subscription period. It only stores what the caller sets and does no validation or conversion.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class SubscripPickInfo implements Serializable {
	/**
	 * cartId: 预定时的购物车Id
	 */
	private String cartId;
	/**
	 * province : 省
	 */
	private String province;

	/**
	 * 报刊宝，快递
	 */
	private DeliveryType deliveryType;

	/**
	 * 订阅时间
	 */
	private String subscribTime;

	/**
	 * 订阅份数
	 */
	private int count;

	/**
	 * 报纸Id
	 */
	private String giftId;

	/**
	 * 报纸名称
	 */
	private String giftName;

	/**
	 * 订阅期次
	 */
	private String peroid;

	public String getCartId() {
		return cartId;
	}

	public void setCartId(String cartId) {
		this.cartId = cartId;
		
	}

	public String getProvince() {
		return province;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public DeliveryType getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(DeliveryType deliveryType) {
		this.deliveryType = deliveryType;
	}

	public String getPeroid() {
		return peroid;
	}

	/**
	 * The period is kept as a plain string, with no check against any set of codes.
	 */
	public void setPeroid(String peroid) {
		this.peroid = peroid;
	}

	public String getSubscribTime() {
		return subscribTime;
	}

	public void setSubscribTime(String subscribTime) {
		this.subscribTime = subscribTime;
	}

	public int getCount() {
		return count;
	}

	/**
	 * No range is enforced here, and the count stays 0 until it is set.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public String getGiftId() {
		return giftId;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	
	
}
