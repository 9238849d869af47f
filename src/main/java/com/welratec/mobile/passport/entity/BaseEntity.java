/*
 * The base bean for passport answers, holding the server's code as text; callers test it with
 * equals against the constants, e.g. "0".equals(getCode()) for a successful login, and a code that
 * was never set stays null.
 */
package com.welratec.mobile.passport.entity;

import com.welratec.subscriber.BaseResult;

public class BaseEntity implements BaseResult {

	/** Login codes that UserLoginResult callers compare getCode() with. */
	public static final String LOGIN_RESULT_SUCCESS = "0";

	public static final String LOGIN_RESULT_CHECK_CODE = "1";

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
