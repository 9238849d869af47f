/*
 * Response holding HotSubjectInfo entries under productlist; the field is stored and returned as
 * the same list object.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/**
 * <p>
 * 热刊主题返回的商品列表
 *
 */
public class HotSubjectList extends BaseBean {
	private List<HotSubjectInfo> productlist;

	public List<HotSubjectInfo> getProductlist() {
		return productlist;
	}

	public void setProductlist(List<HotSubjectInfo> productlist) {
		this.productlist = productlist;
	}
}
