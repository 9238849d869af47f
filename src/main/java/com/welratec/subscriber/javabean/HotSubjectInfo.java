/*
 * Holds only an id and a picture, both Strings, with plain accessors; Serializable, and each field
 * stays null until its setter runs.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 热门专题
 */
public class HotSubjectInfo implements Serializable {

    private String id;

    private String picture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
