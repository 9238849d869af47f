package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 热门专题
 */
public class HotSubjectInfo implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
