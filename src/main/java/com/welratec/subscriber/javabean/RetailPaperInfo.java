/*
 * Serializable holder for one retail paper entry: picture, title, several price fields, an id, a
 * description and a date, each set and read through plain accessors.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

public class RetailPaperInfo implements Serializable {
	private String picture;
	private String title;
	/**
	 * Every price field, like the date, is kept as a String, so no parsing or range check happens
	 * here and each stays null until set.
	 */
	private String price;
	private String paperId;
	private String pricePerMonth;
	private String advDescription;
	private String spiderPrice;
	/**
	 * The date is stored as received, with no format enforced by this class.
	 */
	private String date;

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
}
