package com.welratec.subscriber.entity;

public class McnspayResult extends BaseBean {
}
