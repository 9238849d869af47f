/*
 * Serializable page request made of a page number, a page size and a query-time string, with
 * constructors that chain down to the full form.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class PageInfo implements Serializable {

    private int page;
    private int count;
    private String lQueryTime;

    /**
     * Chains to the two-argument form with a page size of 10.
     */
    public PageInfo(int page) {
        this(page, 10);
    }

    /**
     * Chains to the full constructor with an empty query time, so lQueryTime is null only if null
     * is passed or set later.
     */
    public PageInfo(int page, int count) {
        this(page, count, "");
    }

    public PageInfo(int page, int count, String lQueryTime) {
        this.page = page;
        this.count = count;
        this.lQueryTime = lQueryTime;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getlQueryTime() {
        return lQueryTime;
    }

    public void setlQueryTime(String lQueryTime) {
        this.lQueryTime = lQueryTime;
    }
}
