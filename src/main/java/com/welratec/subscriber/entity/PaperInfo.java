/*
 * Holds one paper line as twenty-one strings covering identity, names, pictures, prices, quantity,
 * dates, delivery fields, shipmethodname and orderdetailid. Some values sit in sibling fields
 * whose names differ only in spelling or case, and each field has its own accessors. Nothing here
 * parses, checks or links any of the values.
 */
package com.welratec.subscriber.entity;

public class PaperInfo {

	/**
	 * iid is only stored and returned. equals and hashCode are inherited from Object, so two
	 * entries with the same iid are still distinct objects to collections.
	 */
	private String iid;
	private String name;
	private String title;
	private String description;
	private String type;
	private String period;
	/**
	 * picture and pictrue are distinct fields, so a value set through one setter never appears
	 * through the other getter.
	 */
	private String picture;
	private String pictrue;
	private String img;
	/**
	 * price and spiderPrice are independent strings, and nothing here relates one to the other.
	 */
	private String price;
	private String spiderPrice;
	/**
	 * quantity is text, so a total such as price times quantity needs both strings parsed first.
	 */
	private String quantity;
	/**
	 * startDate and startdate are separate fields, as are endDate and enddate. Java names are
	 * case-sensitive, so each field has its own getter and setter, and a value set on one is never
	 * seen through the other.
	 */
	private String startDate;
	private String endDate;
	private String dymode;
	private String dyqs;
	private String deldyqs;
	private String startdate;
	private String enddate;
	private String shipmethodname;
	private String orderdetailid;

	public String getIid() {
		return iid;
	}

	public void setIid(String iid) {
		this.iid = iid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public String getPictrue() {
		return pictrue;
	}

	public void setPictrue(String pictrue) {
		this.pictrue = pictrue;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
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

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getDymode() {
		return dymode;
	}

	public void setDymode(String dymode) {
		this.dymode = dymode;
	}

	public String getDyqs() {
		return dyqs;
	}

	public void setDyqs(String dyqs) {
		this.dyqs = dyqs;
	}

	public String getDeldyqs() {
		return deldyqs;
	}

	public void setDeldyqs(String deldyqs) {
		this.deldyqs = deldyqs;
	}

	public String getStartdate() {
		return startdate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getShipmethodname() {
		return shipmethodname;
	}

	public void setShipmethodname(String shipmethodname) {
		this.shipmethodname = shipmethodname;
	}

	public String getOrderdetailid() {
		return orderdetailid;
	}

	public void setOrderdetailid(String orderdetailid) {
		this.orderdetailid = orderdetailid;
	}
}
