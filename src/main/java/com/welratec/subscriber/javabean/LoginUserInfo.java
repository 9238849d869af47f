/*
 * Adds nothing to RegisterUserInfo; it is a distinct type with the same fields and behavior.
 */
package com.welratec.subscriber.javabean;

public class LoginUserInfo extends RegisterUserInfo {
}
