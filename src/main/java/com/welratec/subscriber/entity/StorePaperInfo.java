/*
 * Holds one paper entry with two ids (paperId and sPaperId), a title, description, period and
 * picture, and two prices (price and storePrice). All of these values are strings with plain
 * accessors.
 */
package com.welratec.subscriber.entity;

public class StorePaperInfo {

	private String paperId;
	/**
	 * The accessors for this field are getsPaperId and setsPaperId, following the field name with
	 * a lowercase s.
	 */
	private String sPaperId;
	private String title;
	private String description;
	private String period;
	private String picture;
	private String price;
	/**
	 * storePrice and price are stored independently. Nothing here checks one against the other or
	 * derives one from the other, so any difference between them must be computed by the caller
	 * after parsing.
	 */
	private String storePrice;

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getsPaperId() {
		return sPaperId;
	}

	public void setsPaperId(String sPaperId) {
		this.sPaperId = sPaperId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getStorePrice() {
		return storePrice;
	}

	public void setStorePrice(String storePrice) {
		this.storePrice = storePrice;
	}
}
