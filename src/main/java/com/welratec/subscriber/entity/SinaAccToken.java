/*
 * Holds an access_token string and a uid string, each with a getter and a setter named after its
 * field.
 */
package com.welratec.subscriber.entity;

public class SinaAccToken {

	private String access_token;
	private String uid;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
