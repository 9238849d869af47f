/*
 * Response bean with three integer counters and four voucher lists. checkFields normalizes only
 * cardArray: it replaces null with an empty list and otherwise passes the list to
 * NullSafeUtils.checkEntityFields with VoucherInfo as the element type.
 */
package com.welratec.subscriber.entity;

import com.welratec.subscriber.app.NullSafeUtils;

import java.util.ArrayList;
import java.util.List;

public class VoucherListResult extends BaseBean {
	/**
	 * The counters stay 0 until they are set.
	 */
	private int already;
	private int enable;
	private int expired;
	private List<VoucherInfo> cardArray;
	private List<VoucherInfo> voucherLp;
	private List<VoucherInfo> voucherz;
	private List<VoucherInfo> spiderCards;

	public List<VoucherInfo> getVoucherLp() {
		return voucherLp;
	}

	public void setVoucherLp(List<VoucherInfo> voucherLp) {
		this.voucherLp = voucherLp;
	}

	public List<VoucherInfo> getVoucherz() {
		return voucherz;
	}

	public void setVoucherz(List<VoucherInfo> voucherz) {
		this.voucherz = voucherz;
	}

	public List<VoucherInfo> getSpiderCards() {
		return spiderCards;
	}

	public void setSpiderCards(List<VoucherInfo> spiderCards) {
		this.spiderCards = spiderCards;
	}

	public List<VoucherInfo> getCardArray() {
		return cardArray;
	}

	public void setCardArray(List<VoucherInfo> cardArray) {
		this.cardArray = cardArray;
	}

	public int getEnable() {
		return enable;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	public int getAlready() {
		return already;
	}

	public void setAlready(int already) {
		this.already = already;
	}

	public int getExpired() {
		return expired;
	}

	public void setExpired(int expired) {
		this.expired = expired;
	}

	/**
	 * The base check runs first. voucherLp, voucherz and spiderCards are not touched here.
	 */
	@Override
	public void checkFields() {
		super.checkFields();
		if (cardArray == null) {
			// A fresh empty list lets callers iterate cardArray after checkFields without a null
			// check.
			cardArray = new ArrayList<VoucherInfo>();
		} else {
			NullSafeUtils.checkEntityFields(cardArray, VoucherInfo.class);
		}
	}
}
