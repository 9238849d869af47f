/*
 * Holds four Strings: mobile, verifyCode, newPassword and oldPassword. Besides the no-argument
 * constructor, a three-argument one fills all but oldPassword, and the four-argument one delegates
 * to it and then sets oldPassword.
 */
package com.welratec.subscriber.javabean;

/**
 * 修改或重设密码时提交的手机号、验证码和新旧密码
 */
public class MobilePasswordInfo {

    private String mobile;

    private String verifyCode;

    private String newPassword;

    private String oldPassword;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public MobilePasswordInfo() {
    }

    /**
     * Leaves oldPassword null, for the case where no old password is given.
     */
    public MobilePasswordInfo(String mobile, String verifyCode, String newPassword) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.newPassword = newPassword;
    }

    /**
     * The new password comes before the old one.
     */
    public MobilePasswordInfo(String mobile, String verifyCode, String newPassword, String oldPassword) {
        // Reuses the three-argument constructor, so the shared fields are set in one place.
        this(mobile, verifyCode, newPassword);
        this.oldPassword = oldPassword;
    }
}
