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

	private final String[] keys;

	private final double[] values;

	private final int[] counts;

	private final String order;
	
	private final double total;

	OrderTask(final AgentThread sender, final Context context, final Map params,
			final String method, final String[] keys, final double[] values, final int[] counts, String order, double total)
	{
		this.sender = sender;
		this.context = context;
		this.params = params;
		this.method = method;
		this.keys = keys;
		this.values = values;
		this.counts = counts;
		this.order = order;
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
			for (int i = 0; i < keys.length; i++) {
	            JSONObject g = new JSONObject();
	            g.put("i", this.keys[i]);
	            g.put("p", this.values[i]);
	            g.put("n", this.counts[i]);
	            list.put(g);
	        }
			json.put("lst", list);
			json.put("ord", order);
			json.put("total", total);
			sender.enqueueRequest(context, json);
		}
		catch ( JSONException e )
		{
			// a malformed order is not sent
		}
		
	}
}
