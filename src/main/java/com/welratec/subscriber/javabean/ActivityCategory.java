/*
 * Pairs a category id with its display name, both Strings; Serializable, so instances can go
 * through Java serialization such as Intent extras.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 活动列表的分类
 */
public class ActivityCategory implements Serializable {

    private String categoryId;

    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
