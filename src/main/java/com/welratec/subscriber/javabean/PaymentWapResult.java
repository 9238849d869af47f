/*
 * Holds a reply's name and payurl strings, set and read through plain accessors without any
 * checks.
 */
package com.welratec.subscriber.javabean;

public class PaymentWapResult extends BaseBean {

	private String name;
	private String payurl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPayurl() {
		return payurl;
	}

	public void setPayurl(String payurl) {
		this.payurl = payurl;
	}

}
