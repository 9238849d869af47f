/*
 * Returns the verification code string alongside BaseBean's fields after a code is sent to a
 * phone.
 */
package com.welratec.subscriber.javabean;

/**
 * 发送手机验证码的结果
 */
public class SendPhoneVerifyCodeResult extends BaseBean {

    private String verifyCode;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
