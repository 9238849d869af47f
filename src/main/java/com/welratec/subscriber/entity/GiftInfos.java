/*
 * Holds a single peroid string with a getter and a setter.
 */
package com.welratec.subscriber.entity;

public class GiftInfos {

	private String peroid;

	public String getPeroid() {
		return peroid;
	}

	public void setPeroid(String peroid) {
		this.peroid = peroid;
	}
}
