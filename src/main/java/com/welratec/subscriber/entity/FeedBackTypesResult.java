/*
 * Response carrying FebackTypesInfo entries in fBTypes; the setter keeps the caller's list itself,
 * not a copy.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/**
 * <p>
 * 意见反馈类型实体类
 *
 */
public class FeedBackTypesResult extends BaseBean {

	private List<FebackTypesInfo> fBTypes;

	public List<FebackTypesInfo> getfBTypes() {
		return fBTypes;
	}

	public void setfBTypes(List<FebackTypesInfo> fBTypes) {
		this.fBTypes = fBTypes;
	}
}
