/*
 * Holds a single name string with a getter and a setter.
 */
package com.welratec.subscriber.entity;

public class PressActivityInfo {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
