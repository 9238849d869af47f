/*
 * Result of deleting one cart item; checkFields only delegates to BaseBean.
 */
package com.welratec.subscriber.javabean;

/**
 * 删除某个购物车项
 */
public class DeleteCartItemResult extends BaseBean {

	@Override
	public void checkFields() {
		super.checkFields();
	}
}
