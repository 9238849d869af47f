/*
 * Holds one sub-category's id and display name; MyClassifyInfo keeps two lists of these for each
 * row, one for the left category and one for the right.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 子分类
 */
public class SubClassifyInfo implements Serializable {

    private String subCategoryId;

    private String subCategoryName;

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }
}
