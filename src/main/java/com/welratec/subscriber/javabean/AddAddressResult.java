/*
 * Adds addressId to the result and message fields inherited from BaseBean.
 */
package com.welratec.subscriber.javabean;

/**
 * 新增收货地址的结果，带回新地址的ID
 */
public class AddAddressResult extends BaseBean {

    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
