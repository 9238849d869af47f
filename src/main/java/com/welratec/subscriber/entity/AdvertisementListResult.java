/*
 * Response wrapping one list of AdvertisementInfo. The getter and setter pass the list reference
 * through unchanged, and it is null until set.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/***
 * 广告列表结果
 */
public class AdvertisementListResult extends BaseBean {

	private static final String TAG = AdvertisementListResult.class.getSimpleName();

	private List<AdvertisementInfo> advertisementList;

	public List<AdvertisementInfo> getAdvertisementList() {
		return advertisementList;
	}

	public void setAdvertisementList(List<AdvertisementInfo> advertisementList) {
		this.advertisementList = advertisementList;
	}
}
