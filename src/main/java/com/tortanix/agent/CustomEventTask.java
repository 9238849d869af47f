/*
 * Queues a custom event on the agent thread. The caller's map becomes the request's fields and the
 * given method is added to them.
 */
package com.tortanix.agent;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class CustomEventTask implements Runnable
{
    final AgentThread owner;
    private final Context context;
    private final Map params;
    private final String method;
    
    CustomEventTask(final AgentThread owner, final Context context, final Map params, final String method) {
        this.owner = owner;
        this.context = context;
        this.params = params;
        this.method = method;
    }
    
    @Override
    public final void run() {
        this.owner.startSession(this.context);
        JSONObject jsonObject;
        if (this.params != null) {
            // The caller's map supplies the fields, and the method put next overwrites any
            // "method" key in it.
            jsonObject = new JSONObject(this.params);
        }
        else {
            jsonObject = new JSONObject();
        }
        try {
            jsonObject.put("method", this.method);
        }
        catch (JSONException ex) {}
        // The request is enqueued even if putting the method failed, because this call sits
        // outside the try.
        this.owner.enqueueRequest(this.context, jsonObject);
    }
}
