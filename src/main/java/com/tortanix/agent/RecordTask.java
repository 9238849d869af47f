/*
 * Does the same work as EventTask, starting from a Map: it starts the session, builds JSON from
 * the map or makes an empty object, adds "method" and queues the result on the sender.
 */
package com.tortanix.agent;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class RecordTask
	implements Runnable
{
	final AgentThread sender;

	private final Context context;

	private final Map params;

	private final String method;

	RecordTask(final AgentThread sender, final Context context, final Map params,
			final String method)
	{
		this.sender = sender;
		this.context = context;
		this.params = params;
		this.method = method;
	}

	@Override
	public final void run()
	{
		sender.startSession(context);
		JSONObject json = null;
		if ( params != null )
		{
			// The map's entries are copied into a new JSONObject, so the caller's Map is left
			// unchanged, while a "method" key in it is overwritten below.
			json = new JSONObject(params);
		}
		else
		{
			json = new JSONObject();
		}
		try
		{
			json.put("method", this.method);
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
		sender.enqueueRequest(context, json);
	}
}
