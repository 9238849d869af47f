/*
 * Serializable record of book attributes held in thirteen string fields, each with a plain getter
 * and setter and no checks or conversion.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

/***
 * 图书属性
 */
public class BkMsgInfo implements Serializable{

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing
     * or renaming a field changes it, and copies serialized earlier then fail to load.
     */
    private String bjcb;

    private String cbzq;

    private String chkrq;

    private String ckrq;

    private String fxl;

    private String gntykh;

    private String yfdh;

    private String zbdw;

    private String cc;

    /**
     * Held as text, so hyphens and a trailing X come back exactly as they were set.
     */
    private String isbn;

    private String yz;
    
    private String zz;
    
    /**
     * A free-form string; no constants for its values are declared here.
     */
    private String type;
    
	public String getBjcb() {
		return bjcb;
	}
	public void setBjcb(String bjcb) {
		this.bjcb = bjcb;
	}
	public String getCbzq() {
		return cbzq;
	}
	public void setCbzq(String cbzq) {
		this.cbzq = cbzq;
	}
	public String getChkrq() {
		return chkrq;
	}
	public void setChkrq(String chkrq) {
		this.chkrq = chkrq;
	}
	public String getCkrq() {
		return ckrq;
	}
	public void setCkrq(String ckrq) {
		this.ckrq = ckrq;
	}
	public String getFxl() {
		return fxl;
	}
	public void setFxl(String fxl) {
		this.fxl = fxl;
	}
	public String getGntykh() {
		return gntykh;
	}
	public void setGntykh(String gntykh) {
		this.gntykh = gntykh;
	}
	public String getYfdh() {
		return yfdh;
	}
	public void setYfdh(String yfdh) {
		this.yfdh = yfdh;
	}
	public String getZbdw() {
		return zbdw;
	}
	public void setZbdw(String zbdw) {
		this.zbdw = zbdw;
	}
	public String getCc() {
		return cc;
	}
	public void setCc(String cc) {
		this.cc = cc;
	}
	public String getIsbn() {
		return isbn;
	}
	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}
	public String getYz() {
		return yz;
	}
	public void setYz(String yz) {
		this.yz = yz;
	}
	
	public String getZz() {
		return zz;
	}
	public void setZz(String zz) {
		this.zz = zz;
	}
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

    
}
