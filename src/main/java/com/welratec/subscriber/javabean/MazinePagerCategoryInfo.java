/*
 * Holds a category id and name plus a subCategory list of SubClassifyInfo. subCategory is null
 * until set, so code walking the children must handle null as well as an empty list.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * 杂志或报纸的一级分类和其子分类
 */
public class MazinePagerCategoryInfo implements Serializable {

    private String categoryId;

    private String categoryName;

    private List<SubClassifyInfo> subCategory;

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

    public List<SubClassifyInfo> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(List<SubClassifyInfo> subCategory) {
        this.subCategory = subCategory;
    }
}
