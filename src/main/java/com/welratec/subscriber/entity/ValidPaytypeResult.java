/*
 * Response bean holding a list of PayTypeInfo entries next to the BaseBean fields.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class ValidPaytypeResult extends BaseBean {
	private static final String TAG = "ValidPaytypeResult";
	private List<PayTypeInfo> payList;

	public List<PayTypeInfo> getPayList() {
		return payList;
	}

	public void setPayList(List<PayTypeInfo> payList) {
		this.payList = payList;
	}
}
