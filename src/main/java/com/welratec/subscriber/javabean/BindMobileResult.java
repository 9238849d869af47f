/*
 * Result of binding a mobile number; checkFields adds nothing to the BaseBean check.
 */
package com.welratec.subscriber.javabean;

/**
 * 绑定手机的实体
 */
public class BindMobileResult extends BaseBean {

	@Override
	public void checkFields() {
		super.checkFields();
	}

}
