/*
 * Wraps a reply's list of PayType entries; the list is returned exactly as set, including null.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

public class PaytypeResult extends BaseBean {
	private List<PayType> paytypeList;

	public List<PayType> getPaytypeList() {
		return paytypeList;
	}

	public void setPaytypeList(List<PayType> paytypeList) {
		this.paytypeList = paytypeList;
	}

}
