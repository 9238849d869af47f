/*
 * A plain bean filled from a successful login answer and stored in PassportManager.userInfo; every
 * field is text, and a key missing from the answer leaves its field null.
 */
package com.welratec.mobile.passport.entity;

/**
 * The user in a passport login answer (resultInfo), with the token of the login.
 */
public class UserInfo {

	private String userId;
	private String userName;
	private String nickName;
	private String mobile;
	private String headUrl;
	/**
	 * Nothing in this class saves or clears the token; it lasts only as long as the object that
	 * holds it.
	 */
	private String token;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
