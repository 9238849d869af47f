/*
 * Serializable record of one retail paper: picture, title, several price strings, a date and two
 * ids, with one setter and one getter per field and no validation.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class RetailPaperInfo implements Serializable {
    private String picture;
    private String title;
    /**
     * price, pricePerMonth and spiderPrice are all text, so formatting, summing or comparing them
     * needs parsing by the caller.
     */
    private String price;
    private String paperId;
    private String pricePerMonth;
    private String advDescription;
    private String spiderPrice;
    /**
     * Kept in whatever text form it arrives in; nothing here parses it.
     */
    private String date;
    private String storeId;

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPricePerMonth(String pricePerMonth) {
        this.pricePerMonth = pricePerMonth;
    }

    public String getPricePerMonth() {
        return pricePerMonth;
    }

    public void setAdvDescription(String advDescription) {
        this.advDescription = advDescription;
    }

    public String getAdvDescription() {
        return advDescription;
    }

    public void setSpiderPrice(String spiderPrice) {
        this.spiderPrice = spiderPrice;
    }

    public String getSpiderPrice() {
        return spiderPrice;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
