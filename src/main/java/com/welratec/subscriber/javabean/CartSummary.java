/*
 * Mutable result holder with public fields and no accessors; checkedItems is null until assigned.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 购物车选中项的合计：价格、配送费、是否全选和选中的项
 */
public class CartSummary {

    public float price;

    public float shipFee;

    public boolean allChecked;

    public List<CartItem> checkedItems;
}
