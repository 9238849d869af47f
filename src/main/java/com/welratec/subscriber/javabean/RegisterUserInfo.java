package com.welratec.subscriber.javabean;

/**
 * 注册用户的信息; LoginUserInfo extends it. No caller reads a field of it yet.
 */
public class RegisterUserInfo {
}
