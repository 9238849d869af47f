/*
 * Declares two private string fields, name and paytype, and no methods.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

public class PayType implements Serializable {

	private String name;
	private String paytype;
}
