/*
 * Carries a list's filter text plus a sort type and a sort value as three independent strings;
 * nothing here checks them, so any combination, including nulls, is passed on as set.
 */
package com.welratec.subscriber.javabean;

/**
 * 列表的筛选和排序条件
 */
public class SortInfo {

    private String filter;

    private String sortType;

    private String sortValue;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortValue() {
        return sortValue;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }
}
