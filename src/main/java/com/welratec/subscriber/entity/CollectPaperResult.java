/*
 * Carries a list of PaperInfo products for a collected-items response, on top of whatever BaseBean
 * supplies.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/**
 * <p>
 * 收藏期刊结果实体类
 *
 */
public class CollectPaperResult extends BaseBean {
    private List<PaperInfo> products;

    public List<PaperInfo> getProducts() {
        return products;
    }

    public void setProducts(List<PaperInfo> products) {
        this.products = products;
    }

}
