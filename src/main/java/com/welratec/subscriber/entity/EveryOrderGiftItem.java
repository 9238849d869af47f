/*
 * Describes one paper entry together with its gift entries: paperId, title, picture, period and
 * three price-related strings, plus the gifts as a list of OrderGiftInfo objects. Every value is
 * stored exactly as set, with no validation or conversion.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class EveryOrderGiftItem {

	private String paperId;
	private String title;
	private String picture;
	private String period;
	/**
	 * pricePeriod is a field of its own, separate from period and price, so setting either of
	 * those leaves it unchanged.
	 */
	private String pricePeriod;
	private String price;
	private String spiderPrice;
	/**
	 * The list reference is kept as given, so later changes made to that list show through
	 * getGifts.
	 */
	private List<OrderGiftInfo> gifts;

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

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPricePeriod() {
		return pricePeriod;
	}

	public void setPricePeriod(String pricePeriod) {
		this.pricePeriod = pricePeriod;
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

	public List<OrderGiftInfo> getGifts() {
		return gifts;
	}

	public void setGifts(List<OrderGiftInfo> gifts) {
		this.gifts = gifts;
	}
}
