/*
 * Holds one advertisement as three strings: a title, a target url and a picture. It has only
 * accessors, with no checks or defaults, so each field is null until set.
 */
package com.welratec.subscriber.entity;

public class AdvertisementInfo {

	private String title;
	private String url;
	private String picture;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}
