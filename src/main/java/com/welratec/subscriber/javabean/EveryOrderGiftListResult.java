/*
 * Gift list for the order-gift activity, pairing EveryOrderGiftItem papers with ActivityCategory
 * categories. Neither list is defaulted or checked, so both stay null when the response leaves
 * them out.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 杂志订单满多少送礼活动的礼品列表的结果实体
 *
 */
public class EveryOrderGiftListResult extends BaseBean {

    /**
     * 杂志列表
     */
    private List<EveryOrderGiftItem> papers;

    /**
     * 杂志分类
     */
    private List<ActivityCategory> categorys;

    public List<EveryOrderGiftItem> getPapers() {
        return papers;
    }

    public void setPapers(List<EveryOrderGiftItem> papers) {
        this.papers = papers;
    }

    public List<ActivityCategory> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<ActivityCategory> categorys) {
        this.categorys = categorys;
    }
}
