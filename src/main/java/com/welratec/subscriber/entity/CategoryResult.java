/*
 * Response carrying the SubCategoryInfo list for category filtering; the field is package-private,
 * so code in this package can read it directly.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/***
 * 获取分类过滤结果
 */
public class CategoryResult extends BaseBean{

	List<SubCategoryInfo> categorys;

	public List<SubCategoryInfo> getCategorys() {
		return categorys;
	}

	public void setCategorys(List<SubCategoryInfo> categorys) {
		this.categorys = categorys;
	}
}
