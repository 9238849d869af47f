/*
 * Holds a user's account, profile and IM fields. As a Checkable it overrides checkFields, which
 * replaces every null String field with empty text. voucher is a primitive int and is left
 * untouched. The setters store whatever they receive, including null.
 */
package com.welratec.subscriber.entity;

public class UserInfo extends Checkable {

	private String userId;
	private String userName;
	private String password;
	private String mobile;
	private String hasPayPsd;
	/**
	 * balance and points are strings, so arithmetic on them needs parsing first.
	 */
	private String balance;
	/**
	 * A primitive int, so it can't be null and defaults to 0; checkFields leaves it alone.
	 */
	private int voucher;
	private String headUrl;
	private String nickname;
	private String points;
	private String level;
	private String imUserId;
	private String imUserPassword;

	/**
	 * Missing text fields read as empty text, so callers can use them without null checks.
	 */
	@Override
	public void checkFields() {
		// Each check touches only a null field, so running checkFields twice changes nothing and
		// non-empty values survive.
		if (userId == null) {
			userId = "";
		}
		if (userName == null) {
			userName = "";
		}
		if (password == null) {
			password = "";
		}
		if (mobile == null) {
			mobile = "";
		}
		if (hasPayPsd == null) {
			hasPayPsd = "";
		}
		if (balance == null) {
			balance = "";
		}
		if (headUrl == null) {
			headUrl = "";
		}
		if (nickname == null) {
			nickname = "";
		}
		if (points == null) {
			points = "";
		}
		if (level == null) {
			level = "";
		}
		if (imUserId == null) {
			imUserId = "";
		}
		if (imUserPassword == null) {
			imUserPassword = "";
		}
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * A setter can put null back after checkFields has run. Call checkFields again if non-null
	 * text must be guaranteed.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getHasPayPsd() {
		return hasPayPsd;
	}

	public void setHasPayPsd(String hasPayPsd) {
		this.hasPayPsd = hasPayPsd;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public int getVoucher() {
		return voucher;
	}

	public void setVoucher(int voucher) {
		this.voucher = voucher;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getImUserId() {
		return imUserId;
	}

	public void setImUserId(String imUserId) {
		this.imUserId = imUserId;
	}

	public String getImUserPassword() {
		return imUserPassword;
	}

	public void setImUserPassword(String imUserPassword) {
		this.imUserPassword = imUserPassword;
	}
}
