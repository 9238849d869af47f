/*
 * Describes one row of the classification page: two categories side by side, one sub-category list
 * for each, and int arrays for background and image. The id and name strings each pack both
 * categories into one comma-separated value, so a caller splitting them gets the left entry first
 * and the right second. getSubclassall regroups the two lists for callers that walk both sides in
 * order.
 */
package com.welratec.subscriber.javabean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页的一行：左右两个分类，各带子分类、背景和图片资源
 */
public class MyClassifyInfo {

    private String categoryId;// 左右两个分类的ID，以逗号分隔

    private String categoryName;// 左右两个分类的名字，以逗号分隔

    private List<SubClassifyInfo> leftSubCategory;

    private List<SubClassifyInfo> rightSubCategory;

    /**
     * The getter hands back this same array, so writes into it change this bean.
     */
    private int[] backgroundId;

    private int[] imageId;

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

    public List<SubClassifyInfo> getLeftSubCategory() {
        return leftSubCategory;
    }

    public void setLeftSubCategory(List<SubClassifyInfo> leftSubCategory) {
        this.leftSubCategory = leftSubCategory;
    }

    public List<SubClassifyInfo> getRightSubCategory() {
        return rightSubCategory;
    }

    public void setRightSubCategory(List<SubClassifyInfo> rightSubCategory) {
        this.rightSubCategory = rightSubCategory;
    }

    public int[] getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(int[] backgroundId) {
        this.backgroundId = backgroundId;
    }

    public int[] getImageId() {
        return imageId;
    }

    public void setImageId(int[] imageId) {
        this.imageId = imageId;
    }

    /**
     * The left then the right sub-category list.
     */
    public List<List<SubClassifyInfo>> getSubclassall() {
        // A new outer list is built on each call, but it holds the same inner list objects, so
        // adding to an inner list changes this bean; a side never set is added as null, which
        // keeps index 0 left and index 1 right.
        List<List<SubClassifyInfo>> all = new ArrayList<List<SubClassifyInfo>>();
        all.add(leftSubCategory);
        all.add(rightSubCategory);
        return all;
    }
}
