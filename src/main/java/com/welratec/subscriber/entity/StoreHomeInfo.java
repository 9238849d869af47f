/*
 * Wraps a single NearyStoreInfo under the shops field.
 */
package com.welratec.subscriber.entity;

public class StoreHomeInfo extends BaseBean {
    private NearyStoreInfo shops;

    public NearyStoreInfo getShops() {
        return shops;
    }

    public void setShops(NearyStoreInfo shops) {
        this.shops = shops;
    }
}
