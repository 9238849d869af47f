/*
 * Holds a points reply: the valid and expiring point totals and the expiry date, all kept as
 * strings exactly as received, plus the list of point records. The class does not override
 * checkFields, so pointRecords stays null when it is never set.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

public class MyPointsResult extends BaseBean {
	private String validPoints;// 明下可用的积分值
	private String expirePoints;// 可失效的积分
	private String expireDate;// 积分失效的时间
	private List<PointRecords> pointRecords;// 积分流水
	public String getValidPoints() {
		return validPoints;
	}
	public void setValidPoints(String validPoints) {
		this.validPoints = validPoints;
	}
	public String getExpirePoints() {
		return expirePoints;
	}
	public void setExpirePoints(String expirePoints) {
		this.expirePoints = expirePoints;
	}
	public String getExpireDate() {
		return expireDate;
	}
	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
	public List<PointRecords> getPointRecords() {
		return pointRecords;
	}
	public void setPointRecords(List<PointRecords> pointRecords) {
		this.pointRecords = pointRecords;
	}
}
