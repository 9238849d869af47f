/*
 * Plain data holder for an id, name, price and description, each kept as a string and exposed
 * through accessors.
 */
package com.welratec.subscriber.entity;

public class DtypeInfo {

	private String id;
	private String name;
	/**
	 * Price is kept as text, so callers must parse it before doing any arithmetic.
	 */
	private String price;
	private String description;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getId() {
		return id;
	}
}
