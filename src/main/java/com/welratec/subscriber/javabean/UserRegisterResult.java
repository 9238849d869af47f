/*
 * Response bean for registration: whatever BaseBean carries, plus the registered user's UserInfo,
 * which is null until set.
 */
package com.welratec.subscriber.javabean;

/**
 * 注册的结果
 */
public class UserRegisterResult extends BaseBean {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
