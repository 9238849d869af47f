/*
 * Serializable gift entry tied to a magazine item, with an id, a picture address and a name, all
 * Strings. CartItem keeps these in its presentes list, and each field is null until its setter
 * runs.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 某杂志项对应的礼品项
 *
 */
public class GiftItem implements Serializable {

    /**
     * 礼品的Id
     */
    private String giftId;

    /**
     * 礼品的地址
     */
    private String giftPicture;

    /**
     * 礼品的名称
     */
    private String giftName;

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftPicture(String giftPicture) {
        this.giftPicture = giftPicture;
    }

    public String getGiftPicture() {
        return giftPicture;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftName() {
        return giftName;
    }
}
