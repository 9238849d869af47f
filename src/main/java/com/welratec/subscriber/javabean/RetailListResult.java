/*
 * Result bean carrying a list of RetailPaperInfo entries, exposed through a plain getter and
 * setter.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

public class RetailListResult extends BaseBean {

	private List<RetailPaperInfo> papers;

	public List<RetailPaperInfo> getPapers() {
		return papers;
	}

	public void setPapers(List<RetailPaperInfo> papers) {
		this.papers = papers;
	}

}
