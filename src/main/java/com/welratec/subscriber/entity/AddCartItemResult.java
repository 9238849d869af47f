/*
 * Response after an item is added to the cart, giving the new cart count and an id.
 */
package com.welratec.subscriber.entity;

/***
 * 添加到购物车成功后返回的结果
 */
public class AddCartItemResult extends BaseBean {

    /**
     * An int, so it reads 0 when never set.
     */
    private int cartCount;
    private String id;

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
