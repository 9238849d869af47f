// Stand-in for the Baidu location SDK's address of a fix (BDLocation.getAddress()): the parts the
// app keeps for a location (see its location history table). Only a test's location fills them.
package com.baidu.location;

public class Address {

    public String address;
    public String country;
    public String countryCode;
    public String province;
    public String city;
    public String cityCode;
    public String district;
    public String street;
    public String streetNumber;
}
