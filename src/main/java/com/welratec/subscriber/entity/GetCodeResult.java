/*
 * Extends BaseBean with a single code string and its getter and setter.
 */
package com.welratec.subscriber.entity;

public class GetCodeResult extends BaseBean {

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
