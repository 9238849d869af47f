/*
 * Response listing the stores the user follows, each as a NearyStoreInfo.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/***
 * 获取关注门店数据
 */
public class AttentionStoreResult extends BaseBean{

	private List<NearyStoreInfo> shops;

	public List<NearyStoreInfo> getShops() {
		return shops;
	}

	public void setShops(List<NearyStoreInfo> shops) {
		this.shops = shops;
	}
}
