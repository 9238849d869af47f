/*
 * Holds two order counters from a reply, waitPay and partPay, as ints that default to 0 when not
 * set.
 */
package com.welratec.subscriber.javabean;

public class OrderStatusResult extends BaseBean
{
	private static final String TAG = OrderStatusResult.class.getSimpleName();

	private int waitPay;
	private int partPay;

	public int getWaitPay()
	{
		return waitPay;
	}

	public void setWaitPay(int waitPay)
	{
		this.waitPay = waitPay;
	}

	public int getPartPay()
	{
		return partPay;
	}

	public void setPartPay(int partPay)
	{
		this.partPay = partPay;
	}
}
