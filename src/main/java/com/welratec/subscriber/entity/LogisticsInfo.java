/*
 * Shipment record: a period, tracking number, carrier name and a list of SwappedPair tracking
 * steps; LogisticsResult groups these in a list.
 */
package com.welratec.subscriber.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 物流信息实体类
 *
 */
public class LogisticsInfo implements Serializable {

	private String period;

	private String shipNumber;

	private String shipCompany;

	/**
	 * Stored and returned by reference, so callers share one list; it is null until setShipInfos
	 * is called.
	 */
	private List<SwappedPair> shipInfos;

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getShipNumber() {
		return shipNumber;
	}

	public void setShipNumber(String shipNumber) {
		this.shipNumber = shipNumber;
	}

	public String getShipCompany() {
		return shipCompany;
	}

	public void setShipCompany(String shipCompany) {
		this.shipCompany = shipCompany;
	}

	public List<SwappedPair> getShipInfos() {
		return shipInfos;
	}

	public void setShipInfos(List<SwappedPair> shipInfos) {
		this.shipInfos = shipInfos;
	}
}
