/*
 * Carries catalog categories and delivery types from a store configuration response. Both lists
 * stay null until set, since no checkFields override here supplies defaults.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class StoreConfigResult extends BaseBean {
    private List<CategoryInfo> catalogs;
    private List<DeliveryType> dTypes;

    public List<CategoryInfo> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<CategoryInfo> catalogs) {
        this.catalogs = catalogs;
    }

    public List<DeliveryType> getdTypes() {
        return dTypes;
    }

    public void setdTypes(List<DeliveryType> dTypes) {
        this.dTypes = dTypes;
    }
}
