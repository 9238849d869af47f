/*
 * Carries a reply whose only own payload is the hotact list of subject entries, exposed through
 * one getter and setter pair.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

public class HotSubjectList extends BaseBean {
	private List<HotSubjectInfo> hotact;

	public List<HotSubjectInfo> getHotact() {
		return hotact;
	}

	public void setHotact(List<HotSubjectInfo> hotact) {
		this.hotact = hotact;
	}
}
