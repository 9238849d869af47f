package com.welratec.subscriber.entity;

public class AddressesResult extends BaseBean {
}
