/*
 * Extends BaseBean with one paper's detail: identity, title, pictures, lists of GiftsInfo and
 * DtypeInfo entries, store and seller fields, two article fields and a BkMsgInfo notice. The first
 * five fields have both getters and setters. The fields from description onward expose getters
 * only.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class PaperDetailInfo extends BaseBean {

	private String paperId;
	private String storeId;
	private String title;
	/**
	 * pictures is a single string here, not a list.
	 */
	private String pictures;
	private List<GiftsInfo> gifts;
	private String description;
	/**
	 * The price is text, so parse it before doing any arithmetic.
	 */
	private String price;
	private String storeName;
	private String sellerId;
	private String sellerName;
	private String sellerPhone;
	private String sellerAvatar;
	/**
	 * Both lists are returned as stored, so callers see, and can change, the same list object.
	 */
	private List<DtypeInfo> dtypes;
	private String articleId;// 商品详情（HTML）
	private String articleOrder;// 目录（HTML）
	private BkMsgInfo notice;// 出版信息

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPictures() {
		return pictures;
	}

	public void setPictures(String pictures) {
		this.pictures = pictures;
	}

	public List<GiftsInfo> getGifts() {
		return gifts;
	}

	public void setGifts(List<GiftsInfo> gifts) {
		this.gifts = gifts;
	}

	public String getDescription() {
		return description;
	}

	public String getPrice() {
		return price;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getSellerId() {
		return sellerId;
	}

	public String getSellerName() {
		return sellerName;
	}

	public String getSellerPhone() {
		return sellerPhone;
	}

	public String getSellerAvatar() {
		return sellerAvatar;
	}

	public List<DtypeInfo> getDtypes() {
		return dtypes;
	}

	public String getArticleId() {
		return articleId;
	}

	public String getArticleOrder() {
		return articleOrder;
	}

	public BkMsgInfo getNotice() {
		return notice;
	}
}
