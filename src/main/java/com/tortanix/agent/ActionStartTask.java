/*
 * Records the start of a page or app action on the agent thread's handler. pageStart posts it
 * after its duplicate check, and it queues an "MAction" request whose "action_name" is "start".
 */
package com.tortanix.agent;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

final class ActionStartTask implements Runnable
{
    final AgentThread owner;
    private final Context context;
    private final String name;
    private final String type;
    
    ActionStartTask(final AgentThread owner, final Context context, final String name, final String type) {
        this.owner = owner;
        this.context = context;
        this.name = name;
        this.type = type;
    }
    
    @Override
    public final void run() {
        // startSession must come before the request is built, because it sets the session id that
        // enqueueRequest adds.
        this.owner.startSession(this.context);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", "MAction");
            jsonObject.put("name", this.name);
            jsonObject.put("type", this.type);
            jsonObject.put("action_name", "start");
            this.owner.enqueueRequest(this.context, jsonObject);
        }
        catch (JSONException ex) {}
    }
}
