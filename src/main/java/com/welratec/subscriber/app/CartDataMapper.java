package com.welratec.subscriber.app;

import com.baidu.location.Address;
import com.welratec.subscriber.entity.LocationAddress;

/**
 * Turns a location fix's address into the LocationAddress that the app stores.
 */
public class CartDataMapper {

	public static LocationAddress fromBaiduAddress(Address address, double latitude, double longitude) {
		LocationAddress location = new LocationAddress();
		if (address != null) {
			location.address = address.address;
			location.province = address.province;
			location.city = address.city;
			location.district = address.district;
			location.street = address.street;
			location.streetNumber = address.streetNumber;
		}
		location.latitiude = latitude;
		location.longtitude = longitude;
		return location;
	}
}
