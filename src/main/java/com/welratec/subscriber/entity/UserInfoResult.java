/*
 * Response bean holding user data in two UserInfo fields, userInfo and resultInfo.
 */
package com.welratec.subscriber.entity;

public class UserInfoResult extends BaseBean {

	private UserInfo userInfo;

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	private UserInfo resultInfo;

	public UserInfo getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(UserInfo resultInfo) {
		this.resultInfo = resultInfo;
	}

	/**
	 * Replaces a null userInfo with an empty one before delegating, so callers can read it without
	 * a null check. resultInfo is left as received.
	 */
	@Override
	public void checkFields() {
		super.checkFields();

		if (userInfo == null) {
			userInfo = new UserInfo();
		}
		userInfo.checkFields();
	}

}
