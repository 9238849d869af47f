/*
 * Serializable holder for two string amounts, pay and retain, set through plain accessors; the
 * explicit no-argument constructor leaves both null.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

public class SpiderYuanInfo implements Serializable {
	private static final String TAG = "SpiderYuanInfo";
	private String pay;
	private String retain;

	public SpiderYuanInfo() {
	}

	public String getPay() {
		return pay;
	}

	public void setPay(String pay) {
		this.pay = pay;
	}

	public String getRetain() {
		return retain;
	}

	public void setRetain(String retain) {
		this.retain = retain;
	}

}
