/*
 * Holds two mutable strings with only the default constructor, so both start null until they are
 * set.
 */
package com.welratec.subscriber.entity;

public class SwappedPair {
	private String first;
	private String second;

	public String getSecond() {
		return second;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}
}
