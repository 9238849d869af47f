package com.welratec.subscriber.entity;

public class AddAddressResult extends BaseBean {
}
