/*
 * Groups mobile, password and verifyCode as three strings, stored exactly as set, with no trimming
 * or format checks.
 */
package com.welratec.subscriber.entity;

public class RegisterUserInfo {

	private String mobile;
	private String password;
	private String verifyCode;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
