/*
 * Holds one cart entry as twelve Strings: paperId, quantity, cityName, period, startDate, dTypeId,
 * the chosen activity id and name, the chosen gift id, name and picture, and the ordernow flag.
 * Every field is a plain String with a getter and setter and no checks, so each may be null and
 * any number in them must be parsed by the reader.
 */
package com.welratec.subscriber.javabean;

/**
 * 本地购物车中的一项（CartItemDao 存取），数量按文本保存
 */
public class CartItemInfo {

    private String paperId;

    /**
     * Integer.parseInt throws NumberFormatException on null or non-digit text, so check the value
     * before doing arithmetic with it.
     */
    private String quantity;

    private String cityName;

    private String period;

    private String startDate;

    /**
     * Keep the lower-case d in getdTypeId and setdTypeId: under JavaBeans property naming,
     * getDTypeId would yield the property DTypeId instead of dTypeId.
     */
    private String dTypeId;

    /**
     * The activity id and name are separate Strings; nothing here keeps them in step, so set them
     * together.
     */
    private String activitityId;

    private String activitityName;

    private String giftId;

    private String giftName;

    private String giftPicture;

    private String ordernow;// "0" 立即订阅, "1" 加入购物车

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public String getdTypeId() {
        return dTypeId;
    }

    public void setdTypeId(String dTypeId) {
        this.dTypeId = dTypeId;
    }

    public String getActivitityId() {
        return activitityId;
    }

    public void setActivitityId(String activitityId) {
        this.activitityId = activitityId;
    }

    public String getActivitityName() {
        return activitityName;
    }

    public void setActivitityName(String activitityName) {
        this.activitityName = activitityName;
    }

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

    public String getGiftPicture() {
        return giftPicture;
    }

    public void setGiftPicture(String giftPicture) {
        this.giftPicture = giftPicture;
    }

    /**
     * Returns the raw flag text; compare it with equals, since any value other than "0" or "1",
     * including null, matches neither case.
     */
    public String getOrdernow() {
        return ordernow;
    }

    public void setOrdernow(String ordernow) {
        this.ordernow = ordernow;
    }
}
