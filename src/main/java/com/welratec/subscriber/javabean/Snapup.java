/*
 * Describes one flash-sale item: paper id, title and picture, two prices and the period code they
 * apply to, all as text, and the remaining stock as an int. Setters store values unchecked, so
 * whoever reads getLeftstock has to apply the display rule for a negative stock.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 限时抢购中的一项
 */
public class Snapup implements Serializable {

    private String paperId;

    private String title;

    private String picture;

    private String price;

    private String spiderPrice;

    private String pricePeriod;

    private int leftstock;// 剩余库存，小于0表示不显示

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

    public String getPricePeriod() {
        return pricePeriod;
    }

    public void setPricePeriod(String pricePeriod) {
        this.pricePeriod = pricePeriod;
    }

    /**
     * A leftstock that was never set reads 0, which is not negative, so it does not fall under the
     * hide rule.
     */
    public int getLeftstock() {
        return leftstock;
    }

    public void setLeftstock(int leftstock) {
        this.leftstock = leftstock;
    }
}
