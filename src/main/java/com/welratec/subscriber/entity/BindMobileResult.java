/*
 * Bind-mobile response with no fields of its own.
 */
package com.welratec.subscriber.entity;

/***
 * 绑定手机号结果
 */
public class BindMobileResult extends BaseBean {

	/**
	 * Only calls BaseBean's checkFields and adds no checks.
	 */
	@Override
	public void checkFields() {
		super.checkFields();
	}
}
