/*
 * Holds one points-history row as three strings. points stays text, so its sign and any formatting
 * arrive as sent, and a caller summing records must parse each value and handle null.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 积分流水中的一条 (MyPointsResult.pointRecords): date, description and the signed points text.
 */
public class PointRecords implements Serializable {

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
