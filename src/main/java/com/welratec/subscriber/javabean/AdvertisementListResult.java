/*
 * Holds the advertisement list fetched from the server. The accessors hand the list over as-is,
 * and the field is null if it was never set.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 获取广告列表的对象返回对象
 */
public class AdvertisementListResult extends BaseBean {

	private static final String TAG = AdvertisementListResult.class.getSimpleName();

	/**
	 * 从服务器获取广告的地址列表
	 */
	private List<AdvertisementInfo> advertisementList;

	public List<AdvertisementInfo> getAdvertisementList() {
		return advertisementList;
	}

	public void setAdvertisementList(List<AdvertisementInfo> advertisementList) {
		this.advertisementList = advertisementList;
	}
}
