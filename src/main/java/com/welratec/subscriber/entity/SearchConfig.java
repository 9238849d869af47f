package com.welratec.subscriber.entity;

/**
 * Holds two CommonConfig objects, paper and store. The fields are package-private, so code in the
 * same package can bypass the accessors.
 */
public class SearchConfig extends BaseBean {
    CommonConfig paper;
    CommonConfig store;

    public CommonConfig getPaper() {
        return paper;
    }

    public void setPaper(CommonConfig paper) {
        this.paper = paper;
    }

    public CommonConfig getStore() {
        return store;
    }

    public void setStore(CommonConfig store) {
        this.store = store;
    }
}
