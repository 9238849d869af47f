/*
 * Carries up to four activity payloads returned after an activity purchase succeeds. One is a
 * flash-sale object of type CoverLimitBuyInfo; the other three are CoverActivityInfo entries for
 * free subscription, one-yuan purchase and order gift.
 */
package com.welratec.subscriber.javabean;

/**
 * 1元购杂志，杂志订单赠礼成功的时候回传的对象
 *
 */
public class ActivityInfoResult extends BaseBean {

    private static final String TAG = ActivityInfoResult.class.getSimpleName();

    /**
     * 秒杀对象
     */
    private CoverLimitBuyInfo snapup;

    /**
     * 免费订阅
     */
    private CoverActivityInfo freePaper;

    /**
     * 1元购杂志
     */
    private CoverActivityInfo oneYuanBuy;

    /**
     * 订阅某杂志赠送另一本杂志
     */
    private CoverActivityInfo orderGift;

    /**
     * Any of the four fields stays null when the response leaves it out, since nothing here fills
     * defaults, so check before use.
     */
    public CoverLimitBuyInfo getSnapup() {
        return snapup;
    }

    public void setSnapup(CoverLimitBuyInfo snapup) {
        this.snapup = snapup;
    }

    public CoverActivityInfo getFreePaper() {
        return freePaper;
    }

    public void setFreePaper(CoverActivityInfo freePaper) {
        this.freePaper = freePaper;
    }

    public CoverActivityInfo getOneYuanBuy() {
        return oneYuanBuy;
    }

    public void setOneYuanBuy(CoverActivityInfo oneYuanBuy) {
        this.oneYuanBuy = oneYuanBuy;
    }

    public CoverActivityInfo getOrderGift() {
        return orderGift;
    }

    public void setOrderGift(CoverActivityInfo orderGift) {
        this.orderGift = orderGift;
    }
}
