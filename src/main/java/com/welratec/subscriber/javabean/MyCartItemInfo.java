/*
 * Holds one cart line as plain mutable state: the paper it refers to, its subscription period and
 * start date, a quantity, two prices, a shipping fee and method, the delivery city and an optional
 * gift reference. Each getter returns the field as set, and each setter overwrites it without
 * checks, so values such as a zero quantity or a negative fee pass through unchanged. Serializable
 * lets the object travel whole through Java serialization, and every field type here is itself
 * serializable.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 我的购物车中的一项
 */
public class MyCartItemInfo implements Serializable {

    private String id;// 购物车项的ID

    private String paperId;

    private String title;

    private String picture;

    private String period;

    private String startDate;

    private int quantity;

    /**
     * Held as a double, while the list beans PaperInfo and OneYuanItemInfo keep prices as text, so
     * values moved between them need conversion.
     */
    private double price;

    private double spiderPrice;

    private double shipfee;

    private String shipmethod;// 配送方式ID

    /**
     * The display name paired with the shipmethod code above; the two are set separately and
     * nothing keeps them in step.
     */
    private String shipmethodName;

    private String cityName;

    /**
     * Stays null when never set, and nothing here checks it.
     */
    private String giftId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSpiderPrice() {
        return spiderPrice;
    }

    public void setSpiderPrice(double spiderPrice) {
        this.spiderPrice = spiderPrice;
    }

    public double getShipfee() {
        return shipfee;
    }

    public void setShipfee(double shipfee) {
        this.shipfee = shipfee;
    }

    public String getShipmethod() {
        return shipmethod;
    }

    public void setShipmethod(String shipmethod) {
        this.shipmethod = shipmethod;
    }

    public String getShipmethodName() {
        return shipmethodName;
    }

    public void setShipmethodName(String shipmethodName) {
        this.shipmethodName = shipmethodName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }
}
