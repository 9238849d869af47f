/*
 * Groups a mobile, a verifyCode and a newPassword as three strings, stored exactly as set, with no
 * check on their format or emptiness.
 */
package com.welratec.subscriber.entity;

public class MobilePasswordInfo {

	private String mobile;
	private String verifyCode;
	private String newPassword;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
