/*
 * Response listing nearby stores as NearyStoreInfo entries in shops; null until setShops runs.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/**
 * <p>
 * 附近的书店结果实体类
 *
 */
public class NearByStoreResult extends BaseBean {
	private List<NearyStoreInfo> shops;

	public List<NearyStoreInfo> getShops() {
		return shops;
	}

	public void setShops(List<NearyStoreInfo> shops) {
		this.shops = shops;
	}
}
