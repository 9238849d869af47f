/*
 * Holds one delivery address as plain string fields with getters and setters. Coordinates, zip and
 * the default flag are also kept as text, so any numeric or boolean use needs parsing first. The
 * class is Serializable, so an instance can travel in an Intent or Bundle. Nothing is validated,
 * and every field is null until set.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class AddressInfo implements Serializable {

	private String userId;
	private String addressId;
	private String name;
	private String phone;
	private String province;
	private String city;
	private String region;
	private String address;
	private String zip;
	private String longitude;
	private String latitude;
	/**
	 * Unlike the other fields this one is public, so it can be read or written directly as well as
	 * through getIsDefault and setIsDefault.
	 */
	public String isDefault;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
}
