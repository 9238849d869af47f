/*
 * Login response that wraps a single UserInfo as resultInfo; it is null until setResultInfo is
 * called.
 */
package com.welratec.subscriber.entity;

/**
 * <p>
 * 第三方登录结果实体类
 *
 */
public class OpenMemberLoginResult extends BaseBean {

	private static final String TAG = OpenMemberLoginResult.class
			.getSimpleName();

	private UserInfo resultInfo;

	public UserInfo getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(UserInfo resultInfo) {
		this.resultInfo = resultInfo;
	}
}
