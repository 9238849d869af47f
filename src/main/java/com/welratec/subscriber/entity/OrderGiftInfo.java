/*
 * One gift attached to an order, with picture, type and title strings; OrderGiftList gathers
 * these, and every field stays null until its setter runs.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

/**
 * <p>
 * 订单赠品信息实体类
 *
 */
public class OrderGiftInfo implements Serializable {
	private String giftpicture;

	private String gifttype;

	private String gifttitle;

	public String getGiftpicture() {
		return giftpicture;
	}

	public void setGiftpicture(String giftpicture) {
		this.giftpicture = giftpicture;
	}

	public String getGifttype() {
		return gifttype;
	}

	public void setGifttype(String gifttype) {
		this.gifttype = gifttype;
	}

	public String getGifttitle() {
		return gifttitle;
	}

	public void setGifttitle(String gifttitle) {
		this.gifttitle = gifttitle;
	}
}
