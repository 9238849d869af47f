/*
 * Holds the hot magazine list as PaperInfo entries under the property name paperArr, with no null
 * handling.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 热门杂志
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
