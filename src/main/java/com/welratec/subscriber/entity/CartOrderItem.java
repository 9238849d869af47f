/*
 * Serializable pair of a shop id and a cart item string, used as a checkout parameter, with
 * private fields and no accessors.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

/***
 * 购物车结算参数
 */
public class CartOrderItem implements Serializable {

    private String shopId;
    private String cartItem;

}
