/*
 * Holds the full detail of one order: creation date, money amounts as doubles, pay status, status,
 * receiver, address, subscriptions and two pay-type lists. Every field is a plain value with a
 * getter and setter and no checkFields override. Any list or object that is never set stays null,
 * and the numeric fields default to 0.0.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

public class OrderDetailResult extends BaseBean {

	/**
	 * Kept as a string, so no date parsing or format check happens here.
	 */
	private String createDate;
	private double amount;
	private double discount;
	private double fare;
	private double goodsAmount;
	private double payed;
	private String paystatus;
	/**
	 * paytype holds plain strings while pay holds OrderPayType objects. The two are set
	 * independently, and neither is derived from the other.
	 */
	private List<String> paytype;
	private List<OrderPayType> pay;

	private String status;
	private ReceiverInfo receiver;
	private List<SubscriptionInfo> subscription;
	private OrderDetailAddress address;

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

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public double getFare() {
		return fare;
	}

	public void setFare(double fare) {
		this.fare = fare;
	}

	public double getGoodsAmount() {
		return goodsAmount;
	}

	public void setGoodsAmount(double goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

	public double getPayed() {
		return payed;
	}

	public void setPayed(double payed) {
		this.payed = payed;
	}

	public String getPaystatus() {
		return paystatus;
	}

	public void setPaystatus(String paystatus) {
		this.paystatus = paystatus;
	}

	public List<String> getPaytype() {
		return paytype;
	}

	public void setPaytype(List<String> paytype) {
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

	public List<SubscriptionInfo> getSubscription() {
		return subscription;
	}

	public void setSubscription(List<SubscriptionInfo> subscription) {
		this.subscription = subscription;
	}

	public OrderDetailAddress getAddress() {
		return address;
	}

	public void setAddress(OrderDetailAddress address) {
		this.address = address;
	}
}
