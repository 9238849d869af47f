/*
 * Same shape as UserInfoResult: one UserInfo beside BaseBean's fields, returned for a login.
 */
package com.welratec.subscriber.javabean;

/**
 * 登录的结果
 */
public class UserLoginResult extends BaseBean {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
