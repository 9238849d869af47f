/*
 * Holds an imUserId and its imUserPassword as a pair of plain strings, each with a getter and a
 * setter.
 */
package com.welratec.subscriber.entity;

public class EMCUserInfo {

	private String imUserId;
	private String imUserPassword;

	public String getImUserId() {
		return imUserId;
	}

	public void setImUserId(String imUserId) {
		this.imUserId = imUserId;
	}

	public String getImUserPassword() {
		return imUserPassword;
	}

	public void setImUserPassword(String imUserPassword) {
		this.imUserPassword = imUserPassword;
	}
}
