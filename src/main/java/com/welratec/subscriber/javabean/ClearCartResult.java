/*
 * Result of clearing the cart; checkFields only repeats the BaseBean check.
 */
package com.welratec.subscriber.javabean;

/**
 * 清空购物车
 */
public class ClearCartResult extends BaseBean {

	@Override
	public void checkFields() {
		super.checkFields();
	}
	

}
