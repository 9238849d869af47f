/*
 * Holds a reply's list of ActivityCategory entries and its list of OneYuanItemInfo entries. Both
 * lists are stored and returned exactly as given, including null.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

public class OneListResult extends BaseBean {
	private static final String TAG = OneListResult.class.getSimpleName();
	private List<ActivityCategory> categorys;
	private List<OneYuanItemInfo> papers;

	public List<ActivityCategory> getCategorys() {
		return categorys;
	}

	public void setCategorys(List<ActivityCategory> categorys) {
		this.categorys = categorys;
	}

	public List<OneYuanItemInfo> getPapers() {
		return papers;
	}

	public void setPapers(List<OneYuanItemInfo> papers) {
		this.papers = papers;
	}
}
