/*
 * Sends one order as a queued request. run starts a session and copies the caller's params into a
 * JSON object. It then adds the method, the line items, the order id and the total, and hands the
 * object to the sender's request queue.
 */
package com.tortanix.agent;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OrderTask
	implements Runnable
{
	final AgentThread sender;

	private final Context context;

	private final Map params;

	private final String method;

	private final String[] itemIds;

	private final double[] prices;

	private final int[] counts;

	private final String orderId;
	
	private final double total;

	OrderTask(final AgentThread sender, final Context context, final Map params,
			final String method, final String[] itemIds, final double[] prices, final int[] counts, String orderId, double total)
	{
		this.sender = sender;
		this.context = context;
		this.params = params;
		this.method = method;
		this.itemIds = itemIds;
		this.prices = prices;
		this.counts = counts;
		this.orderId = orderId;
		this.total = total;
	}

	@Override
	public final void run()
	{
		sender.startSession(context);
		JSONObject json = null;
		if ( params != null )
		{
			json = new JSONObject(params);
		}
		else
		{
			json = new JSONObject();
		}
		try
		{
			json.put("method", method);
			JSONArray list = new JSONArray();
			// itemIds sets the item count. prices and counts must be at least as long, since a
			// shorter array throws an index error that the catch below does not cover.
			for (int i = 0; i < itemIds.length; i++) {
	            JSONObject item = new JSONObject();
	            item.put("i", this.itemIds[i]);
	            // org.json rejects NaN or infinite doubles with a JSONException, so such a price
	            // or total ends in the catch.
	            item.put("p", this.prices[i]);
	            item.put("n", this.counts[i]);
	            list.put(item);
	        }
			json.put("lst", list);
			json.put("ord", orderId);
			json.put("total", total);
			sender.enqueueRequest(context, json);
		}
		catch ( JSONException e )
		{
			// a malformed order is not sent
		}
		
	}
}
