/*
 * Result bean carrying one MyCartItemInfo, stored and returned by plain accessors with no field
 * checks of its own.
 */
package com.welratec.subscriber.javabean;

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
