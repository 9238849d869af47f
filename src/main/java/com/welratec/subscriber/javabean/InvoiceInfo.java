/*
 * Holds an invoice's delivery type, invoice type, title and amount, all as strings. It also maps
 * the four delivery type codes to their display labels. The static map is filled once when the
 * class loads, so getDTypeName can be called with a stored delivery type to get its label.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;
import java.util.HashMap;

public class InvoiceInfo implements Serializable {
	private String invoicedelivertype;
	private String invoiceType;
	private String invoiceTitle;
	private String invoiceAmount;
	public final static String MAIL = "mail";
	public final static String MAIL_NAME = "平邮寄送0.00元";
	public final static String POST = "post";
	public final static String POST_NAME = "邮局挂号3.80元";
	public final static String SEXP = "sexp";
	public final static String SEXP_NAME = "同城快递5.00元";
	public final static String DEXP = "dexp";
	public final static String DEXP_NAME = "跨城快递10.00元";

	/**
	 * Keyed by the four code constants above, each pointing to its matching label constant.
	 */
	public static final HashMap<String,String> dTypeHashMap = new HashMap<String, String>();
	static{
		dTypeHashMap.put(MAIL, MAIL_NAME);
		dTypeHashMap.put(POST, POST_NAME);
		dTypeHashMap.put(SEXP, SEXP_NAME);
		dTypeHashMap.put(DEXP, DEXP_NAME);
	}
	
	public String getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(String invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public String getInvoicedelivertype() {
		return invoicedelivertype;
	}

	public void setInvoicedelivertype(String invoicedelivertype) {
		this.invoicedelivertype = invoicedelivertype;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}
	
	/**
	 * Returns null for null or for any code that is not one of the four keys. For example, "post"
	 * gives POST_NAME but "Post" gives null, because the map lookup is case-sensitive.
	 */
	public static String getDTypeName(String type){
		return dTypeHashMap.get(type);
	}
}
