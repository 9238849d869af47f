/*
 * Carries one item of the one-yuan offer list: paper id, title, picture and a date, with both
 * prices kept as text rather than numbers. Setters store values as given, so a caller doing
 * arithmetic must parse price and spiderPrice itself and handle null or non-numeric text.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 一元购活动中的一项
 */
public class OneYuanItemInfo implements Serializable {

    private String paperId;

    private String title;

    private String picture;

    private String price;

    private String spiderPrice;

    private String date;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
