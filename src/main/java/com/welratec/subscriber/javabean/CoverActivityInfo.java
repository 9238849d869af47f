/*
 * Holds one description String; CoverLimitBuyInfo extends it, so a field added here also appears
 * in that subclass.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 首页活动入口的说明文字（HTML，下划线表示空格）
 */
public class CoverActivityInfo implements Serializable {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
