/*
 * Serializable Checkable holding one name string. After checkFields runs, getName returns non-null
 * until setName is given null.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class ProvinceInfo extends Checkable implements Serializable {

	private String name;

	/**
	 * A missing name reads as empty text.
	 */
	@Override
	public void checkFields() {
		if (name == null) {
			name = "";
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
