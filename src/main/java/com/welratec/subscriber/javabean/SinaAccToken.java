/*
 * Holds a Sina Weibo access token and user id, with the field and its accessors named in the
 * underscore form access_token.
 */
package com.welratec.subscriber.javabean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 新浪微博的授权令牌
 */
public class SinaAccToken {

    private String access_token;

    private String uid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Same value as getAccess_token.
     */
    @JSONField(serialize = false)
    public String getAccessToken() {
        // The fastjson annotation keeps this getter out of serialized output, so the token is
        // written only through the access_token property.
        return access_token;
    }
}
