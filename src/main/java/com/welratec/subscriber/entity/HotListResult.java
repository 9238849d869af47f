/*
 * Response carrying the hot subscription list as PaperInfo entries in paperArr, null until set.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/**
 * <p>
 * 订阅热点结果实体类
 *
 */
public class HotListResult extends BaseBean {
	private List<PaperInfo> paperArr;

	public List<PaperInfo> getPaperArr() {
		return paperArr;
	}

	public void setPaperArr(List<PaperInfo> paperArr) {
		this.paperArr = paperArr;
	}
}
