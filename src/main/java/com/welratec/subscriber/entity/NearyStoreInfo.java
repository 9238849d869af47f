/*
 * Flat record for one store in a nearby-store listing: identity, distance and address, delivery,
 * price and fee, sales and bookmark details, all fed through plain getters and setters. Nearly
 * every value, counts and prices included, is kept as a String; only newCount and salesCount are
 * ints.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

/**
 * <p>
 * 附近的书店信息实体类
 *
 */
public class NearyStoreInfo implements Serializable {

	private String storeId;

	private String storeName;

	private String storeUserId;

	private String storeNumber; // 商户编号

	private String shipCity;  // 广告、分类《括号中的信息

	private String paperId; // 期刊id

	/**
	 * Distance arrives as text, so sorting or comparing stores by it needs parsing, and an unset
	 * value is null rather than zero.
	 */
	private String distance;

	private String level;

	private String delivery;

	/**
	 * Unlike newCount and salesCount, this count is a String, so a missing value reads null while
	 * those ints default to 0.
	 */
	private String paperCount;
	
	/**
	 * Price and the shipping fee below are Strings; parse them before adding or comparing.
	 */
	private String price;
	
	private String address;
	
	private String evaluateNum;
	
	private String shipFee;

	private String salePerMonth;

	private String pic;

	/**
	 * Bookmark state is a String, not a boolean, so any check must compare text rather than test a
	 * flag; bookmarkId is held separately.
	 */
	private String isBookmarked;

	private String notice;

	private String fansCount;

	/**
	 * An int, so a store with no value set reports 0, which cannot be told apart from a real count
	 * of zero.
	 */
	private int newCount;

	private int salesCount;

	/**
	 * Cart count is a String, unlike the int counters above, so it must be parsed before any
	 * arithmetic.
	 */
	private String cartNum;

	private String bookmarkId;

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getPaperCount() {
		return paperCount;
	}

	public void setPaperCount(String paperCount) {
		this.paperCount = paperCount;
	}

	public String getSalePerMonth() {
		return salePerMonth;
	}

	public void setSalePerMonth(String salePerMonth) {
		this.salePerMonth = salePerMonth;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getIsBookmarked() {
		return isBookmarked;
	}

	public void setIsBookmarked(String isBookmarked) {
		this.isBookmarked = isBookmarked;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getFansCount() {
		return fansCount;
	}

	public void setFansCount(String fansCount) {
		this.fansCount = fansCount;
	}

	public int getNewCount() {
		return newCount;
	}

	public void setNewCount(int newCount) {
		this.newCount = newCount;
	}

	public int getSalesCount() {
		return salesCount;
	}

	public void setSalesCount(int salesCount) {
		this.salesCount = salesCount;
	}

	public String getCartNum() {
		return cartNum;
	}

	public void setCartNum(String cartNum) {
		this.cartNum = cartNum;
	}

	public String getBookmarkId() {
		return bookmarkId;
	}

	public void setBookmarkId(String bookmarkId) {
		this.bookmarkId = bookmarkId;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getShipFee() {
		return shipFee;
	}

	public void setShipFee(String shipFee) {
		this.shipFee = shipFee;
	}

	public String getEvaluateNum() {
		return evaluateNum;
	}

	public void setEvaluateNum(String evaluateNum) {
		this.evaluateNum = evaluateNum;
	}

	public String getDelivery() {
		return delivery;
	}

	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getStoreUserId() {
		return storeUserId;
	}

	public void setStoreUserId(String storeUserId) {
		this.storeUserId = storeUserId;
	}

	public String getStoreNumber() {
		return storeNumber;
	}

	public void setStoreNumber(String storeNumber) {
		this.storeNumber = storeNumber;
	}

	public String getShipCity() {
		return shipCity;
	}

	public void setShipCity(String shipCity) {
		this.shipCity = shipCity;
	}
}
