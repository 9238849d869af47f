/*
 * Carries a list of CartPaperInfo entries on top of BaseBean; the list is null until setPaperInfo
 * is called.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/**
 * 购物车的推荐商品
 */
public class CartRecommendInfo extends BaseBean {

    private List<CartPaperInfo> paperInfo;

    public List<CartPaperInfo> getPaperInfo() {
        return paperInfo;
    }

    public void setPaperInfo(List<CartPaperInfo> paperInfo) {
        this.paperInfo = paperInfo;
    }
}
