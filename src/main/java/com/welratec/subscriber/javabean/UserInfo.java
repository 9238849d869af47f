/*
 * Holds a user's profile: id and names, avatar URL, mobile number, balance as text, a voucher
 * count and whether a pay password is set. UserInfoResult and UserLoginResult each carry one of
 * these, so the same shape arrives both from a profile query and from login.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {

    private String userId;

    private String userName;

    private String nickName;

    private String headUrl;

    private String mobile;

    /**
     * Text, not a number, so a caller that shows or compares the balance parses it and handles
     * null.
     */
    private String balance;

    private int voucher;// 代金券数目

    /**
     * Reads false when never set, the same as having no pay password.
     */
    private boolean hasPayPsd;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public boolean isHasPayPsd() {
        return hasPayPsd;
    }

    public void setHasPayPsd(boolean hasPayPsd) {
        this.hasPayPsd = hasPayPsd;
    }
}
