/*
 * Wraps a single UserInfo beside BaseBean's fields; userInfo stays null until set.
 */
package com.welratec.subscriber.javabean;

/**
 * 用户信息
 */
public class UserInfoResult extends BaseBean {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
