/*
 * Holds one server-sent feature switch as a function key plus a value, both strings, so each
 * reader decides how to interpret the value.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 服务器下发的功能开关
 */
public class Switch implements Serializable {

    private String function;

    private String value;

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
