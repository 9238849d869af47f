/*
 * Same three String fields as AdInfo, picture, title and url, but Serializable, so entries can go
 * through Java serialization such as Intent extras or saved state.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 广告项：图片、标题和点击打开的地址
 */
public class AdvertisementInfo implements Serializable {

    private String picture;

    private String title;

    private String url;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
