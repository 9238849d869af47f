package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 购物车项参加的活动 (CartItem.activity). No caller reads a field of it yet.
 */
public class CartItemAct implements Serializable {
}
