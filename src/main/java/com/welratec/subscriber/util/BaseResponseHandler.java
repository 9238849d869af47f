/*
 * Turns a parsed response bean into one of two callbacks. The parent parses into the class given
 * to the constructor and calls handleParsed, which routes through handleResult. Result "0" calls
 * onSuccess; any other result, a null bean or a parse error calls onFailure.
 */
package com.welratec.subscriber.util;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.welratec.subscriber.javabean.BaseBean;
import com.welratec.subscriber.log.LogManager;

/**
 * 通用的JsonResponseHandler
 */
public abstract class BaseResponseHandler<T extends BaseBean> extends JsonResponseHandler {

    private static final String TAG = "SSHttpResponseHandler";

    public BaseResponseHandler(Class<? extends BaseBean> clazz) {
        super(clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleParsed(int statusCode, Object result) {
        // Unchecked cast: the constructor's class must be T or a subtype, otherwise the mismatch
        // surfaces only where a subclass uses the bean.
        handleResult(statusCode, (T) result);
    }

    public void handleResult(int statusCode, T bean) {
        super.handleParsed(statusCode, bean);

        if (bean != null) {
            Log.i(TAG, JSONObject.toJSONString(bean));
            if ("0".equals(bean.getResult())) {
                onSuccess(bean, bean.getMessage());
            } else {
                onFailure(bean.getMessage());
            }
        } else {
            onFailure("");
        }
    }

    @Override
    public void handleParseError(int statusCode, Throwable e) {
        super.handleParseError(statusCode, e);
        // Appending "" turns a null message into "null" for the logger, while onFailure still
        // receives the raw, possibly null, message.
        LogManager.getInstance().error(TAG, e.getMessage() + "");
        onFailure(e.getMessage());
    }

    public abstract void onSuccess(T data, String message);

    public abstract void onFailure(String message);
}
