/*
 * Serializable record of a product. It holds an int type, text fields for name, advdes, picture
 * and topicPic, and two prices kept as strings. Because the class is Serializable, a whole
 * instance can go through Java serialization.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class HotProductInfo implements Serializable {

	/**
	 * This is a primitive int, so it reads 0 when never set and can't be null.
	 */
	private int type;
	private String name;
	private String advdes;
	private String picture;
	private String topicPic;
	/**
	 * price and spiderPrice are both text, so parse them before comparing or adding them.
	 */
	private String price;
	private String spiderPrice;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAdvdes() {
		return advdes;
	}

	public void setAdvdes(String advdes) {
		this.advdes = advdes;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getTopicPic() {
		return topicPic;
	}

	public void setTopicPic(String topicPic) {
		this.topicPic = topicPic;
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
}
