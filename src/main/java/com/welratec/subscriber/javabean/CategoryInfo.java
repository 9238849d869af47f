/*
 * Serializable category node with an id, a name and a list of child CategoryInfo nodes, so
 * categories form a tree. Its checkFields first checks this node through BeanFieldChecker, then
 * either supplies an empty child list or passes the existing children to the checker.
 */
package com.welratec.subscriber.javabean;

import com.welratec.subscriber.util.BeanFieldChecker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类的实体
 *
 */
public class CategoryInfo extends CheckableBean implements Serializable {

    /**
     * 分类的Id
     */
    private String categoryId;

    /**
     * 分类的名字
     */
    private String categoryName;

    /**
     * 分类的孩子
     */
    private List<CategoryInfo> subcategories;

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

    public List<CategoryInfo> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<CategoryInfo> subcategories) {
        this.subcategories = subcategories;
    }

    @Override
    public void checkFields() {
        BeanFieldChecker.checkBean(this);

        // A missing child list becomes an empty ArrayList, so callers can iterate a leaf without a
        // null check. An existing list goes to BeanFieldChecker.checkList with CategoryInfo.class
        // as the element type.
        if(subcategories == null) {
            subcategories = new ArrayList<CategoryInfo>();
        } else {
            BeanFieldChecker.checkList(subcategories, CategoryInfo.class);
        }
    }
}
