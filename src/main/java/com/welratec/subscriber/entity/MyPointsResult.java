/*
 * Points response: valid and expiring point totals, an expiry date, and a list of PointRecords
 * entries, all plain fields on top of BaseBean.
 */
package com.welratec.subscriber.entity;

import java.util.List;

public class MyPointsResult extends BaseBean {
    /**
     * Point totals and the date are Strings, so numeric or date comparisons need parsing first,
     * and an absent value reads null.
     */
    private String validPoints;

    private String expirePoints;

    private String expireDate;

    private List<PointRecords> pointRecords;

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
