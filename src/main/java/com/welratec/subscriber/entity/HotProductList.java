/*
 * Ranking response with two lists: flat HotProductInfo entries in productlist, and HotTopInfo
 * topics, each of which carries its own product list and picture.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/**
 * <p>
 * 热品排行榜返回的商品列表结果实体类
 *
 */
public class HotProductList extends BaseBean {
	private List<HotProductInfo> productlist;

	private List<HotTopInfo> topic;

	public List<HotTopInfo> getTopic() {
		return topic;
	}

	public void setTopic(List<HotTopInfo> topic) {
		this.topic = topic;
	}

	public List<HotProductInfo> getProductlist() {
		return productlist;
	}

	public void setProductlist(List<HotProductInfo> productlist) {
		this.productlist = productlist;
	}
}
