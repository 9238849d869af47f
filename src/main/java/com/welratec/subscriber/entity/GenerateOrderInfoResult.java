/*
 * Response for building an order: one delivery address, a list of shop addresses, the orders
 * themselves, plus shipping fee, fee reduction and total amount as strings. Plain accessors move
 * each value in and out without checks.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/**
 * <p>
 * 生成订单信息结果实体类
 *
 */
public class GenerateOrderInfoResult extends BaseBean {

	private static final String TAG = GenerateOrderInfoResult.class
			.getSimpleName();

	private AddressInfo address;

	/**
	 * Money is a String here, so arithmetic needs parsing first, and an absent value reads null,
	 * not zero.
	 */
	private String shippingfee;

	private String shippingfeeReduce;

	private boolean oneflag;

	private String amount;

	private List<OrderInfo> orders;

	private List<AddressInfo> shopAddress;

	private String since;

	public AddressInfo getAddress() {
		return address;
	}

	public void setAddress(AddressInfo address) {
		this.address = address;
	}

	public String getShippingfee() {
		return shippingfee;
	}

	public void setShippingfee(String shippingfee) {
		this.shippingfee = shippingfee;
	}

	public String getShippingfeeReduce() {
		return shippingfeeReduce;
	}

	public void setShippingfeeReduce(String shippingfeeReduce) {
		this.shippingfeeReduce = shippingfeeReduce;
	}

	/**
	 * Both getOneflag and isOneflag read the same field, so either accessor returns the same
	 * value; it defaults to false when never set.
	 */
	public boolean getOneflag() {
		return oneflag;
	}

	public void setOneflag(boolean oneflag) {
		this.oneflag = oneflag;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public boolean isOneflag() {
		return oneflag;
	}

	public List<OrderInfo> getOrders() {
		return orders;
	}

	public void setOrders(List<OrderInfo> orders) {
		this.orders = orders;
	}

	public List<AddressInfo> getShopAddress() {
		return shopAddress;
	}

	public void setShopAddress(List<AddressInfo> shopAddress) {
		this.shopAddress = shopAddress;
	}

	public String getSince() {
		return since;
	}

	public void setSince(String since) {
		this.since = since;
	}
}
