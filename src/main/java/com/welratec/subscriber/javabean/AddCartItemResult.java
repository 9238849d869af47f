/*
 * Add-to-cart result carrying the cart's item count as an int and the new item's id as a String.
 */
package com.welratec.subscriber.javabean;

/**
 * 添加到购物车的返回结果实体
 *
 */
public class AddCartItemResult extends BaseBean {

    /**
     * A primitive int, so a response without a count reads as 0 rather than null.
     */
    private int cartCount;

    private String cartItemId;

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }
}
