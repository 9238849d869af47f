/*
 * Bundles a keyword with three lists of rank, category and store entries, using plain getters and
 * setters on top of BaseBean.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class CoverInfoResult extends BaseBean {

	private String keyword;
	/**
	 * Each setter stores the list reference it is given and each getter returns that same
	 * reference, so callers share one list object with this result.
	 */
	private List<RankInfo> ranks;
	private List<CategoryInfo> category;
	private List<StoresInfo> stores;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public List<RankInfo> getRanks() {
		return ranks;
	}

	public void setRanks(List<RankInfo> ranks) {
		this.ranks = ranks;
	}

	public List<CategoryInfo> getCategory() {
		return category;
	}

	public void setCategory(List<CategoryInfo> category) {
		this.category = category;
	}

	public List<StoresInfo> getStores() {
		return stores;
	}

	public void setStores(List<StoresInfo> stores) {
		this.stores = stores;
	}
}
