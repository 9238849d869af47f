/*
 * Serializable set of changes for one cart entry: its id, city, quantity, chosen activity id and
 * name, current gift id, a dTypeId and a start date, each with a plain getter and setter.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

/***
 * 修改购物车条目的信息
 */
public class ChangeCartItem implements Serializable{

    /**
     * No serialVersionUID is declared, so changing the fields changes the computed one and breaks
     * copies serialized earlier.
     */
    private static final String TAG = ChangeCartItem.class.getSimpleName();

    /** 购物车条目id */
    private String cartItemId;

    /** 城市 */
    private String cityName;

    /** 数量 */
    private int quantity;

    /** 活动id*/
    private String activitityId;

    /** 活动名称*/
    private String activitityName;

    /** 当前的礼品id*/
    private String giftId;

    /**
     * Its accessors are getdTypeId and setdTypeId, which keep the lowercase d.
     */
    private String dTypeId;

    /** 起始日期*/
    private String startDate;

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * An int that reads 0 when never set.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * The field and accessor names are spelled activitity, so any code or mapping that names these
     * members must use that spelling.
     */
    public String getActivitityId() {
        return activitityId;
    }

    public void setActivitityId(String activitityId) {
        this.activitityId = activitityId;
    }

    public String getActivitityName() {
        return activitityName;
    }

    public void setActivitityName(String activitityName) {
        this.activitityName = activitityName;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getdTypeId() {
        return dTypeId;
    }

    public void setdTypeId(String dTypeId) {
        this.dTypeId = dTypeId;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Stored as given; no date format is enforced.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
