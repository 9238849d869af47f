/*
 * Holds one product as three Strings: id, name and picture. It has the same shape as
 * HotSubjectInfo plus name; every field is null until set, and it is Serializable.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 热门专题中的商品
 */
public class HotProductInfo implements Serializable {

    private String id;

    private String name;

    private String picture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
