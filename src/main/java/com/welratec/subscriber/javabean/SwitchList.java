/*
 * Wraps the list of feature switches with BaseBean's fields; looking a switch up by its function
 * name is left to callers.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 功能开关列表
 */
public class SwitchList extends BaseBean {

    private List<Switch> switchList;

    public List<Switch> getSwitchList() {
        return switchList;
    }

    public void setSwitchList(List<Switch> switchList) {
        this.switchList = switchList;
    }
}
