package com.welratec.mobile.passport.entity;

public class UserInfo {
}
