package com.welratec.subscriber.util;

/**
 * 回调
 */
public interface ResultCallback<T> {
    /**
     * 请求成功回调
     *
     * @param response 数据
     * @param message  成功或者失败信息
     */
    void onSuccess(T response, String message);

    /**
     * 请求失败回调
     *
     * @param message 失败信息
     */
    void onFailure(String message);
}
