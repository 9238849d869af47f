/*
 * Serializable request describing a change to one cart item: its id, a city value, the new
 * quantity, an activity id and name, a gift id, a dTypeId and a start date. It has only plain
 * accessors, so unset fields stay null, except the int quantity, which defaults to 0.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

public class ChangeCartItem implements Serializable {

    private static final String TAG = ChangeCartItem.class.getSimpleName();

    /**
     * 购物车id
     */
    private String cartItemId;

    /**
     * 城市的代码
     */
    private String cityName;

    /**
     * 购物车项的数量
     */
    private int quantity;

    private String activitityId;

    private String activitityName;

    private String giftId;

    private String dTypeId;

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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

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

    /**
     * The accessors are named getdTypeId and setdTypeId, with a lowercase d right after get and
     * set, matching the field dTypeId. Keep that spelling when renaming so the getter and setter
     * still pair up.
     */
    public String getdTypeId() {
        return dTypeId;
    }

    public void setdTypeId(String dTypeId) {
        this.dTypeId = dTypeId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
