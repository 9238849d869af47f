/*
 * Holds one entry as eight Strings: paperId, title, picture, price, spiderPrice, period,
 * pricePeriod and gift. Nothing is parsed or derived here, so the prices stay text and gift must
 * be decoded by whoever reads it; each field is null until set.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 订阅即赠活动中的一项
 */
public class EveryOrderGiftItem implements Serializable {

    private String paperId;

    private String title;

    private String picture;

    /**
     * price and spiderPrice are independent texts, and no relation between them is enforced here.
     */
    private String price;

    private String spiderPrice;

    private String period;

    /**
     * Stored on its own, so it is not recomputed when price or period changes.
     */
    private String pricePeriod;

    private String gift;// 赠品列表的原始JSON文本

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpiderPrice() {
        return spiderPrice;
    }

    public void setSpiderPrice(String spiderPrice) {
        this.spiderPrice = spiderPrice;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPricePeriod() {
        return pricePeriod;
    }

    public void setPricePeriod(String pricePeriod) {
        this.pricePeriod = pricePeriod;
    }

    /**
     * Returns the text exactly as set, with no decoding; a null or malformed value only shows up
     * when a caller parses it.
     */
    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }
}
