/*
 * Subclass of loopj's RequestParams that exposes its inherited URL, file, stream and object
 * parameter maps through public getters so callers can read them.
 */
package com.welratec.subscriber.util;

import java.util.Map;

/**
 * 扩展请求参数，提供对各类内部参数表的访问
 */
public class RequestParamsEx extends com.loopj.android.http.RequestParams {

    private static final String TAG = RequestParamsEx.class.getSimpleName();

    public RequestParamsEx() {
        super();
    }

    /**
     * 获得url参数
     * @return
     */
    public Map<String, String> getUrlParams() {
        // Returns the inherited field itself, so changing the returned map changes this object's
        // parameters.
        return urlParams;
    }

    /**
     * 获得上传文件参数
     * @return
     */
    public Map<String, com.loopj.android.http.RequestParams.FileWrapper> getFileWrappers() {
        return fileParams;
    }

    /**
     * 获得上传流参数
     * @return
     */
    public Map<String, com.loopj.android.http.RequestParams.StreamWrapper> getStreamWrappers() {
        return streamParams;
    }

    /**
     * 获得上传对象参数
     * @return
     */
    public Map<String, Object> getObjectParams() {
        // The object-valued parameters.
        return urlParamsWithObjects;
    }

}
