/*
 * Detailed view of one order: store, delivery type, receiver and address, subscribed items,
 * payment entries, invoice, status strings and a set of money figures. All values pass through
 * plain getters and setters with no checks or derived values, so nothing here keeps the amounts
 * consistent with each other.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class OrderDetailResult extends BaseBean {
	private OrderDetailAddress address;

	/**
	 * Like the other money fields down to needPay, this is a String; parse it before arithmetic,
	 * and expect null when absent.
	 */
	private String amount;

	private String discount;

	private String fare;

	private String goodsAmount;

	private String payed;

	private String reduction;

	/**
	 * Shipping, order and payment states are three separate String fields, so each must be read on
	 * its own; none is derived from another.
	 */
	private String shipstatus;

	private String storeName;

	private String storeId;

	private String storeUserId;

	private String dType;

	private String dTypeId;

	/**
	 * Ordered items reuse PaperInfo, the same entry type that CollectPaperResult and HotListResult
	 * use.
	 */
	private List<PaperInfo> subscription;

	private String status;

	/**
	 * Payment entries as a list of OrderPayType, held apart from the single paytype and paystatus
	 * strings below; the class does not reconcile them.
	 */
	private List<OrderPayType> pay;

	private ReceiverInfo receiver;

	private String createDate;

	private String remark;

	private String failReason;

	private String paytype;

	private String paystatus;

	private String dyqs;

	private String deldyqs;

	/**
	 * Null when no invoice was set, so callers must check before reading it.
	 */
	private InvoiceInfo invoice;

	/**
	 * Kept as given; it is not computed from amount, payed or the other figures.
	 */
	private String needPay;

	/**
	 * Returns the stored list itself, so changes by the caller alter this result.
	 */
	public List<OrderPayType> getPay() {
		return pay;
	}

	public void setPay(List<OrderPayType> pay) {
		this.pay = pay;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getPaystatus() {
		return paystatus;
	}

	public void setPaystatus(String paystatus) {
		this.paystatus = paystatus;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public ReceiverInfo getReceiver() {
		return receiver;
	}

	public void setReceiver(ReceiverInfo receiver) {
		this.receiver = receiver;
	}

	public List<PaperInfo> getSubscription() {
		return subscription;
	}

	public void setSubscription(List<PaperInfo> subscription) {
		this.subscription = subscription;
	}

	public OrderDetailAddress getAddress() {
		return address;
	}

	public void setAddress(OrderDetailAddress address) {
		this.address = address;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getFare() {
		return fare;
	}

	public void setFare(String fare) {
		this.fare = fare;
	}

	public String getGoodsAmount() {
		return goodsAmount;
	}

	public void setGoodsAmount(String goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

	public String getPayed() {
		return payed;
	}

	public void setPayed(String payed) {
		this.payed = payed;
	}

	public String getReduction() {
		return reduction;
	}

	public void setReduction(String reduction) {
		this.reduction = reduction;
	}

	public String getShipstatus() {
		return shipstatus;
	}

	public void setShipstatus(String shipstatus) {
		this.shipstatus = shipstatus;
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

	public String getdType() {
		return dType;
	}

	public void setdType(String dType) {
		this.dType = dType;
	}

	public String getdTypeId() {
		return dTypeId;
	}

	public void setdTypeId(String dTypeId) {
		this.dTypeId = dTypeId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getFailReason() {
		return failReason;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public String getDyqs() {
		return dyqs;
	}

	public void setDyqs(String dyqs) {
		this.dyqs = dyqs;
	}

	public String getDeldyqs() {
		return deldyqs;
	}

	public void setDeldyqs(String deldyqs) {
		this.deldyqs = deldyqs;
	}

	public InvoiceInfo getInvoice() {
		return invoice;
	}

	public void setInvoice(InvoiceInfo invoice) {
		this.invoice = invoice;
	}

	public String getStoreUserId() {
		return storeUserId;
	}

	public void setStoreUserId(String storeUserId) {
		this.storeUserId = storeUserId;
	}

	public String getNeedPay() {
		return needPay;
	}

	public void setNeedPay(String needPay) {
		this.needPay = needPay;
	}
}
