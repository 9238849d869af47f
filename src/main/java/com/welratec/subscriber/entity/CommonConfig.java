/*
 * Bundles twelve lookup collections behind plain getters and setters with no checks: ten lists of
 * ObjectConfig entries and two String arrays. Any field never set stays null, so callers must test
 * for null before iterating.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so an instance can be written whole by Java serialization, and each ObjectConfig
 * element must then be serializable too.
 */
public class CommonConfig implements Serializable {

	private List<ObjectConfig> catalogs; // 分类集合

	private List<ObjectConfig> crowds; // 适读人群集合

	private List<ObjectConfig> periods; // 发行周期集合

	private List<ObjectConfig> types; // 配送方式集合
	
	private List<ObjectConfig> pTypes; // 支付方式集合

	/**
	 * Kept as a raw String array rather than ObjectConfig entries, so each entry carries no
	 * ObjectConfig structure, only the string itself.
	 */
	private String[] distamces; // 配送范围集合

	private String[] prices; // 价格区间集合

	private List<ObjectConfig> privileqe; // 特权

	private List<ObjectConfig> brand;  // 品牌 集合

	private List<ObjectConfig> city;  // 省份 城市

	private List<ObjectConfig> region;  // 区域

	private List<ObjectConfig> commodity;  // 商品类型

	public List<ObjectConfig> getCatalogs() {
		return catalogs;
	}

	public void setCatalogs(List<ObjectConfig> catalogs) {
		this.catalogs = catalogs;
	}

	public List<ObjectConfig> getCrowds() {
		return crowds;
	}

	public void setCrowds(List<ObjectConfig> crowds) {
		this.crowds = crowds;
	}

	public List<ObjectConfig> getPeriods() {
		return periods;
	}

	public void setPeriods(List<ObjectConfig> periods) {
		this.periods = periods;
	}

	public List<ObjectConfig> getTypes() {
		return types;
	}

	public void setTypes(List<ObjectConfig> types) {
		this.types = types;
	}

	public List<ObjectConfig> getpTypes() {
		return pTypes;
	}

	public void setpTypes(List<ObjectConfig> pTypes) {
		this.pTypes = pTypes;
	}

	/**
	 * Returns the stored array itself, so writing into it changes this config for every holder of
	 * the same instance.
	 */
	public String[] getDistamces() {
		return distamces;
	}

	/**
	 * Stores the caller's array by reference without copying, so later changes to that array show
	 * through here.
	 */
	public void setDistamces(String[] distamces) {
		this.distamces = distamces;
	}

	public String[] getPrices() {
		return prices;
	}

	public void setPrices(String[] prices) {
		this.prices = prices;
	}

	public List<ObjectConfig> getPrivileqe() {
		return privileqe;
	}

	public void setPrivileqe(List<ObjectConfig> privileqe) {
		this.privileqe = privileqe;
	}

	public List<ObjectConfig> getBrand() {
		return brand;
	}

	public void setBrand(List<ObjectConfig> brand) {
		this.brand = brand;
	}

	public List<ObjectConfig> getCity() {
		return city;
	}

	public void setCity(List<ObjectConfig> city) {
		this.city = city;
	}

	public List<ObjectConfig> getRegion() {
		return region;
	}

	public void setRegion(List<ObjectConfig> region) {
		this.region = region;
	}

	public List<ObjectConfig> getCommodity() {
		return commodity;
	}

	public void setCommodity(List<ObjectConfig> commodity) {
		this.commodity = commodity;
	}
}
