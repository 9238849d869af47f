/*
 * Mutable holder of two strings, filled through the two-argument constructor or through the
 * setters.
 */
package com.welratec.subscriber.entity;

public class Pair {
	private String first;
	private String second;

	/**
	 * Leaves both values null until the setters run.
	 */
	public Pair() {

	}

	public Pair(String first, String second) {
		this.first = first;
		this.second = second;
	}

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getSecond() {
		return second;
	}

	public void setSecond(String second) {
		this.second = second;
	}
}
