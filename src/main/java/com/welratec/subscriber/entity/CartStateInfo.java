/*
 * Record of the cart's selection, with public fields: select-all flags, float totals for price and
 * shipping fee, the selected CartItem list, and an id.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;
import java.util.List;

/***
 * 购物车的选中状态
 */
public class CartStateInfo implements Serializable{

    public boolean isSelectedAll;
    public float totalPrice;
    public float totalShipfee;
    public List<CartItem> selectedCartList;
    public boolean isSelectedAllShop;
    public String id;
}
