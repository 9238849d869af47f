/*
 * Response bean that carries the single cart item returned after a cart update, on top of the
 * BaseBean fields.
 */
package com.welratec.subscriber.entity;

public class UpdateCartResult extends BaseBean {
	private static final String TAG = "UpdateCartResult";
	private MyCartItemInfo cartItem;

	public MyCartItemInfo getCartItem() {
		return cartItem;
	}

	public void setCartItem(MyCartItemInfo cartItem) {
		this.cartItem = cartItem;
	}
}
