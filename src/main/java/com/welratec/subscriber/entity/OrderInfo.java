/*
 * Holds one order as text fields: ids and names for store and shop, three status strings, dType,
 * and the amount, payed and needPay figures, plus two lists of PaperInfo entries. Each value is
 * stored as set, and nothing here derives one value from another.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class OrderInfo {

	private String orderid;
	private String storeId;
	private String storeName;
	private String shopid;
	private String shopname;
	private String orderState;
	private String payStatus;
	private String shipstatus;
	private String dType;
	/**
	 * amount, payed and needPay are separate strings; the class never computes needPay from the
	 * other two, so any sum or comparison needs parsing by the caller.
	 */
	private String amount;
	private String payed;
	private String needPay;
	/**
	 * paperInfo and papers are two separate lists with separate accessors; filling one leaves the
	 * other null or unchanged.
	 */
	private List<PaperInfo> paperInfo;
	private List<PaperInfo> papers;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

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

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getShipstatus() {
		return shipstatus;
	}

	public void setShipstatus(String shipstatus) {
		this.shipstatus = shipstatus;
	}

	public String getdType() {
		return dType;
	}

	public void setdType(String dType) {
		this.dType = dType;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPayed() {
		return payed;
	}

	public void setPayed(String payed) {
		this.payed = payed;
	}

	public String getNeedPay() {
		return needPay;
	}

	public void setNeedPay(String needPay) {
		this.needPay = needPay;
	}

	public List<PaperInfo> getPaperInfo() {
		return paperInfo;
	}

	public void setPaperInfo(List<PaperInfo> paperInfo) {
		this.paperInfo = paperInfo;
	}

	public List<PaperInfo> getPapers() {
		return papers;
	}

	public void setPapers(List<PaperInfo> papers) {
		this.papers = papers;
	}
}
