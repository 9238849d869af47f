/*
 * Holds just a province name as a serializable bean; it is null until set.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 省份
 */
public class ProvinceInfo implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
