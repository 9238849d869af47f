/*
 * Holds a description plus a startTime and an endTime as strings; nothing here parses the times or
 * checks that the start comes before the end.
 */
package com.welratec.subscriber.entity;

public class SnapUpInfo {

	private String description;
	private String startTime;
	private String endTime;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
