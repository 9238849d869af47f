/*
 * Holds one entry of a category's content as text: paper and shop ids, name, price and picture.
 * Price is a string, so arithmetic or formatting needs parsing first. There are no defaults, and
 * each field is null until set.
 */
package com.welratec.subscriber.entity;

public class CategoryContentInfo {

	private String paperId;
	private String shopId;
	private String paperName;
	private String price;
	private String pic;

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getPaperName() {
		return paperName;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
