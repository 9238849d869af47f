/*
 * Serializable configuration record. It holds id and name pairs for catalog, period, privileqe,
 * region and distance, names for brand, cities and commodity, and a price string. Its comcategory
 * list holds SecondConfig entries, each of which holds ThreeConfig entries, forming a three-level
 * tree. SecondConfig and ThreeConfig are Serializable too, so the whole tree can go through Java
 * serialization as long as the list objects used are serializable.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;
import java.util.List;

public class ObjectConfig implements Serializable {

	/**
	 * Each id field sits beside its name field, but nothing keeps the two in step; setting one
	 * leaves the other as it was.
	 */
	private String catalogId;
	private String catalogName;
	private String periodId;
	private String periodName;
	/**
	 * The price is held as text, so it must be parsed before any numeric use.
	 */
	private String price;
	private String privileqeId;
	private String privileqeName;
	private String brandName;
	private String citiesName;
	private String regionid;
	private String regionName;
	private String distanceid;
	private String distanceName;
	private String commodityName;
	/**
	 * The list is stored and returned by reference without a copy, so edits made through the
	 * getter change this object's tree.
	 */
	private List<SecondConfig> comcategory;

	public String getCatalogId() {
		return catalogId;
	}

	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}

	public String getCatalogName() {
		return catalogName;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	public String getPeriodId() {
		return periodId;
	}

	public void setPeriodId(String periodId) {
		this.periodId = periodId;
	}

	public String getPeriodName() {
		return periodName;
	}

	public void setPeriodName(String periodName) {
		this.periodName = periodName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrivileqeId() {
		return privileqeId;
	}

	public void setPrivileqeId(String privileqeId) {
		this.privileqeId = privileqeId;
	}

	public String getPrivileqeName() {
		return privileqeName;
	}

	public void setPrivileqeName(String privileqeName) {
		this.privileqeName = privileqeName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getCitiesName() {
		return citiesName;
	}

	public void setCitiesName(String citiesName) {
		this.citiesName = citiesName;
	}

	public String getRegionid() {
		return regionid;
	}

	public void setRegionid(String regionid) {
		this.regionid = regionid;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getDistanceid() {
		return distanceid;
	}

	public void setDistanceid(String distanceid) {
		this.distanceid = distanceid;
	}

	public String getDistanceName() {
		return distanceName;
	}

	public void setDistanceName(String distanceName) {
		this.distanceName = distanceName;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public List<SecondConfig> getComcategory() {
		return comcategory;
	}

	public void setComcategory(List<SecondConfig> comcategory) {
		this.comcategory = comcategory;
	}
}
