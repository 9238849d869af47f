/*
 * Holds a province name and its list of delivery types, with a checkFields hook for validation.
 */
package com.welratec.subscriber.javabean;

import com.welratec.subscriber.util.BeanFieldChecker;

import java.io.Serializable;
import java.util.List;

public class ProvinceCourier  extends CheckableBean implements Serializable {
	private List<DeliveryType> dType;
	private String province;

	public List<DeliveryType> getdType() {
		return dType;
	}

	public void setdType(List<DeliveryType> dType) {
		this.dType = dType;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	/**
	 * Checks only this bean through BeanFieldChecker. Unlike the list handling in similar classes,
	 * dType entries are not checked one by one, and a null list stays null.
	 */
	@Override
	public void checkFields() {
		BeanFieldChecker.checkBean(this);
	}
}
