/*
 * Wraps the address-list answer: BaseBean's result and message plus a list of AddressInfo, which
 * is null until set.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressesResult extends BaseBean {

    private List<AddressInfo> addressList;

    public List<AddressInfo> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressInfo> addressList) {
        this.addressList = addressList;
    }
}
