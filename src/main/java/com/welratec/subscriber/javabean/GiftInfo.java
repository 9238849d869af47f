/*
 * Holds one gift: giftId, giftName, picture and peroid as Strings, plus stocknum and rebate as
 * ints that default to 0 when never set. getName is marked serialize = false, so fastjson does not
 * write a second name key when turning the object into JSON.
 */
package com.welratec.subscriber.javabean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 订阅礼品
 * rebate is a public field: 1 marks a rebate gift.
 */
public class GiftInfo implements Serializable {

    public int rebate;

    private String giftId;

    private String giftName;

    private String picture;

    private String peroid;// 礼品对应的订阅期

    /**
     * An int, so a stock value that was never set reads as 0, which cannot be told apart from no
     * stock.
     */
    private int stocknum;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPeroid() {
        return peroid;
    }

    public void setPeroid(String peroid) {
        this.peroid = peroid;
    }

    public int getStocknum() {
        return stocknum;
    }

    public void setStocknum(int stocknum) {
        this.stocknum = stocknum;
    }

    /**
     * Same value as getGiftName.
     */
    @JSONField(serialize = false)
    public String getName() {
        return giftName;
    }
}
