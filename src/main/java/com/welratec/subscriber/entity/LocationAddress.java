/*
 * Serializable address record with public fields and no accessors, so callers read and write the
 * fields directly. The two coordinates default to 0.0 until they are assigned.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;

public class LocationAddress implements Serializable {

	public String name;
	public String addressId;
	public String address;
	public String province;
	public String city;
	public String district;
	public String street;
	public String streetNumber;
	public double latitiude;
	public double longtitude;
}
