/*
 * Serializable activity attached to a cart magazine item, holding an activity id and name (the
 * fields are spelled activitity). Its check goes through BeanFieldChecker rather than a parent
 * implementation.
 */
package com.welratec.subscriber.javabean;

import com.welratec.subscriber.util.BeanFieldChecker;

import java.io.Serializable;

/**
 * 购物车杂志项中的活动
 *
 */
public class CartItemActivity extends CheckableBean implements Serializable {

    /**
     * 活动ID
     */
    private String activitityId;

    /**
     * 活动名称
     */
    private String activitityName;

    public String getActivitityId() {
        return activitityId;
    }

    public void setActivitityId(String activitityId) {
        this.activitityId = activitityId;
    }

    public String getActivitityName() {
        return activitityName;
    }

    public void setActivitityName(String activitityName) {
        this.activitityName = activitityName;
    }

    /**
     * Hands the whole check to BeanFieldChecker.checkBean on this object. There are no list fields
     * here to normalize.
     */
    @Override
    public void checkFields() {
        BeanFieldChecker.checkBean(this);
    }
}
