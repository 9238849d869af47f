/*
 * Response bean that adds a list of supplier store entries to the common BaseBean fields.
 */
package com.welratec.subscriber.entity;

import java.util.List;

/**
 * 供应商列表
 */
public class SupplierResult extends BaseBean {

	List<StoresInfo> supplierList;

	public List<StoresInfo> getSupplierList() {
		return supplierList;
	}

	public void setSupplierList(List<StoresInfo> supplierList) {
		this.supplierList = supplierList;
	}

}
