/*
 * Holds the cart item list of a reply. In checkFields it runs the base checks first, then checks
 * each item or fills in a missing list.
 */
package com.welratec.subscriber.javabean;

import com.welratec.subscriber.util.BeanFieldChecker;

import java.util.ArrayList;
import java.util.List;

public class MyCartResult extends BaseBean {
	private List<MyCartItemInfo> cartItems;

	public List<MyCartItemInfo> getCartItems() {
		return cartItems;
	}

	public void setCartItems(List<MyCartItemInfo> cartItems) {
		this.cartItems = cartItems;
	}

	@Override
	public void checkFields()
	{
		super.checkFields();
		if (cartItems != null) {
			BeanFieldChecker.checkList(cartItems, MyCartItemInfo.class);
		} else {
			// Replacing null with an empty list lets callers iterate the items without a null
			// check.
			cartItems = new ArrayList<MyCartItemInfo>();
		}
	}
}
