/*
 * Adds a list of GiftInfo to BaseBean's result and message; giftList is null until set.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 某杂志可选的礼品列表
 */
public class GiftList extends BaseBean {

    private List<GiftInfo> giftList;

    public List<GiftInfo> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftInfo> giftList) {
        this.giftList = giftList;
    }
}
