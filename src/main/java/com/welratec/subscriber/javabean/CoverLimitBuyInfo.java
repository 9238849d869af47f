/*
 * Inherits description from CoverActivityInfo and adds startTime and endTime as raw Strings; no
 * parsing or ordering check between the two happens here.
 */
package com.welratec.subscriber.javabean;

/**
 * 首页秒杀入口：说明文字加开始和结束时间
 */
public class CoverLimitBuyInfo extends CoverActivityInfo {

    private String startTime;

    private String endTime;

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
