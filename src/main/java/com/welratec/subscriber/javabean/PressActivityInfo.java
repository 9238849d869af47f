/*
 * Holds only the activity's name, which stays null until set.
 */
package com.welratec.subscriber.javabean;

/**
 * 杂志详情页上的活动
 */
public class PressActivityInfo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
