/*
 * Holds the full detail of one paper for its detail page: identity, title and period, a cover plus
 * extra pictures, a price as text, stock and cart figures, collected and gift flags, and the lists
 * of subscription types, deliverable provinces, start dates and delivery types. It extends
 * CheckableBean and overrides checkFields, which fills in the five list fields when they are null;
 * scalar fields keep whatever value they had. Code that iterates the lists can count on them being
 * non-null only after checkFields has run and before any setter puts a null back.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 杂志详情
 */
public class PaperDetailInfo extends CheckableBean implements Serializable {

    private String paperId;

    private String categoryId;

    private String title;

    private String period;

    private String picture;

    private List<String> pictures;

    /**
     * Only this one price is kept at this level; the prices for each subscription period come
     * through the SubType entries in type.
     */
    private String spiderPrice;

    private String stockStatus;// 库存状态代码

    /**
     * A plain count stored as sent; nothing here updates it when the cart changes.
     */
    private int cartCount;// 购物车中的商品数

    private boolean collected;

    private boolean hasGift;

    private List<SubType> type;// 可选的订阅方式

    private List<ProvinceCourier> provinces;// 可配送的省份

    private List<String> date;// 可选的起订日期

    private List<DeliveryType> dType;// 配送方式

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getSpiderPrice() {
        return spiderPrice;
    }

    public void setSpiderPrice(String spiderPrice) {
        this.spiderPrice = spiderPrice;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isHasGift() {
        return hasGift;
    }

    public void setHasGift(boolean hasGift) {
        this.hasGift = hasGift;
    }

    public List<SubType> getType() {
        return type;
    }

    public void setType(List<SubType> type) {
        this.type = type;
    }

    public List<ProvinceCourier> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvinceCourier> provinces) {
        this.provinces = provinces;
    }

    public List<String> getDate() {
        return date;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }

    /**
     * The accessor names follow the field name dType as written, so the getter is getdType rather
     * than getDType.
     */
    public List<DeliveryType> getdType() {
        return dType;
    }

    public void setdType(List<DeliveryType> dType) {
        this.dType = dType;
    }

    /**
     * Missing lists become empty, so callers can iterate them without a null check.
     */
    @Override
    public void checkFields() {
        // Each check is independent, so a list that is already set, even an empty one, is kept as
        // it is; once all five are set, further calls change nothing.
        if (pictures == null) {
            pictures = new ArrayList<String>();
        }
        if (type == null) {
            type = new ArrayList<SubType>();
        }
        if (provinces == null) {
            provinces = new ArrayList<ProvinceCourier>();
        }
        if (date == null) {
            date = new ArrayList<String>();
        }
        if (dType == null) {
            dType = new ArrayList<DeliveryType>();
        }
    }
}
