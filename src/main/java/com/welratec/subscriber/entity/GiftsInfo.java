/*
 * Holds one entry's name, peroid and picture as plain strings; PaperDetailInfo keeps a list of
 * these as its gifts.
 */
package com.welratec.subscriber.entity;

public class GiftsInfo {

	private String name;
	private String peroid;
	private String picture;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPeroid() {
		return peroid;
	}

	public void setPeroid(String peroid) {
		this.peroid = peroid;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}
