/*
 * Serializable holder for one feedback type's single name string, fBName, which is null until set.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class FebackTypesInfo implements Serializable {

	private String fBName;

	public String getfBName() {
		return fBName;
	}

	public void setfBName(String fBName) {
		this.fBName = fBName;
	}
}
