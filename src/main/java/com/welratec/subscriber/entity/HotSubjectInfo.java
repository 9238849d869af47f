/*
 * Wraps a single picture string with a getter and a setter.
 */
package com.welratec.subscriber.entity;

public class HotSubjectInfo {

	private String picture;

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}
