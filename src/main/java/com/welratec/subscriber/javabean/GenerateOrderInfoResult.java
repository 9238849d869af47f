/*
 * Order details generated from a cart item: delivery address, total amount, shipping fee,
 * shipping-fee reduction and a boolean oneflag.
 */
package com.welratec.subscriber.javabean;

/**
 * 生成某个购物车项对应发送格式的实体
 */
public class GenerateOrderInfoResult extends BaseBean {

	private static final String TAG = GenerateOrderInfoResult.class
			.getSimpleName();

	/**
	 * 订单的地址
	 */
	private AddressInfo address;

	/**
	 * 总共多少钱
	 */
	private float amount;

	/**
	 * 运送的费用
	 */
	private String shippingfee;

	/**
	 * 减免运送费用的金额
	 */
	private String shippingfeeReduce;
	
	/**
	 * Read through getOneflag rather than isOneflag. It is a primitive, so it is false when
	 * absent.
	 */
	private boolean oneflag;

	public AddressInfo getAddress() {
		return address;
	}

	public void setAddress(AddressInfo address) {
		this.address = address;
	}

	/**
	 * The total is a float while both shipping fields are Strings, so combining them needs
	 * parsing. A float holds about seven significant digits, so 123456.78f is actually stored as
	 * 123456.78125.
	 */
	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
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

	public boolean getOneflag() {
		return oneflag;
	}

	public void setOneflag(boolean oneflag) {
		this.oneflag = oneflag;
	}
	
	
}
