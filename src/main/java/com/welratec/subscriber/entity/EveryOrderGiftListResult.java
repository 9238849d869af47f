/*
 * Response holding a list of EveryOrderGiftItem entries under the name papers; the list is stored
 * and returned by reference.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/**
 * <p>
 * 每一单对应的赠品列表结果实体类
 *
 */
public class EveryOrderGiftListResult extends BaseBean {
	private List<EveryOrderGiftItem> papers;

	public List<EveryOrderGiftItem> getPapers() {
		return papers;
	}

	public void setPapers(List<EveryOrderGiftItem> papers) {
		this.papers = papers;
	}
}
