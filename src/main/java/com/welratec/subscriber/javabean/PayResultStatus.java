/*
 * Defines a status key string and three int result codes: TOTAL, PART and FAIL, numbered 0 to 2.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

/**支付结果状态
 */
public class PayResultStatus implements Serializable {
	public static final String STATUS = "status";
	public static final int TOTAL = 0;
	public static final int PART = 1;
	public static final int FAIL = 2;
}
