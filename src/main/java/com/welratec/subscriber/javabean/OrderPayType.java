package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 订单使用的支付方式 (OrderDetailResult.pay): the pay type code and its display name.
 */
public class OrderPayType implements Serializable {

	private String payType;

	private String payName;

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}
}
