/*
 * Holds one address entry as ten Strings: addressId, owner userId, contact name and phone,
 * province, city and region, street address, zip, and the isDefault flag. Every field but
 * isDefault is private; isDefault also has a getter and setter, so it can be read or set either
 * way. Serializable, so a whole entry can go through Java serialization.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 收货地址
 * isDefault is a public field as well: "0" marks the default address.
 */
public class AddressInfo implements Serializable {

    /**
     * Being text, the flag must be compared with equals, and it is null whenever it was never set.
     */
    public String isDefault;

    private String addressId;

    private String userId;

    private String name;

    private String phone;

    private String province;

    private String city;

    private String region;

    private String address;

    private String zip;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
