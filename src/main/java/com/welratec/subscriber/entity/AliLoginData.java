/*
 * Holds a user's login profile as plain Serializable fields, all of them Strings read and written
 * through their own getter and setter with no checks, conversion or defaults, so every value stays
 * null until it is set.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized before such a change then fail to
 * deserialize.
 */
public class AliLoginData implements Serializable{
    /**
     * Flag-like values such as this one, ismobileverify, isemailverify and isExistSees are kept as
     * text, so callers must compare the strings themselves rather than read a boolean.
     */
    private String hasPayPsd;
    private String sex;
    private String username1;
    /**
     * Time and date values here and in registerdate are raw strings; this class neither parses nor
     * enforces any format.
     */
    private String executeTime;
    
    /**
     * Money-like values such as balance and cash are strings too, so any arithmetic needs the
     * caller to parse them and to handle null or malformed text.
     */
    private String balance;
    private String type;
    private String customertype;
    private String level;
    private String interest;
    
    /**
     * Token and sign are stored exactly as received and returned unchanged; this class enforces no
     * link between them.
     */
    private String spiderToken;
    private String userId;
    private String recentcinemaid;
    private String userName;
    private String bbsusername;
    
    private String headUrl;
    private String imUserId;
    private String isExistSees;
    private String alias;
    private String spiderSign;
    private String picture;

    private String registerdate;
    private String source;
    private String cash;
    /**
     * Like every other field here, this one is not marked transient, so it is serialized along
     * with the rest.
     */
    private String imUserPassword;
    private String introduction;
    private String isemailverify;
    private String mobile;
    private String ismobileverify;

    /**
     * Setters accept null and store the reference as given, and getters return it unchanged, so an
     * unset field reads back as null.
     */
    public String getHasPayPsd() {
		return hasPayPsd;
	}

	public void setHasPayPsd(String hasPayPsd) {
		this.hasPayPsd = hasPayPsd;
	}


	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getUsername1() {
		return username1;
	}

	public void setUsername1(String username1) {
		this.username1 = username1;
	}

	public String getExecuteTime() {
		return executeTime;
	}

	public void setExecuteTime(String executeTime) {
		this.executeTime = executeTime;
	}

	/**
	 * The accessors do not follow the field order, so find a field's getter and setter by name
	 * when adding or removing one.
	 */
	public String getIsmobileverify() {
        return ismobileverify;
    }

    public void setIsmobileverify(String ismobileverify) {
        this.ismobileverify = ismobileverify;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCustomertype() {
        return customertype;
    }

    public void setCustomertype(String customertype) {
        this.customertype = customertype;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getSpiderToken() {
        return spiderToken;
    }

    public void setSpiderToken(String spiderToken) {
        this.spiderToken = spiderToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRecentcinemaid() {
        return recentcinemaid;
    }

    public void setRecentcinemaid(String recentcinemaid) {
        this.recentcinemaid = recentcinemaid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBbsusername() {
        return bbsusername;
    }

    public void setBbsusername(String bbsusername) {
        this.bbsusername = bbsusername;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getIsExistSees() {
        return isExistSees;
    }

    public void setIsExistSees(String isExistSees) {
        this.isExistSees = isExistSees;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSpiderSign() {
        return spiderSign;
    }

    public void setSpiderSign(String spiderSign) {
        this.spiderSign = spiderSign;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRegisterdate() {
        return registerdate;
    }

    public void setRegisterdate(String registerdate) {
        this.registerdate = registerdate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getImUserPassword() {
        return imUserPassword;
    }

    public void setImUserPassword(String imUserPassword) {
        this.imUserPassword = imUserPassword;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIsemailverify() {
        return isemailverify;
    }

    public void setIsemailverify(String isemailverify) {
        this.isemailverify = isemailverify;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
