/*
 * Static checks on a response's result code. "0" counts as success for a BaseBean or an org.json
 * JSONObject, "009" is tested separately, and every check returns false for null input.
 */
package com.welratec.subscriber.util;

import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.log.LogManager;

import org.json.JSONObject;

/**
 * 结果辅助类
 */
public class ResultHelper {
    private final static String TAG = "SSResultHelper";

    public static boolean isSuccess(BaseBean bean) {
        boolean result = true;
        if (bean == null) {
            result = false;
        } else if (!"0".equals(bean.getResult())) {
            result = false;
        }

        return result;
    }

    public static boolean isSuccess(JSONObject jsonObject) {
        boolean result = true;
        if (jsonObject == null) {
            result = false;
        } else {
            String resultStr = null;
            try {
                // getString throws when "result" is absent; the exception is logged and resultStr
                // stays null, which the check below treats as failure.
                resultStr = jsonObject.getString("result");
            } catch (Exception e) {
                LogManager.getInstance().error(TAG, e.getMessage());
            }

            if (!"0".equals(resultStr)) {
                result = false;
            }
        }
        return result;
    }

    public static boolean isSpecialSuccess(BaseBean bean) {
        boolean result = true;
        if (bean == null) {
            result = false;
        } else if (!"009".equals(bean.getResult())) {
            result = false;
        }

        return result;
    }

    public static String getMessage(BaseBean bean) {
        // A null bean gives null, not an empty string.
        String message = null;
        if (bean != null) {
            message = bean.getMessage();
        }
        return message;
    }
}
