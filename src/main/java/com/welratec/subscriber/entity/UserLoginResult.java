/*
 * Response bean carrying a UserInfo in resultInfo alongside the BaseBean fields.
 */
package com.welratec.subscriber.entity;

public class UserLoginResult extends BaseBean {

	private UserInfo resultInfo;

	public UserInfo getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(UserInfo resultInfo) {
		this.resultInfo = resultInfo;
	}

}
