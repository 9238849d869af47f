/*
 * Holds an invoice's name and title as strings and its fee as a double.
 */
package com.welratec.subscriber.entity;

public class InvoiceInfo {

	private String invoiceName;
	private String invoiceTitle;
	/**
	 * A primitive double, so it reads 0.0 until it is set and can never be null.
	 */
	private double fee;

	public String getInvoiceName() {
		return invoiceName;
	}

	public void setInvoiceName(String invoiceName) {
		this.invoiceName = invoiceName;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public double getFee() {
		return fee;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}
}
