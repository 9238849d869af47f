/*
 * Wraps a reply whose payload is a single UserInfo object, read and written through the resultInfo
 * getter and setter.
 */
package com.welratec.subscriber.javabean;

public class OpenMemberLoginResult extends BaseBean {
	@SuppressWarnings("unused")
	private static final String TAG = OpenMemberLoginResult.class.getSimpleName();
	private UserInfo resultInfo;

	public UserInfo getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(UserInfo resultInfo) {
		this.resultInfo = resultInfo;
	}
}
