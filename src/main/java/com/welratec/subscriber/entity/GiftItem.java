/*
 * Serializable gift record with id, picture and name strings behind setters and getters; nothing
 * is validated, and each field stays null until its setter runs.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class GiftItem implements Serializable{

    private String giftId;
    private String giftPicture;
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
