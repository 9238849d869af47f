/*
 * Holds a typeName and a typePrice, with the price kept as a string that callers must parse.
 */
package com.welratec.subscriber.entity;

public class SubType {

	private String typeName;
	private String typePrice;

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypePrice() {
		return typePrice;
	}

	public void setTypePrice(String typePrice) {
		this.typePrice = typePrice;
	}
}
