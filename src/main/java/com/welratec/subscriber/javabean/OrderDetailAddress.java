/*
 * Holds the delivery address shown in an order's detail: recipient name and phone, then province,
 * city, region and the street-level address as separate strings. Nothing here joins or validates
 * them, so a display that needs a single line has to concatenate the parts itself and decide how
 * to show any that are null.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**
 * 订单详情中的收货地址
 */
public class OrderDetailAddress implements Serializable {

    private String name;

    private String phone;

    private String province;

    private String city;

    private String region;

    private String address;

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
}
