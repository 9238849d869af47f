/*
 * Maps single-letter pay status codes to display texts, with a cancel code that overrides the pay
 * status. The two-argument getStatusText checks cancellation first and only then delegates to the
 * one-argument form.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

public class OrderPayStatus implements Serializable 
{
	private static final String TAG = OrderPayStatus.class.getSimpleName();
	public static final String HAS_PAY = "y";
	public static final String NOT_PAY = "n";
	public static final String PART_PAY = "p";
	public static final String CANCEL_PAY = "c";
	public static final String HAS_PAY_TEXT = "已支付";
	public static final String NOT_PAY_TEXT = "等待付款";
	public static final String PART_PAY_TEXT = "部分付款";
	public static final String CANCEL_PAY_TEXT = "已取消";
	
	/**
	 * Case-sensitive, unlike getStatusText, so "C" does not count as cancelled.
	 */
	public static boolean isCanceled(String cancelStatus)
	{
		return OrderPayStatus.CANCEL_PAY.equals(cancelStatus);
	}
	
	/**
	 * For example, ("y", "c") gives CANCEL_PAY_TEXT, while ("y", null) falls through and gives
	 * HAS_PAY_TEXT.
	 */
	public static String getStatusText(String payStatus, String cancelStatus)
	{
		String result = null;
		if(OrderPayStatus.isCanceled(cancelStatus))
		{
			result = CANCEL_PAY_TEXT;
		}
		else {
			result = getStatusText(payStatus);
		}
		return result;
	}
	
	/**
	 * Matching ignores case, so "Y" and "y" both give HAS_PAY_TEXT. Any other code, "c" included,
	 * or null returns null.
	 */
	public static String getStatusText(String payStatus)
	{
		String result = null;
		if(HAS_PAY.equalsIgnoreCase(payStatus))
		{
			result = HAS_PAY_TEXT;
		}
		else if(NOT_PAY.equalsIgnoreCase(payStatus))
		{
			result = NOT_PAY_TEXT;
		}
		else if(PART_PAY.equalsIgnoreCase(payStatus))
		{
			result = PART_PAY_TEXT;
		}
		return result;
	}
	
}
