/*
 * Carries one paper or magazine for list screens and, through OrderInfo.paperInfo, inside orders,
 * so the same bean serves places that fill in different fields. Besides identity, picture and
 * description, it keeps the period and start date as text, two prices as text with the period code
 * they apply to, and a set of user-specific markers: a bookmark id, an app publish id, an origin
 * URL, a favourite count and three booleans. Each field is set on its own; favorite and collected
 * are separate flags, and nothing here keeps them, or favoriteCount, in step.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 列表中的杂志或报纸
 */
public class PaperInfo implements Serializable {

    private String paperId;

    private String title;

    private String picture;

    private String description;

    private String period;

    private String startDate;

    /**
     * Text rather than a number, unlike the double prices of MyCartItemInfo and SubscriptionInfo,
     * so callers parse it and handle null themselves.
     */
    private String price;

    private String spiderPrice;

    private String pricePeriod;// 价格对应的订阅期代码

    private String bookmarkId;

    private String appPublishId;

    private String originUrl;

    /**
     * An int that reads 0 when never set, the same as zero favourites.
     */
    private int favoriteCount;

    private boolean favorite;

    private boolean collected;

    /**
     * Reads false when never set, like favorite and collected.
     */
    private boolean hasGift;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getBookmarkId() {
        return bookmarkId;
    }

    public void setBookmarkId(String bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public String getAppPublishId() {
        return appPublishId;
    }

    public void setAppPublishId(String appPublishId) {
        this.appPublishId = appPublishId;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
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
}
