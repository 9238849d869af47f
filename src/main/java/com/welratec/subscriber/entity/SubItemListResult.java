/*
 * Wraps the list of SubitemListinfo entries in itemList, which stays null until set.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class SubItemListResult extends BaseBean {
    private List<SubitemListinfo> itemList;

    public List<SubitemListinfo> getItemList() {
        return itemList;
    }

    public void setItemList(List<SubitemListinfo> itemList) {
        this.itemList = itemList;
    }
}
