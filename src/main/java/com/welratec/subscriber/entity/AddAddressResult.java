/*
 * The answer to an add-address request: BaseBean's result and message plus an addressId string.
 */
package com.welratec.subscriber.entity;

public class AddAddressResult extends BaseBean {

    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
