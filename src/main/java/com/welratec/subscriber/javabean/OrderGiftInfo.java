/*
 * Holds one gift entry of an order: id, name, period, small and large picture references, and
 * stock count. All of them are stored as strings without conversion or checks. A numeric stock
 * must be parsed by the reader, and any field that is never set stays null.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

public class OrderGiftInfo implements Serializable {
	private String id;
	private String name;
	private String peroid;
	private String picturemin;
	private String picturemax;
	private String stocknum;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPeroid() {
		return peroid;
	}

	public void setPeroid(String peroid) {
		this.peroid = peroid;
	}

	public String getPicturemax() {
		return picturemax;
	}

	public void setPicturemax(String picturemax) {
		this.picturemax = picturemax;
	}

	public String getPicturemin() {
		return picturemin;
	}

	public void setPicturemin(String picturemin) {
		this.picturemin = picturemin;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStocknum() {
		return stocknum;
	}

	public void setStocknum(String stocknum) {
		this.stocknum = stocknum;
	}
}
