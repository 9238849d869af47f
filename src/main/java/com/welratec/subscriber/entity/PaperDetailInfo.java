package com.welratec.subscriber.entity;

import java.util.List;

public class PaperDetailInfo {

	private String paperId;
	private String storeId;
	private String title;
	private String pictures;
	private List<GiftsInfo> gifts;

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPictures() {
		return pictures;
	}

	public void setPictures(String pictures) {
		this.pictures = pictures;
	}

	public List<GiftsInfo> getGifts() {
		return gifts;
	}

	public void setGifts(List<GiftsInfo> gifts) {
		this.gifts = gifts;
	}
}
