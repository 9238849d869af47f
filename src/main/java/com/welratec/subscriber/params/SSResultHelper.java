/*
 * Interprets the result code of server responses, whether parsed into a BaseBean or held as a raw
 * JSONObject: "0" means success and "009" is checked separately. Each method returns false or null
 * on null input instead of throwing.
 */
package com.welratec.subscriber.params;

import com.welratec.lib.log.Logger;
import com.welratec.subscriber.entity.BaseBean;

import org.json.JSONObject;

public class SSResultHelper {
	public static final String SUCCESS_CODE = "0";
	private static final String TAG = "SSResultHelper";

	/**
	 * A null bean counts as failure; otherwise success needs the result to be exactly "0", so a
	 * null result or a value such as "00" fails.
	 */
	public static boolean isSuccess(final BaseBean bean) {
		if (bean == null) return false;
		return SUCCESS_CODE.equals(bean.getResult());
	}

	public static boolean isSuccess(final JSONObject jObj) {
		if (jObj == null) return false;
		String result = null;
		try {
			// org.json's getString throws when "result" is missing; the error is logged, result
			// stays null and the method returns false.
			result = jObj.getString("result");
		} catch (Exception e) {
			Logger.getInstance().error(TAG, e.getMessage());
		}
		return SUCCESS_CODE.equals(result);
	}
	
	/**
	 * Tests only for the exact code "009", independently of isSuccess.
	 */
	public static boolean isCode009(BaseBean bean){
		if(null == bean) return false;
		return "009".equals(bean.getResult());
	}

	/**
	 * Returns null for a null bean, so callers must handle a null message as well as a null bean.
	 */
	public static String getResultMessage(final BaseBean bean) {
		if (bean == null) return null;
		return bean.getMessage();
	}
}
