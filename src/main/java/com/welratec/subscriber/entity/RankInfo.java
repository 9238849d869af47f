/*
 * Holds one rank entry's id, title, description, pic and picUrl as strings; CoverInfoResult
 * carries a list of these.
 */
package com.welratec.subscriber.entity;

public class RankInfo {

	private String id;
	private String title;
	private String description;
	/**
	 * pic and picUrl are separate fields, so setting one leaves the other unchanged.
	 */
	private String pic;
	private String picUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
