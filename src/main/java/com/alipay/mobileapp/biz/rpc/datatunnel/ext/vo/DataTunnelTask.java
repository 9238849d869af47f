/*
 * Holds the install and pop-up prompt settings for one download task, as sent inside a download
 * meta response. Each setting is a public field with a matching getter and setter that read and
 * write the same value.
 */
package com.alipay.mobileapp.biz.rpc.datatunnel.ext.vo;

import java.io.Serializable;

public class DataTunnelTask implements Serializable{

	/**
	 * This is a fixed serialization id. Changing it makes instances serialized with the old id
	 * unreadable.
	 */
	private static final long serialVersionUID = 9053993271182505578L;
	//是否需要安装
    public boolean needInstall;
    //是否需要主动弹窗
    public boolean needPopMessage;
    //什么时机主动弹窗
    public String whenPop;
    //被拒间隔
    public int intervalPop;
    //最大弹次数
    public int popMaxTimes;
    //安装时机, 用于控制安装
    public String whenInstall;
    //唤起等待多久的业务文案
    public String businessText;
    
    /**
     * A default-constructed task has false for both flags, 0 for both counts and null for every
     * string.
     */
    public boolean isNeedInstall() {
        return needInstall;
    }
    
    public void setNeedInstall(boolean needInstall) {
        this.needInstall = needInstall;
    }
    
    public boolean isNeedPopMessage() {
        return needPopMessage;
    }
    
    public void setNeedPopMessage(boolean needPopMessage) {
        this.needPopMessage = needPopMessage;
    }
    
    public String getWhenPop() {
        return whenPop;
    }
    
    public void setWhenPop(String whenPop) {
        this.whenPop = whenPop;
    }
    
    /**
     * The value is returned as stored. Nothing here enforces a unit or range, so zero or negative
     * intervals pass through unchanged.
     */
    public int getIntervalPop() {
        return intervalPop;
    }
    
    public void setIntervalPop(int intervalPop) {
        this.intervalPop = intervalPop;
    }
    
    public String getWhenInstall() {
        return whenInstall;
    }
    
    public void setWhenInstall(String whenInstall) {
        this.whenInstall = whenInstall;
    }
    
    public int getPopMaxTimes() {
        return popMaxTimes;
    }
    
    public void setPopMaxTimes(int popMaxTimes) {
        this.popMaxTimes = popMaxTimes;
    }
    
    /**
     * This is free text shown while waiting. It may be null, and nothing here checks it.
     */
    public String getBusinessText() {
    
        return businessText;
    }
    
    public void setBusinessText(String businessText) {
    
        this.businessText = businessText;
    }
}
