/*
 * Holds picture, title and url as plain Strings. It has the same three fields as AdvertisementInfo
 * but, unlike it, is not Serializable.
 */
package com.welratec.subscriber.javabean;

/**
 * 首页横幅广告
 */
public class AdInfo {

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
