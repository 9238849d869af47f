/*
 * Returns the flash-sale items together with the sale's start and end times. The times are kept as
 * strings in whatever format the sender used, so parsing them and comparing them with the clock is
 * left to the caller.
 */
package com.welratec.subscriber.javabean;

import java.util.List;

/**
 * 限时抢购列表和抢购的起止时间
 */
public class SnapupListResult extends BaseBean {

    private String starttime;

    private String endtime;

    private List<Snapup> snapups;

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public List<Snapup> getSnapups() {
        return snapups;
    }

    public void setSnapups(List<Snapup> snapups) {
        this.snapups = snapups;
    }
}
