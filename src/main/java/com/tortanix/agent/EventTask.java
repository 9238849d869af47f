/*
 * Runs one event report on whatever thread executes it. It starts the agent session first, then
 * tags the given JSON, or a new empty one, with the method name under "method". Finally it hands
 * the JSON to the sender's request queue.
 */
package com.tortanix.agent;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

final class EventTask implements Runnable {

    final AgentThread sender;

    private final Context context;

    private final JSONObject params;

    private final String method;

    EventTask(final AgentThread sender, final Context context,
            final JSONObject params, final String method) {
        this.sender = sender;
        this.context = context;
        this.params = params;
        this.method = method;
    }

    @Override
    public final void run() {
        sender.startSession(context);
        JSONObject json = null;
        // The caller's object is changed in place, and any "method" already in it is overwritten,
        // so that instance should not be reused for another event.
        if (this.params != null) {
            json = this.params;
        } else {
            json = new JSONObject();
        }
        try {
            json.put("method", this.method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sender.enqueueRequest(context, json);
    }
}
