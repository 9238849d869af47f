/*
 * Serializable holder for one set of subscription choices: province, delivery type, period, time,
 * count, cart id, and gift name and id. Each is stored as given, with no checks or derived values.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 预约信息
 */
public class SubscripPickInfo implements Serializable {
    private String province;
    /**
     * DeliveryType is kept as an object reference and passed through unchanged by its accessors.
     */
    private DeliveryType deliveryType;
    private String peroid;
    private String subscribTime;
    /**
     * Count is a primitive int, so it reads 0 until set, while every other field reads null.
     */
    private int count;
    /**
     * Cart id and the gift fields are plain strings; nothing here ties a gift id to its name.
     */
    private String cartId;
    private String giftName;
    private String giftId;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getProvince() {
        return province;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(DeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getPeroid() {
        return peroid;
    }

    public void setPeroid(String peroid) {
        this.peroid = peroid;
    }

    public String getSubscribTime() {
        return subscribTime;
    }

    public void setSubscribTime(String subscribTime) {
        this.subscribTime = subscribTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }
}
