/*
 * Holds four payment strings: blance, spiderCard, payPassword and voucheres, each stored and
 * returned unchanged through its getter and setter. Nothing here checks or converts them, so any
 * value that is never set stays null.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

public class PayInfo implements Serializable {

	private String blance;
	private String spiderCard;
	private String payPassword;
	private String voucheres;

	public String getBlance() {
		return blance;
	}

	public void setBlance(String blance) {
		this.blance = blance;
	}

	public String getSpiderCard() {
		return spiderCard;
	}

	public void setSpiderCard(String spiderCard) {
		this.spiderCard = spiderCard;
	}

	public String getPayPassword() {
		return payPassword;
	}

	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}

	public String getVoucheres() {
		return voucheres;
	}

	public void setVoucheres(String voucheres) {
		this.voucheres = voucheres;
	}
}
