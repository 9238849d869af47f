/*
 * Holds the cart event name and its add, remove and clear action codes as string constants for
 * tracking.
 */
package com.welratec.subscriber.tracker.event;

import java.io.Serializable;

/**
 * 购物车
 */
public class EventCart implements Serializable {
    public static final String EVENT_NAME = "cart";

    public static final String CART_ADD = "cartAdd";//加入购物车
    public static final String CART_DEL = "cartDel";//移除购物车中商品
    public static final String CART_CLEAR = "cartClear";//清空购物车
}
