/*
 * Result bean carrying a single string, orderpayid, through plain accessors.
 */
package com.welratec.subscriber.javabean;

public class SubmitDepositResult extends BaseBean{
	private String orderpayid;

	public String getOrderpayid() {
		return orderpayid;
	}

	public void setOrderpayid(String orderpayid) {
		this.orderpayid = orderpayid;
	}
}
