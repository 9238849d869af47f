/*
 * Fetches a recommendation list off the caller's thread and hands it back through a Handler. run
 * opens a session on the sender, then posts the parameters plus the sender's app key, gid and
 * session id as JSON to the configured recommendation URL and parses the reply. A null or
 * unparsable reply still yields a message with what 0, carrying an empty list and id.
 */
package com.tortanix.agent;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.talmetec.agent.config.ConfigStore;
import com.a.a.cache.RequestSender;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
final class FetchRecommendTask
	implements Runnable
{
	final AgentThread sender;

	private final Context context;

	private final Map params;

	private final String method;

	private final Handler handler;

	FetchRecommendTask(AgentThread sender, Context context, Map params, String method,
			Handler handler)
	{
		this.sender = sender;
		this.context = context;
		this.params = params;
		this.method = method;
		this.handler = handler;
	}

	@Override
	public final void run()
	{
		sender.startSession(context);
		JSONObject json;
		// The caller's map is written to directly, so the added keys stay in it after the task
		// runs.
		Map<String, String> postParams = params;
    	if (postParams == null) {
    		postParams = new HashMap<String, String>();
    	}
        postParams.put("appkey", sender.appKey);
        postParams.put("gid", sender.gid);
        postParams.put("sid", sender.sessionId);
		postParams.put("method", this.method);
		json = new JSONObject(postParams);
		byte[] postData = NBSJSONObjectInstrumentation.toString(json).getBytes();
		String result = null;
		// Mode 2 selects HTTPS; any other mode posts over plain HTTP to the same URL.
		if (ConfigStore.getInstance().getMode() == 2) {
			result = RequestSender.sendHttps(ConfigStore.getInstance()
					.getRecUrl(), postData, "POST", "REC");
		} else {
			result = RequestSender.sendHttp(ConfigStore.getInstance()
					.getRecUrl(), postData, "POST", "REC");
		}
		String responseNo = null;
		JSONArray list;
		// the response is an array: status at 0, an id string at 2, items at 3
		if (result != null) {
			try {
				JSONArray response = NBSJSONArrayInstrumentation.init(result);
				// The id is read before the status check. So [1, x, "abc"] yields id "abc" with an
				// empty list, and [0, x, "abc"] throws at index 3, keeps id "abc" and also ends
				// with an empty list.
				if(response.length() >= 3) {
					responseNo = response.getString(2);
				}
				if (response.getInt(0) == 0) {

					list = response.getJSONArray(3);
				} else {
					list = new JSONArray();
				}
			} catch (Exception e) {
				list = new JSONArray();
			}
		} else {
			list = new JSONArray();
		}
		if (responseNo == null) {
			responseNo = "";
		}

		Message msg = handler.obtainMessage(0, new AgentThread.ResponseData(responseNo, list));
		handler.sendMessage(msg);

	}
}
