/*
 * Holds one points record of date, description and points, all kept as strings, so points must be
 * parsed before they are summed.
 */
package com.welratec.subscriber.entity;

public class PointRecords {

	private String date;
	private String description;
	private String points;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}
}
