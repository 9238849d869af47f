/*
 * Holds one store entry's id, name, pic and storesType as strings; CoverInfoResult carries a list
 * of these.
 */
package com.welratec.subscriber.entity;

public class StoresInfo {

	private String id;
	private String name;
	private String pic;
	/**
	 * storesType is free text here, and no set of allowed values is enforced.
	 */
	private String storesType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getStoresType() {
		return storesType;
	}

	public void setStoresType(String storesType) {
		this.storesType = storesType;
	}
}
