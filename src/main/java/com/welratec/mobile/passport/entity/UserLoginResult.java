/*
 * Login response entity that adds the logged-in user's information to the common fields inherited
 * from BaseEntity, through a plain getter and setter.
 */
package com.welratec.mobile.passport.entity;

public class UserLoginResult extends BaseEntity {

    private static final String TAG = "UserLoginResult";

    // 用户信息
    private UserInfo resultInfo;

    public UserInfo getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(UserInfo resultInfo) {
        this.resultInfo = resultInfo;
    }

}
